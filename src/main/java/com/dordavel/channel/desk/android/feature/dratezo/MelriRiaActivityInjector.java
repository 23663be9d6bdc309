/*
 * Declares the inject call MelriRiaActivityBase makes once for its activity.
 */
package com.dordavel.channel.desk.android.feature.dratezo;

public interface MelriRiaActivityInjector {

  void inject(MelriRiaActivity activity);
}
