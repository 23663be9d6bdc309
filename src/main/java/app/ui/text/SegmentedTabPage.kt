/*
 * Groups a page's text: a private header resource plus nested segment, tab, user and user segment
 * objects. Every default is evaluated per constructor call, so each instance gets its own nested
 * objects.
 */
package app.ui.text

import app.res.ResourceIds

class SegmentedTabPage(
    private val header: TextRes = TextRes(ResourceIds.segmentedTabPageHeader),
    val segments: HeaderSearch = HeaderSearch(),
    private val tab: ManagerUser = ManagerUser(),
    val user: EmptyDescription2 = EmptyDescription2(),
    val userSegment: EmptyDescription3 = EmptyDescription3()
)
