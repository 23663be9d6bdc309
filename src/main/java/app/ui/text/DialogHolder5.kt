/*
 * Nests one DescriptionText10 group under dialog, which is created with its defaults unless a
 * group is passed in.
 */
package app.ui.text

class DialogHolder5(
    val dialog: app.ui.text.DescriptionText10 = app.ui.text.DescriptionText10()
)
