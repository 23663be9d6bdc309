/*
 * DescribedText2 is itself a TextRes for its own id and nests a TeamMemberText4 description.
 */
package app.ui.text

import app.res.ResourceIds

class DescribedText2(
        val description: TeamMemberText4 = app.ui.text.TeamMemberText4()
) : TextRes(ResourceIds.describedText2)
