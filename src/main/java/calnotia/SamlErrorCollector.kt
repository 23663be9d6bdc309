/*
 * Turns each UI event from the SAML enforce view model into navigation. A move event goes to the
 * desk navigator's channel list, and a selected channel opens through IntentUtils2, both using the
 * context passed in at creation.
 */
package calnotia

import android.content.Context
import app.navigation.DeskNavigator
import app.util2.IntentUtils2
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SamlErrorCollector(private val context: Context) : FlowCollector<CalnoTiaUiEvent> {
    /**
     * Every event passed to collect ends up here and is handled in arrival order.
     */
    override suspend fun emit(value: CalnoTiaUiEvent) = handleEvent(value)

    private suspend fun handleEvent(event: CalnoTiaUiEvent) {
        when (event) {
            CalnoTiaUiEvent.MoveToChannelList -> DeskNavigator.from(context).moveToChannelList()
            is CalnoTiaUiEvent.ChannelSelected -> IntentUtils2.open(context, event.channel)
        }
    }
}
