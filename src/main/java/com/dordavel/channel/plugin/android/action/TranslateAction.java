/*
 * Fetches a message translation and tracks its state in TranslationStore under a key built from
 * the channel id, message id and language.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.enumerate.TranslationState;
import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.repo.TranslationRepo;
import com.dordavel.channel.plugin.android.network.RestSubscriber;
import com.dordavel.channel.plugin.android.network.RetrofitException;

import io.channel.plugin.android.store.TranslationStore;

public class TranslateAction {

    public static void translate(String channelId, String messageId, String lang) {
        final String translationKey = TranslationInfo.createKey(channelId, messageId, lang);

        // A progress entry is upserted before the request starts. The same key is later
        // overwritten with the translated blocks or removed, so the store always has at most one
        // entry per key.
        TranslationStore.get().getTranslation().upsert(TranslationInfo.createProgressStateInfo(translationKey));
        // The request is tagged with both CHAT_CLOSED and SHUTDOWN through cancelBy.
        Api.getTranslatedMessage(channelId, messageId, lang)
                .cancelBy(ActionType.CHAT_CLOSED, ActionType.SHUTDOWN)
                .run(new RestSubscriber<TranslationRepo>() {
                    @Override
                    public void onSuccess(TranslationRepo repo) {
                        TranslationStore.get().getTranslation().upsert(new TranslationInfo(
                                translationKey,
                                repo.getBlocks(),
                                TranslationState.TRANSLATED
                        ));
                    }
                    @Override
                    public void onError(RetrofitException error) {
                        // On failure the entry is removed rather than marked as failed. This
                        // leaves no entry for the key, the same as before the call, so translate
                        // can be called again.
                        TranslationStore.get().getTranslation().removeByKey(translationKey);
                    }
                });
    }
}
