/*
 * Wraps an open_field group built from DescriptionTitlePair3 defaults.
 */
package app.ui.text

class OpenFieldHolder(
    val open_field : DescriptionTitlePair3 = DescriptionTitlePair3()
)
