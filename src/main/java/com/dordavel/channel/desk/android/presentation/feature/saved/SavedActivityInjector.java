/*
 * Takes a SavedActivity to inject; SavedActivityBase.inject() calls it at most once.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved;

public interface SavedActivityInjector {
    void inject(SavedActivity activity);
}
