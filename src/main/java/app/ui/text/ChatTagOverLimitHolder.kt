/*
 * Wraps a ModalWrapper named chatTagOverLimit, built fresh when omitted.
 */
package app.ui.text

class ChatTagOverLimitHolder(
    val chatTagOverLimit: ModalWrapper = ModalWrapper(),
)
