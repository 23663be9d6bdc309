/*
 * Exposes one title TextRes, defaulting to ResourceIds.titleNoticeTitle when not supplied.
 */
package app.ui.text

import app.res.ResourceIds

class TitleNotice(val title: TextRes = TextRes(ResourceIds.titleNoticeTitle))
