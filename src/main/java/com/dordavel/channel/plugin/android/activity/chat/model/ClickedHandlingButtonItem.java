/*
 * The button the user clicked among a workflow's handling buttons, shown as the user's own bubble
 * until the answer to it arrives. One instance lives in the adapter: show fills it with the click's
 * request id, label and buttons, and clear empties it again. While it holds a request id it joins
 * the user's messages around it like a message being sent.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;
import com.dordavel.channel.plugin.android.util.CompareUtils;

import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.List;

public class ClickedHandlingButtonItem extends ConnectableMessageItem implements MessageItem {

    private String requestId;
    private String label;
    private List<WorkflowButton> buttons;
    private Long createdAt = 0L;

    public ClickedHandlingButtonItem show(String requestId, String label, List<WorkflowButton> buttons) {
        this.requestId = requestId;
        this.label = label;
        this.buttons = buttons;
        this.createdAt = System.currentTimeMillis();
        return this;
    }

    public void clear() {
        this.requestId = null;
        this.label = null;
        this.buttons = null;
    }

    public boolean matches(String requestId) {
        return CompareUtils.isSame(this.requestId, requestId);
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLabel() {
        return label;
    }

    public List<WorkflowButton> getButtons() {
        return buttons;
    }

    @Override
    public Long getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean isSamePerson(Object item) {
        // The click is the user's, so it joins pending sends and the user's messages, and only
        // while it is shown.
        if (requestId == null) {
            return false;
        } else if (item instanceof SendItem) {
            return true;
        } else if (item instanceof ChatMessageItem) {
            return ((ChatMessageItem) item).getType() == MessageType.USER;
        }

        return false;
    }

    @Override
    public Long getPrimaryKey() {
        // Scaled by 10 like the keys of messages being sent, which it sits among.
        return createdAt * 10L;
    }

    @Override
    public String getSecondaryKey() {
        return MessageType.CLICKED_HANDLING_BUTTON.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.CLICKED_HANDLING_BUTTON;
    }
}
