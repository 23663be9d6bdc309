/*
 * Wraps one title resource that defaults to its fixed id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleHolder17(val title: TextRes = TextRes(ResourceIds.titleHolder17Title))
