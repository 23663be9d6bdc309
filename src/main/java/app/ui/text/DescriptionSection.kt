/*
 * Wraps one private header placeholder object as the description section, fresh by default.
 */
package app.ui.text

class DescriptionSection(
    private val descriptionSection: HeaderPlaceholder5 = HeaderPlaceholder5()
)
