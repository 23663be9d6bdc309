/*
 * Keeps a single private title text, reachable from outside only through equals, hashCode and
 * toString.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleBarState(
    private val title: TextRes = TextRes(ResourceIds.titleBarTitle)
)
