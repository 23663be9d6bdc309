/*
 * Exposes a title TextRes that defaults to the titleBoxTitle resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleBox(val title: TextRes = TextRes(ResourceIds.titleBoxTitle))
