/*
 * Kinds of replacement that a TextChangeSpan.Replacement can record.
 */
package app.spans2

enum class ReplacementType {
    /** Text inside a DashSpan was replaced by text that does not start with it. **/
    DashRemoval,
}
