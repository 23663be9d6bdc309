/*
 * The parse settings of the plug-in's kinds of message text.
 */
package com.dordavel.channel.plugin.android.util;

import com.dordavel.channel.plugin.android.util.message.MessageParseOptions;

public class MessageUtils {

    /**
     * Welcome and other nested messages still hold their variables (the user's name ...), which
     * are replaced by their values.
     */
    public static MessageParseOptions getWelcomeMessageOption() {
        return MessageParseOptions.MessageParseOptionsBuilder.create()
                .withEnableVariable(true)
                .build();
    }
}
