/*
 * Takes a PririRixActivity to inject; PririRixActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip;

public interface PririRixActivityInjector {
    void inject(PririRixActivity activity);
}
