/*
 * Holds one public closed value, which defaults to a new PlaceholderHolder5.
 */
package app.ui.text

class ClosedModel(val closed: PlaceholderHolder5 = PlaceholderHolder5())
