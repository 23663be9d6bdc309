/*
 * Exposes one public title text, defaulting to the titleText resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText18(val title: TextRes = TextRes(ResourceIds.titleText))
