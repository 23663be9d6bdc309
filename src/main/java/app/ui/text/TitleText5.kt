/*
 * TitleText5 exposes one title TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText5(val title: TextRes = TextRes(ResourceIds.titleText5Title))
