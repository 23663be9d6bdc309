/*
 * Wraps a single ViewHolder2 under menu, newly constructed when no argument is given.
 */
package app.ui.text

class MenuSettings(val menu: ViewHolder2 = ViewHolder2())
