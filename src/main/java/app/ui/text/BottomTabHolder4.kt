/*
 * Exposes a bottomTab TitleModel3 value, created with its defaults when not passed.
 */
package app.ui.text

class BottomTabHolder4(val bottomTab: TitleModel3 = TitleModel3())
