/*
 * Callback that runs after a window reports that its content changed.
 */
package app.window

interface ContentChangeListener {

    fun onContentChanged()
}
