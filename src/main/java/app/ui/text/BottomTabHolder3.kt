/*
 * Wraps one TitleCard as bottomTab, built with its defaults when omitted.
 */
package app.ui.text

class BottomTabHolder3(
    val bottomTab: TitleCard = TitleCard()
)
