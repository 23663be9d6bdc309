/*
 * Exposes a TitleHolder4 as bottomTab, default-constructed unless one is supplied.
 */
package app.ui.text

class BottomTabHolder(val bottomTab: TitleHolder4 = TitleHolder4())
