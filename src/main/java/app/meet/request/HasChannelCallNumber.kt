package app.meet.request

// 해당 체널에 이미 전화번호가 있음
data class HasChannelCallNumber(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
