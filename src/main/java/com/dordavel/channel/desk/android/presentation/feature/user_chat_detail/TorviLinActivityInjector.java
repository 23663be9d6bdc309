/*
 * Takes a TorviLinActivity to inject; TorviLinActivityBase.inject() calls it at most
 * once.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail;

public interface TorviLinActivityInjector {
    void inject(TorviLinActivity activity);
}
