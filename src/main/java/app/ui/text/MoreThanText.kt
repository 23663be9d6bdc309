/*
 * Is itself a TextRes for its own id and also carries a separate private moreThan text.
 */
package app.ui.text

import app.res.ResourceIds

class MoreThanText(
    private val moreThan: TextRes = TextRes(ResourceIds.moreThan)
) :
    TextRes(ResourceIds.moreThanText)
