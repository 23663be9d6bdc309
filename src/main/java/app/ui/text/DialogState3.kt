/*
 * Wraps one public TitleState4, newly constructed when no value is supplied.
 */
package app.ui.text

class DialogState3(val dialog: TitleState4 = TitleState4())
