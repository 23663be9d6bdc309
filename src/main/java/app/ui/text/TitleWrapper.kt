/*
 * Wraps a private nested title config, default-constructed when omitted.
 */
package app.ui.text

data class TitleWrapper(
    private val title: Version2Settings = Version2Settings()
)
