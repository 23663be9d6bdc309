/*
 * Pairs a nested TitleText3 stopButton with the stop button title reference.
 */
package app.ui.text

import app.res.ResourceIds

class StopButtonTitle2(
    val stopButton: TitleText3 =
        TitleText3(),
    val title: TextRes = TextRes(ResourceIds.stop_button_title),
)
