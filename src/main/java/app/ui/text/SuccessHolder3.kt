/*
 * Exposes one SuccessText group, default-constructed unless a caller passes another one in.
 */
package app.ui.text

class SuccessHolder3(val success: SuccessText = SuccessText())
