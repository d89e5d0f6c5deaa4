/*
 * Replays the static ActiviteSmileys player from the beginning when "effetssonores" is on or unset
 * and a player exists. Exceptions are printed, not thrown.
 */
package com.velretia.android.bricksandsmileys;

class SmileysSoundRunnable implements Runnable {

    @Override
    public void run() {
        try {
            if(ActiviteSmileys.preferences.getBoolean("effetssonores", true) &&
                    ActiviteSmileys.player != null) {
                ActiviteSmileys.player.seekTo(0);
                ActiviteSmileys.player.start();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }
}
