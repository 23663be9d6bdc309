/*
 * What the thread screen shows once its replies have loaded: the loaded chat state, the state of
 * the composer's checkbox and the composer's config with its dynamic parameters (null until the
 * manager is known).
 */
package threadstate

import app.chat.state.ProvidedChatState
import app.composer.MobiusConfig
import app.composer.MobiusDynamicParam
import channel.thread.ThreadMetadata
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.entity.Chat
import threadbundle.ThreadBundle

data class ThreadContent(
    val state: ProvidedChatState<ThreadMetadata, Chat, ThreadBundle>,
    val checkboxState: Checkbox.CheckboxState,
    val mobiusState: Pair<MobiusConfig, MobiusDynamicParam>?,
) {
    // Joined while I am among the thread's managers, as the loaded root message tells.
    val isJoined: Boolean
        get() = state.initChatBundle.rootMessage.thread?.isMember(state.myManagerId) == true
}
