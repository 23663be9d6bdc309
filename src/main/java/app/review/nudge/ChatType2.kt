/*
 * Distinguishes user chats from team chats, each with a fixed camelCase label.
 */
package app.review.nudge

/**
 * アナリティクス用のチャット種別。
 */
enum class ChatType2(val analyticsValue: String) {
    USER_CHAT("userChat"),
    TEAM_CHAT("teamChat"),
}
