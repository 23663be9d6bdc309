/*
 * Wraps one private TitleCard2, which is built anew for each instance by default.
 */
package app.ui.text

class ToastModel2(private val toast: TitleCard2 = TitleCard2())
