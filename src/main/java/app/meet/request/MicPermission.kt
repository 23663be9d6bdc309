package app.meet.request

// 마이크 권한 필요
internal data class MicPermission(override val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult
