/*
 * LessThanMoreThanText is itself a TextRes for its own id, and it privately holds lessThan and
 * moreThan TextRes entries.
 */
package app.ui.text

import app.res.ResourceIds

class LessThanMoreThanText(
        private val lessThan: TextRes = TextRes(ResourceIds.lessThanMoreThanLessThan),
        private val moreThan: TextRes = TextRes(ResourceIds.lessThanMoreThanMoreThan)
) : TextRes(ResourceIds.lessThanMoreThanText)
