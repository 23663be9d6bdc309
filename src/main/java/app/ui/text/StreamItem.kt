/*
 * Wraps one NavigationHolder under the stream key, created with its defaults.
 */
package app.ui.text

class StreamItem(
    private val stream: NavigationHolder = NavigationHolder()
)
