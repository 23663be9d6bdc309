/*
 * Exposes one TextRes per social network link, each built from the matching ResourceIds entry by
 * default.
 */
package app.ui.text

import app.res.ResourceIds

class SocialLinkStrings(
	val facebook: TextRes = TextRes(ResourceIds.facebook),
	val instagram: TextRes = TextRes(ResourceIds.instagram),
	val linkedin: TextRes = TextRes(ResourceIds.linkedin),
	val threads: TextRes = TextRes(ResourceIds.threads),
	val twitter: TextRes = TextRes(ResourceIds.twitter)
)
