/*
 * Carries the follow text reference, which a caller can replace with another TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class FollowInfo(
    val follow: TextRes = TextRes(ResourceIds.follow),
)
