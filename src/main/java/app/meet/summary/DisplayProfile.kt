package app.meet.summary

/** 매니저 카드 렌더용 표시 정보. */
internal data class DisplayProfile(val name: String, val avatarUrl: String)
