package app.meet.request

// 전화번호 선택해야 함
data class ShouldShowCallNumberSelector(override val requestEntry: ObroDexResult.ObroDexRequest) : ObroDexResult
