/*
 * Wraps a single title resource created from its fixed default id.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleLabel15(val title: TextRes = TextRes(ResourceIds.titleLabel15Title))
