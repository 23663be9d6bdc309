/*
 * Holds only the panel title text reference, which defaults to an id from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly9(private val title: TextRes = TextRes(ResourceIds.panel_title)) {}
