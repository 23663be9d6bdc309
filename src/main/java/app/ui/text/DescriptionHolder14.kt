package app.ui.text

/** 설명 문구를 담는다. */
class DescriptionHolder14(

    /** 설명 문구다. */

    private val description: TeamMemberText24 = TeamMemberText24(),
)
