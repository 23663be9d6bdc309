/*
 * Combines a ButtonNoticeGroup for the mobile entry with a title resource.
 */
package app.ui.text

import app.res.ResourceIds

public class MobileDetailState(
    private val mobile: ButtonNoticeGroup = ButtonNoticeGroup(),
    private val title: TextRes = TextRes(ResourceIds.mobileDetailTitle),
)
