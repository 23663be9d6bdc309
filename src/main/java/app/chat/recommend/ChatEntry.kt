/*
 * One entry of the team chat recommendations: a team chat to join (TeamChatSummary) or a manager
 * to start a direct chat with (RecommendedDirectChat).
 */
package app.chat.recommend

sealed interface ChatEntry
