/*
 * Immutable holder of per-item rendering flags: whether the item opens or closes a context,
 * whether its bubble joins the ones above and below, how its time is shown, and whether user
 * messages sit before and after it.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import io.channel.plugin.android.feature.chat.enumerate.TimeVisibility;

public class MessageRenderOptions {

    private final boolean isHeadOfContext;
    private final boolean isTailOfContext;
    private final boolean connectBubbleToTop;
    private final boolean connectBubbleToBottom;
    /**
     * The only non-boolean option, stored exactly as given, so it is null whenever the caller
     * passes null.
     */
    private final TimeVisibility timeVisibility;
    private final boolean hasPrevUserMessage;
    private final boolean hasNextUserMessage;

    /**
     * Six of the seven arguments are booleans passed by position, so swapping two of them still
     * compiles silently; callers must follow the declared order exactly.
     */
    public MessageRenderOptions(
            boolean isHeadOfContext,
            boolean isTailOfContext,
            boolean connectBubbleToTop,
            boolean connectBubbleToBottom,
            TimeVisibility timeVisibility,
            boolean hasPrevUserMessage,
            boolean hasNextUserMessage
    ) {
        this.isHeadOfContext = isHeadOfContext;
        this.isTailOfContext = isTailOfContext;
        this.connectBubbleToTop = connectBubbleToTop;
        this.connectBubbleToBottom = connectBubbleToBottom;
        this.timeVisibility = timeVisibility;
        this.hasPrevUserMessage = hasPrevUserMessage;
        this.hasNextUserMessage = hasNextUserMessage;
    }

    public boolean connectBubbleToBottom() {
        return connectBubbleToBottom;
    }

    public boolean connectBubbleToTop() {
        return connectBubbleToTop;
    }

    public TimeVisibility getTimeVisibility() {
        return timeVisibility;
    }

    public boolean hasNextUserMessage() {
        return hasNextUserMessage;
    }

    public boolean hasPrevUserMessage() {
        return hasPrevUserMessage;
    }

    public boolean isHeadOfContext() {
        return isHeadOfContext;
    }

    public boolean isTailOfContext() {
        return isTailOfContext;
    }

}
