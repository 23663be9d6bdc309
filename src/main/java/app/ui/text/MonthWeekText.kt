/*
 * Holds private month and week texts from resources, so outside code cannot read them.
 */
package app.ui.text

import app.res.ResourceIds

class MonthWeekText(private val month: TextRes = TextRes(ResourceIds.month), private val week: TextRes = TextRes(ResourceIds.week))
