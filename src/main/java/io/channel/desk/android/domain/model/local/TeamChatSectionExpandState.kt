package io.channel.desk.android.domain.model.local

/**
 * 사용자의 팀 그룹 섹션 확장 상태를 나타냅니다.
 *
 * @property channelId 채널 ID
 * @property managerId 매니저 ID
 * @property teamChatSectionId 팀 그룹 섹션 ID
 * @property isExpanded 사용자가 해당 팀 그룹 섹션을 확장했는지 여부
 */
data class TeamChatSectionExpandState(
    val channelId: String,
    val managerId: String,
    val teamChatSectionId: String,
    val isExpanded: Boolean,
)
