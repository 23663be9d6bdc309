/*
 * Turns each UI event from the SAML enforce view model into navigation. A move event opens the
 * channel list in a new task, and a selected channel's sign-in address opens through IntentUtils2,
 * both using the context passed in at creation.
 */
package calnotia

import android.content.Context
import app.extensions.withIntentFlags
import app.util2.IntentBuilder
import app.util2.IntentUtils2
import com.dordavel.channel.desk.android.feature.saml.error.CalnoTiaUiEvent
import extra.ChannelOptionalExtras
import kotlinx.coroutines.flow.FlowCollector

internal class SamlErrorCollector(private val context: Context) : FlowCollector<CalnoTiaUiEvent> {
    /**
     * Every event passed to collect ends up here and is handled in arrival order.
     */
    override suspend fun emit(value: CalnoTiaUiEvent) = handleEvent(value)

    private suspend fun handleEvent(event: CalnoTiaUiEvent) {
        when (event) {
            CalnoTiaUiEvent.MoveToChannelList -> ChannelOptionalExtras.get(context)
                .withIntentFlags(IntentBuilder.newTaskClearFlags)
                .ifPresent { optionalExtra -> optionalExtra.put(false) }
            is CalnoTiaUiEvent.ChannelSelected -> IntentUtils2.openUrl(context, event.channel)
        }
    }
}
