package app.meet.request

// 사용자 차단
data class UserBlocked(override val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult
