package app.meet.request

// 사용자 차단
data class UserBlocked(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
