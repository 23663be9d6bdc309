/*
 * A TextRes with its own id that also carries a description text.
 */
package app.ui.text

import app.res.ResourceIds

class DescribedText(
	val description : TextRes = TextRes(ResourceIds.describedTextDescription)
) : TextRes(ResourceIds.describedText)
