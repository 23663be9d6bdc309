/*
 * Groups the description-and-title holders for call, contact, space and teamchat, each built from
 * its defaults.
 */
package app.ui.text

data class ShortcutGroup(
    val call: DescriptionTitle16 = DescriptionTitle16(),
    val contact: DescriptionWithTitle3 = DescriptionWithTitle3(),
    val space: DescriptionTitle18 = DescriptionTitle18(),
    val teamchat: DescriptionHeading = DescriptionHeading()
)
