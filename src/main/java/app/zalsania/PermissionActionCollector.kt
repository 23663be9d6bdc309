/*
 * Turns each permission-denied action into a launch of the no-permission screen for the channel
 * currently selected in the view model, labelled with the action's translated text.
 */
package app.zalsania

import android.content.Context
import app.extensions.translate
import app.permission.none.CynoNixNavigator
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import io.channel.desk.android.domain.model.Permission
import kotlinx.coroutines.flow.FlowCollector

internal class PermissionActionCollector(
    private val viewModel: ZalsaNiaViewModel,
    private val context: Context
) : FlowCollector<Permission.Action> {

    override suspend fun emit(value: Permission.Action) {
        handleAction(value)
    }

    private suspend fun handleAction(action: Permission.Action) {
        // The channel is read on every emission, so each launch uses whichever channel is selected
        // at that moment.
        val (channelId, channelName) = viewModel.fetchDataState()
        CynoNixNavigator
            .createLauncher(context, channelId, channelName)
            .startWithPermission(translate(action.getPermissionActionTranslationKey(), context))
    }
}
