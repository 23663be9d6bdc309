/*
 * Holds one recipient field's kind, its chips and the text still being typed.
 */
package app.recipient2

data class RecipientEditFieldData(
    val type: RecipientType,
    val recipients: List<RecipientChipData>,
    val inputText: String
)
