/*
 * Receives the events of a form shown in a message, each with the id of the message that holds
 * the form: submission, changed field values (keyed by field index), an error cleared from one
 * field, and a retry after a failed submission.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

import io.channel.desk.android.domain.model.form.Form;

import java.util.Map;

public interface OnFormContentActionListener {
    void onSubmitForm(final String messageId, final Form form);
    void onFormValuesChange(final String messageId, final Map<Integer, Object> updatedValues);
    void onFormErrorReset(final String messageId, int blockId);
    void onRetryForm(final String messageId);
}
