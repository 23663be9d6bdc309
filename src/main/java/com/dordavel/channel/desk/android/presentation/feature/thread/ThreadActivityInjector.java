/*
 * Takes a ThreadActivity to inject; ThreadActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread;

public interface ThreadActivityInjector {
    void inject(ThreadActivity activity);
}
