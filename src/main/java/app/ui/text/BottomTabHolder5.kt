/*
 * Holds a TitleText18 group under bottomTab, default-constructed unless one is passed.
 */
package app.ui.text

class BottomTabHolder5(
    val bottomTab: TitleText18 = TitleText18(),
)
