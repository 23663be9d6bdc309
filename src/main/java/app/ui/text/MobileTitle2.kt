/*
 * Pairs a mobile description holder with a title text, both public.
 */
package app.ui.text

import app.res.ResourceIds

class MobileTitle2(
    val mobile: DescriptionHolder13 = DescriptionHolder13(),
    val title: TextRes = TextRes(ResourceIds.mobileTitle)
)
