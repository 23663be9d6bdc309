/*
 * Holds see-less, see-more and show-all text resources, each keyed by its own ResourceIds
 * constant.
 */
package app.ui.text

import app.res.ResourceIds

class ExpandCollapseLabels(
    val seeLess: TextRes = TextRes(ResourceIds.EXPAND_COLLAPSE_LABELS_SEE_LESS),
    val seeMore: TextRes = TextRes(ResourceIds.EXPAND_COLLAPSE_LABELS_SEE_MORE),
    val showAll: TextRes = TextRes(ResourceIds.EXPAND_COLLAPSE_LABELS_SHOW_ALL)
)
