/*
 * A tap on one of the buttons a workflow offers the user to answer with.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import io.channel.plugin.android.model.api.WorkflowButton;

public interface OnHandlingButtonActionListener {
    void onHandlingButtonClick(final WorkflowButton button);
}
