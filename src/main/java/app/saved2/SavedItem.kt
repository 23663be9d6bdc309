package app.saved2

/**
 * Saved 화면 통합 item sealed.
 * - [SavedChatItem]: 대화 프로필과 메시지를 가진 항목.
 * - [SavedBasicItem]: uuid/indexedAt만 가진 항목.
 */
sealed class SavedItem(val uuid: String, val indexedAt: Long)
