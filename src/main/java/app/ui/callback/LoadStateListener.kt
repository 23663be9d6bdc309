/*
 * Callback that receives each LoadState change through its single method.
 */
package app.ui.callback

import com.dordavel.channel.desk.android.enumerate.LoadState

interface LoadStateListener {
    fun onLoadStateChanged(loadState: LoadState)
}
