/*
 * Takes a ThreadsActivity to inject; ThreadsActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads;

public interface ThreadsActivityInjector {
    void inject(ThreadsActivity activity);
}
