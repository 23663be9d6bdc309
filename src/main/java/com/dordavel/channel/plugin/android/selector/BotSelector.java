/*
 * Looks up bots in the BotStore: the default bot by its stored id, or the first bot whose default
 * name equals a given name.
 */
package com.dordavel.channel.plugin.android.selector;

import io.channel.desk.android.domain.model.Bot;
import io.channel.plugin.android.store.BotStore;

public class BotSelector {

    public static Bot getDefaultBot() {
        String defaultBotId = BotStore.get().getDefaultBotId().get();
        // With no default id set, null is returned without reading the bot map.
        if (defaultBotId != null) {
            return BotStore.get().getBots().get(defaultBotId);
        }

        return null;
    }

    public static Bot getBotByName(String name) {
        for (Bot bot : BotStore.get().getBots().get().values()) {
            if (bot.getDefaultName().equals(name)) {
                return bot;
            }
        }

        return null;
    }
}
