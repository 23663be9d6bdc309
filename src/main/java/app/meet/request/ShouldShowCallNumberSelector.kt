package app.meet.request

// 전화번호 선택해야 함
data class ShouldShowCallNumberSelector(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
