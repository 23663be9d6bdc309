/*
 * Totals a draft's items; for example, 2 attachments, 1 button, 0 form inputs and a preview give
 * 4.
 */
package app.chat.input

internal fun MessageDraft.countDraftItems(): Int {
    val preview = if (previewState != null) 1 else 0
    return attachments.size + buttons.size + formInputs.size + preview
}
