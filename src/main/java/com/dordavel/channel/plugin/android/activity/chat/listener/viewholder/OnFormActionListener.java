/*
 * Receives the form events of a chat message row with the row's item: submission, changed field
 * values (keyed by field index), an error cleared from one field, and a retry.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;

import io.channel.desk.android.domain.model.form.Form;

import java.util.Map;

public interface OnFormActionListener {
    void onSubmitForm(final ChatMessageItem item, final Form form);
    void onFormValuesChange(final ChatMessageItem item, final Map<Integer, Object> formValues);
    void onFormErrorReset(final ChatMessageItem item, int index);
    void onRetryForm(final ChatMessageItem item);
}
