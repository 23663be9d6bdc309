/*
 * Turns a phone number into the text a message shows, hiding part of it when masking is on.
 */
package app.chat.messages

interface NumberMasker {
    fun maskNumber(number: String, masking: Boolean): String
}
