/*
 * TitledDescriptionHolder nests a TeamMemberHint2 as its description, next to a plain title
 * TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class TitledDescriptionHolder(
        val description: TeamMemberHint2 = app.ui.text.TeamMemberHint2(),
        val title: TextRes = TextRes(ResourceIds.titledDescriptionHolderTitle))
