/*
 * Declares six constants, NOT_REQUIRED through TEMPORARILY_UNMETERED, with ordinals in declaration
 * order.
 */
package u8

enum class i_2 {
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
