/*
 * Combines a SubtitleText for the mobile entry with a title resource.
 */
package app.ui.text

import app.res.ResourceIds

public class MobileInfoState(
    private val mobile: SubtitleText = SubtitleText(),
    private val title: TextRes = TextRes(ResourceIds.mobileInfoTitle),
)
