/*
 * Combines a header text with nested PlaceholderValue and ResultMessages groups for searchBar and
 * toast.
 */
package app.ui.text

import app.res.ResourceIds

class SearchBarToast(
    val header: TextRes = TextRes(ResourceIds.searchBarToastHeader),
    val searchBar: PlaceholderValue = PlaceholderValue(),
    val toast: ResultMessages = ResultMessages()
)
