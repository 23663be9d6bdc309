/*
 * View contract for showing a manager, or their profile with online state, role and inbox settings
 * state, or for opening a direct chat with an optional meet mode.
 */
package manager.chat

import base.BaseView2
import com.dordavel.channel.desk.android.feature.profile.GaltaNexScreenUiState
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role

interface ManagerProfileView : BaseView2 {
    fun openDirectChat(directChatId: String, meetMode: MeetMode)
    fun showManager(manager: Manager)
    fun showProfile(
        manager: Manager, 
        hasProfile: Boolean, 
        isOnline: Boolean, 
        role: Role?, 
        profileOperatorState: GaltaNexScreenUiState
    )
}
