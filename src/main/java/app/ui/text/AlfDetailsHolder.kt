/*
 * Keeps a private DescriptionText13 under alf, built with defaults unless passed.
 */
package app.ui.text

class AlfDetailsHolder(
    private val alf: DescriptionText13 = DescriptionText13(),
)
