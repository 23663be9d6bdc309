/*
 * Lists the three recipient fields a RecipientEditFieldData can stand for.
 */
package app.recipient2

enum class RecipientType {
    To,
    Cc,
    Bcc
}
