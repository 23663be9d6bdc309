/*
 * Holds the all-filter texts as a private nested TitleStrings holder that is set at construction.
 */
package app.ui.text

class AllText(
    private val all: TitleStrings = TitleStrings(),
)
