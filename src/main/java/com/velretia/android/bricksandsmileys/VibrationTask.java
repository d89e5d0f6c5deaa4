/*
 * Vibrates for 8 ms when the vibrations preference is on, which is the default; any exception is
 * printed, not thrown.
 */
package com.velretia.android.bricksandsmileys;

class VibrationTask
  implements Runnable
{
  final ActiviteJeu jeu;
  
  VibrationTask(ActiviteJeu paramActiviteJeu)
  {
    this.jeu = paramActiviteJeu;
  }
  
  @Override
  public void run()
  {
    try
    {
      if (this.jeu.preferences.getBoolean("vibrations", true)) {
        this.jeu.vibrator.vibrate(8L);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
