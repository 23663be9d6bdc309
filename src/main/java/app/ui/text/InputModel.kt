/*
 * Wraps one private PlaceholderCard, which is built anew for each instance by default.
 */
package app.ui.text

class InputModel(private val input: PlaceholderCard = PlaceholderCard())
