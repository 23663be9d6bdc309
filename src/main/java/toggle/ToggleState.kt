package toggle

/**
 * The states of a toggle.
 */
enum class ToggleState {
    /**
     * The toggle is on.
     */
    On,

    /**
     * The toggle is off.
     */
    Off,

    /**
     * The toggle is in an indeterminate state, neither on nor off.
     */
    Indeterminate
}
