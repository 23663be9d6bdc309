/*
 * Holds one datetime text reference, defaulting to its matching resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DatetimeHolder(private val datetime: TextRes = TextRes(ResourceIds.datetime))
