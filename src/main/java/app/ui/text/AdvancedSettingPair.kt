/*
 * Pairs an advancedSetting text, defaulting to bf, with a HeaderState for settings.
 */
package app.ui.text

import app.res.ResourceIds

class AdvancedSettingPair(
    private val advancedSetting: TextRes = TextRes(ResourceIds.bf),
    val settings: HeaderState = HeaderState()
)
