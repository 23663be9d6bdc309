/*
 * Exposes one title TextRes, defaulting to ResourceIds.titleCaptionTitle when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class TitleCaption2(val title: TextRes = TextRes(ResourceIds.titleCaptionTitle))
