/*
 * Holds one private upgrade text; it is unreadable outside yet still counts in equals and
 * toString.
 */
package app.ui.text

import app.res.ResourceIds

data class UpgradeMobileState(
    private val upgradeMobile: TextRes = TextRes(ResourceIds.upgradeMobile),
)
