/*
 * Exposes a descriptionSection PlaceholderStrings, created with its own defaults when not passed.
 */
package app.ui.text

class DescriptionSectionHolder(val descriptionSection: PlaceholderStrings = PlaceholderStrings())
