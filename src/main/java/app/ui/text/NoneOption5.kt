/*
 * Wraps one private none text holder, which is created by default.
 */
package app.ui.text

class NoneOption5(private val none: TitleText22 = TitleText22())
