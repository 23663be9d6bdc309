/*
 * Pairs a public DefaultAllOption header with a private PlaceholderItem2 search value, both built
 * by default.
 */
package app.ui.text

class HeaderSearch(
    public val header: DefaultAllOption = DefaultAllOption(),
    private val search: PlaceholderItem2 = PlaceholderItem2()
)
