/*
 * Lists the team bottom bar tabs, and each constant's name doubles as that tab's label text.
 */
package app.teamchat.components

enum class MainTeamTab {
    Chat,
    Call,
    Contact,
    Me,
}
