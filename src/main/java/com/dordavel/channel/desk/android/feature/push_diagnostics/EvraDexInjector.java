/*
 * Receives the concrete EvraDexActivity from EvraDexBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics;

public interface EvraDexInjector {
    void inject(EvraDexActivity activity);
}
