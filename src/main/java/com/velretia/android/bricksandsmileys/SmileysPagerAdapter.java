/*
 * Supplies the four pages of the smiley pager in order: standard smileys, then packs 1, 2 and 3.
 * Each page is a fresh fragment, and its title is read from string resources and upper-cased.
 */
package com.velretia.android.bricksandsmileys;

import android.support.v4.app.Fragment;

import java.util.Locale;

public class SmileysPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final ActiviteSmileys activity;

    public SmileysPagerAdapter(ActiviteSmileys smileys, android.support.v4.app.FragmentManager pm) {
        super(pm);
        activity = smileys;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions outside 0 to 3 yield null. The pager only asks for positions below getCount(),
        // so the cases and the count of 4 must stay in step.
        switch(position) {
        case 0:
            fragment = new StandardSmileyFragment();
            break;
        case 1:
            fragment = new PackOneFragment();
            break;
        case 2:
            fragment = new PackTwoFragment();
            break;
        case 3:
            fragment = new PackThreeFragment();
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Upper-casing uses the device's default locale, so titles follow the case rules of the
        // user's language.
        Locale locale = Locale.getDefault();
        switch(position) {
        case 0:
            return activity.getString(R.string.smileys_standard).toUpperCase(locale);
        case 1:
            return activity.getString(R.string.smileys_pack_1).toUpperCase(locale);
        case 2:
            return activity.getString(R.string.smileys_pack_2).toUpperCase(locale);
        case 3:
            return activity.getString(R.string.smileys_pack_3).toUpperCase(locale);
        }
        return null;
    }
}
