package app.chat.input

/**
 * Four composer modes; exactly one value holds at a time.
 */
enum class ComposerMode {
    Text,
    Command,
    Custom,
    DrariTia,
}
