/*
 * Wraps one TitleWrapper as none, default-constructed when none is passed.
 */
package app.ui.text

class NoneHolder2(
    private val none: TitleWrapper = TitleWrapper()
)
