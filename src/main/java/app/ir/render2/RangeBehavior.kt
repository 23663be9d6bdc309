/*
 * Lists the three behaviors a tracked text range can carry.
 */
package app.ir.render2

enum class RangeBehavior {
    EXPANDABLE,
    ATOMIC,
    EXCLUSIVE,
}
