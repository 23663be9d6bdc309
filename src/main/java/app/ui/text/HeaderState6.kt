package app.ui.text

class HeaderState6(
    private val header: TeamMemberLabel12 = TeamMemberLabel12(),
)
