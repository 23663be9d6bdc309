/*
 * Holds a ShortText placeholder, constructed fresh for each default instance.
 */
package app.ui.text

class PlaceholderState7(val placeholder: ShortText = ShortText())
