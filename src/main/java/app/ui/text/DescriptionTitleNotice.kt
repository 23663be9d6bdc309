/*
 * DescriptionTitleNotice exposes description and title TextRes entries, and each defaults to a
 * distinct id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitleNotice(
        val description: TextRes = TextRes(ResourceIds.descriptionTitleNoticeDescription), val title: TextRes = TextRes(ResourceIds.descriptionTitleNoticeTitle))
