package app.meet.request

// 마이크 권한 필요
internal data class MicPermission(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
