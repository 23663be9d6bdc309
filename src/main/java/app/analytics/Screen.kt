/*
 * The screens whose analytics events name the screen they happened on.
 */
package app.analytics

enum class Screen {
    TEAM_CHAT,
}
