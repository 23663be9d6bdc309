/*
 * Exposes an overview title TextRes, built from the overviewTitle resource entry by default.
 */
package app.ui.text

import app.res.ResourceIds

class OverviewTitleStrings(val title: TextRes = TextRes(ResourceIds.overviewTitle))
