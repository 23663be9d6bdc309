/*
 * Wraps one nested message and exposes its preview text, or null when the step has no message.
 */
package com.dordavel.channel.plugin.android.model.rest;

import io.channel.plugin.android.model.api.NestedMessage;

public class Step {
    private NestedMessage message;

    public NestedMessage getNestedMessage() {
        return message;
    }

    public String getPreviewText() {
        return message != null ? message.getPreviewText() : null;
    }
}
