/*
 * Overrides only this one method of Robolectric's own package-manager shadow, so every other
 * package-manager behaviour stays as that shadow provides. Both arguments are ignored, and nothing
 * is ever called back through the callback.
 */
package com.velretia.android.bricksandsmileys;

import android.app.ApplicationPackageManager;
import android.os.IRemoteCallback;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Complément de l'hôte Robolectric : le ShareActionProvider du menu d'accueil s'abonne aux changements de paquets,
 * ce que Robolectric 4.18.1 ne sert pas. L'abonnement est accepté sans effet (aucun paquet ne change ici).
 * Déclaré dans robolectric.properties.
 */
@Implements(ApplicationPackageManager.class)
public class ShadowGestionnairePaquets extends ShadowApplicationPackageManager {

	@Implementation
	protected void registerPackageMonitorCallback(IRemoteCallback callback, int userId) {
	}
}
