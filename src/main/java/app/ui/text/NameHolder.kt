/*
 * NameHolder privately nests a StatusText as name, default-constructed when none is passed.
 */
package app.ui.text

class NameHolder(private val name: StatusText = app.ui.text.StatusText())
