package rum

/**
 * Application states paired with string forms. fromValue matches exactly and returns null for null
 * or unknown input.
 */
enum class RumAppState(val asString: String) {
    NONE("NONE"),
    FOREGROUND("FOREGROUND"),
    BACKGROUND("BACKGROUND"),
    APPLICATION_LAUNCH("APPLICATION_LAUNCH");

    companion object {
        fun fromValue(string: String?): RumAppState? {
            return values().firstOrNull { it.asString == string }
        }
    }
}
