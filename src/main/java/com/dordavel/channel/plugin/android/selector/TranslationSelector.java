/*
 * Binds one message's translation from the translation store. It also decides whether a message
 * may be translated, based on its language, its sender type and the show-translation setting.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.TranslationStore;

import com.annimon.stream.Optional;

public class TranslationSelector {

    public static Binder bindTranslation(
            String messageKey,
            Action1<TranslationInfo> callback
    ) {
        // A null key yields no binder at all, so callers must handle a null return.
        if (messageKey == null) {
            return null;
        }

        return new Binder1<>(
                TranslationStore.get().getTranslation()
        ).bind(map -> {
            // A null map, or a key with no entry, reaches the callback as null.
            callback.call(Optional
                    .ofNullable(map)
                    .map(it -> it.get(messageKey))
                    .orElse(null)
            );
        });
    }

    public static boolean canTranslate(
            Message message,
            Language language
    ) {
        // All four must hold: the message has a language, that language differs from the target's
        // string form, the sender type is not "user", and the setting is on.
        return message.getLanguage() != null
                && !message.getLanguage().equals(language.toString())
                && !"user".equals(message.getPersonType())
                && SettingsStore.get().getShowTranslation().get();
    }
}
