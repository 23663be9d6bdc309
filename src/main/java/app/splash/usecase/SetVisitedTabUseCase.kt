/*
 * Maps either of two tab enums onto VisitedTabType and saves the result through AppPreferences.
 * Both methods therefore write the same stored value, and GetVisitedTabTypeUseCase reads that
 * value back.
 */
package app.splash.usecase

import app.chat.state2.MainUserBottomTabType
import app.teamchat.components.MainTeamTab
import com.dordavel.channel.desk.android.enumerate.VisitedTabType
import repository.AppPreferences

class SetVisitedTabUseCase constructor(
    private val preferenceRepository: AppPreferences
) {

    fun setVisitedTab(tab: MainTeamTab) {
        // The when expression has no else branch, so it must cover every MainTeamTab case for the
        // code to compile.
        val type: VisitedTabType = when (tab) {
            MainTeamTab.Chat -> VisitedTabType.Chat
            MainTeamTab.Call -> VisitedTabType.Call
            MainTeamTab.Contact -> VisitedTabType.Contact
            MainTeamTab.Me -> VisitedTabType.Me
        }
        preferenceRepository.setVisitedTab(type)
    }

    fun setVisitedTabFromEnum(tab: MainUserBottomTabType) {
        // Matches setVisitedTab for MainUserBottomTabType, mapping each case to the VisitedTabType
        // of the same name.
        val type: VisitedTabType = when (tab) {
            MainUserBottomTabType.Chat -> VisitedTabType.Chat
            MainUserBottomTabType.Call -> VisitedTabType.Call
            MainUserBottomTabType.Contact -> VisitedTabType.Contact
            MainUserBottomTabType.Me -> VisitedTabType.Me
        }
        preferenceRepository.setVisitedTab(type)
    }
}
