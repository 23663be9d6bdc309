/*
 * Holds one public navigation value, which defaults to a new TitleText15.
 */
package app.ui.text

class NavigationModel(val navigation: TitleText15 = TitleText15())
