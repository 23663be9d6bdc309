/*
 * Wraps one TitleLabel6 as the all text, built with its defaults unless supplied.
 */
package app.ui.text

class AllFilterState(
    private val all: TitleLabel6 = TitleLabel6()
)
