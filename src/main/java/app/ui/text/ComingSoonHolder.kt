/*
 * Wraps the single coming-soon string resource in a defaultable holder.
 */
package app.ui.text

import app.res.ResourceIds

class ComingSoonHolder(
    private val comingSoon: TextRes = TextRes(ResourceIds.comingSoon)
)
