/*
 * Exposes a title TextRes that defaults to the titleOnly2Title resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly2(val title: TextRes = TextRes(ResourceIds.titleOnly2Title))
