/*
 * Declares the one method that ObteDexBaseActivity.inject() calls, with the activity itself
 * as the argument.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag;

public interface ObteDexInjector {

    void injectObteDexActivity(ObteDexActivity obteDexActivity);
}
