package app.meet.request

// 유료 체널
data class PaidChannel(val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
