package app.chat.input

/**
 * Sending is either Enabled or Disabled; Disabled carries a BlockType and reason strings.
 */
sealed interface SendAvailability {
    data class Disabled(
        val blockType: BlockType,
        val reasons: List<String>,
    ) : SendAvailability

    enum class BlockType {
        UnavailableBlocks,
        AvailableCustom,
        WrongPhoneNumber,
    }

    data object Enabled : SendAvailability
}
