package app.meet.request

// 사용자 연락처 번호가 유효하지 않음
data class UserContactNumberInvalid(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
