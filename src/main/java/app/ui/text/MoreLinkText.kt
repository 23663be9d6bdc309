/*
 * Is a TextRes for its own id and also exposes a nested anymore dialog model.
 */
package app.ui.text

import app.res.ResourceIds

class MoreLinkText(
    val anymore: DialogState2 = DialogState2()
) :
    TextRes(ResourceIds.moreLinkText)
