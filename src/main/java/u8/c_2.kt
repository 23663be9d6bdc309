/*
 * Declares four constants: REPLACE, KEEP, APPEND and APPEND_OR_REPLACE, in that ordinal order.
 */
package u8

enum class c_2 {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
