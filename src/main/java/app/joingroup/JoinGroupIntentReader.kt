/*
 * Copies join-group extras from an activity's own intent into its fields: the channel and manager
 * ids first, then the optional initial section id.
 */
package app.joingroup

import com.dordavel.channel.desk.android.feature.join_group.JoinGroupActivity

class JoinGroupIntentReader {
    private fun readChannelAndManager(activity: JoinGroupActivity) {
        val intent = activity.intent
        // Both extras must be present; a missing one makes the non-null cast throw.
        activity.channelId = intent.getStringExtra("channelId") as String
        activity.managerId = intent.getStringExtra("managerId") as String
    }

    // 1. 초기 진입 채팅 섹션 ID 추출
    private fun readInitialSection(activity: JoinGroupActivity) {
        // 1-1. Intent에 "initialTeamChatSectionId" 키가 있는지 확인
        if (activity.intent.hasExtra("initialTeamChatSectionId")) {
            // 1-2. 키가 있다면 그 값을 setSectionId로 넘김
            activity.setSectionId(activity.intent.getStringExtra("initialTeamChatSectionId"))
        }
    }

    // public API
    fun applyIntentExtras(activity: JoinGroupActivity) {
        // Ids are read first, so a throw for a missing one skips the section id.
        readChannelAndManager(activity) // 0. 기본 식별자 추출
        // 1. 초기 진입 채팅 섹션 ID 추출
        readInitialSection(activity)
    }
}
