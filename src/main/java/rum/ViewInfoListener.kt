/*
 * Single-method callback that is handed a RumViewInfo on each call.
 */
package rum

interface ViewInfoListener {
    fun onViewInfo(viewInfo: RumViewInfo)
}
