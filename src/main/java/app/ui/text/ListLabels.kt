/*
 * Collects the list's empty, footer placeholder, load-more-prev and unread divider texts from
 * ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

class ListLabels(
    val empty: TextRes = TextRes(ResourceIds.listEmpty),
    val footerPlaceholder: TextRes = TextRes(ResourceIds.listFooterPlaceholder),
    val loadMorePrev: TextRes = TextRes(ResourceIds.listLoadMorePrev),
    private val unreadDivider: TextRes = TextRes(ResourceIds.listUnreadDivider)
)
