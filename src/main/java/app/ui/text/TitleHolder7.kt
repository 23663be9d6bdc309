/*
 * Exposes a title TextRes that defaults to the titleHolder7Title resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder7(val title: TextRes = TextRes(ResourceIds.titleHolder7Title))
