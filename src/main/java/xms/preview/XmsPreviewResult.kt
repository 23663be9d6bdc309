/*
 * Immutable value holding preview text, an optional title, a prefix flag and the sender number.
 */
package xms.preview

data class XmsPreviewResult(
    val plainText: String,
    val title: String?,
    val withPrefix: Boolean,
    val senderNumber: String,
)
