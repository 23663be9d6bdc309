/*
 * Declares the inject method that ForceUpdateActivityBase uses after it casts a component to this
 * interface.
 */
package com.dordavel.channel.desk.android.feature.force_update;

public interface ForceUpdateActivityComponent {
   void inject(ForceUpdateActivity activity);
}
