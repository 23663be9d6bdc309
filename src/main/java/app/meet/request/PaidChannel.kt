package app.meet.request

// 유료 체널
data class PaidChannel(override val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult
