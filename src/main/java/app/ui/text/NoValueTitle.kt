/*
 * Pairs a private noValue text with a public title, both from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class NoValueTitle(
    private val noValue: TextRes = TextRes(ResourceIds.no_value),
    val title: TextRes = TextRes(ResourceIds.no_value_title),
)
