/*
 * Keeps a private page title TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PageTitleText(private val title: TextRes = TextRes(ResourceIds.page_title_title))
