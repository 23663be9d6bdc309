/*
 * Groups texts for recreating and sharing: header, recreate and recreate-link models, a title
 * model and four share-channel texts. Only recreate is public; the rest stay private.
 */
package app.ui.text

import app.res.ResourceIds

class RecreateShareModel(
    private val header: TextBlockConfig = TextBlockConfig(),
    val recreate: DescriptionTitleState4 = DescriptionTitleState4(),
    private val recreateLink: ButtonDialog = ButtonDialog(),
    private val title: TeamMemberLabel10 = TeamMemberLabel10(),
    private val viaEmail: TextRes = TextRes(ResourceIds.viaEmail),
    private val viaKakao: TextRes = TextRes(ResourceIds.viaKakao),
    private val viaLine: TextRes = TextRes(ResourceIds.viaLine),
    private val viaSms: TextRes = TextRes(ResourceIds.viaSms)
)
