/*
 * The row of buttons a workflow offers the user to answer with. One instance lives in the adapter
 * at the end of the timeline, just above the typing row; its setters return it so the adapter can
 * change it and refresh it in one call. With no buttons the row shows nothing.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType;

import io.channel.plugin.android.model.api.WorkflowButton;

import java.util.List;

public class HandlingButtonItem implements MessageItem {

    private List<WorkflowButton> buttons;
    private boolean clicked = false;

    public HandlingButtonItem setButtons(List<WorkflowButton> buttons) {
        this.buttons = buttons;
        return this;
    }

    public HandlingButtonItem setClicked(boolean clicked) {
        this.clicked = clicked;
        return this;
    }

    public List<WorkflowButton> getButtons() {
        return buttons;
    }

    public boolean isClicked() {
        return clicked;
    }

    @Override
    public Long getPrimaryKey() {
        // One below the typing row's constant key.
        return 9223372036854775804L;
    }

    @Override
    public String getSecondaryKey() {
        return MessageType.HANDLING_BUTTON.name();
    }

    @Override
    public MessageType getType() {
        return MessageType.HANDLING_BUTTON;
    }
}
