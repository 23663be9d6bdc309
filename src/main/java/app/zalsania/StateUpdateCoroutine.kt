/*
 * Copies the selected channel info from the view model into a Compose state holder when start
 * runs.
 */
package app.zalsania

import androidx.compose.runtime.MutableState
import com.dordavel.channel.desk.android.feature.main2.ChannelIdState

class StateUpdateCoroutine(private val viewModel: ZalsaNiaViewModel) {
    /**
     * Must be assigned before start is called. Otherwise reading the lateinit property throws.
     */
    lateinit var collector: MutableState<ChannelIdState>

    suspend fun start() {
        collector.value = viewModel.fetchDataState()
    }
}
