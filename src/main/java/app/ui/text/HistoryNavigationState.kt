/*
 * Bundles public history text and navigation labels with a private DescriptionTitleBlock2, each
 * given a fresh default.
 */
package app.ui.text

import app.res.ResourceIds

class HistoryNavigationState(val history: TextRes = TextRes(ResourceIds.navigationHistory), val navigation: ChatTypeLabels = ChatTypeLabels(), private val needToPaid: DescriptionTitleBlock2 = DescriptionTitleBlock2())
