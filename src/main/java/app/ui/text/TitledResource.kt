package app.ui.text

import app.res.ResourceIds

/** 자체 문구와 함께 제목 문구를 담는다. */
class TitledResource(

    /** 제목 문구다. */

    private val title: TeamMemberLabel15 = TeamMemberLabel15(),
) : TextRes(id = ResourceIds.teams_manager_gender_title)
