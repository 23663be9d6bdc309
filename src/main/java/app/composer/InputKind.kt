/*
 * Composer input modes: Mobius input, AI writer input, or None.
 */
package app.composer

/**
 * Enum representing the type of chat input mode.
 */
internal enum class InputKind {
    MobiusInput,
    DrariTiaInput,
    None,
}
