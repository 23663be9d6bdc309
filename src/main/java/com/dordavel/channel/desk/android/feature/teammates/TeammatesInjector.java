/*
 * Receives a TeammatesActivity and supplies its dependencies; TeammatesBase.inject calls it.
 */
package com.dordavel.channel.desk.android.feature.teammates;

public interface TeammatesInjector {
    void injectActivity(TeammatesActivity activity);
}
