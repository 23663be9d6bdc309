/*
 * StopButtonTitle pairs a nested TitleHint stopButton with a plain title TextRes that has a
 * default.
 */
package app.ui.text

import app.res.ResourceIds

class StopButtonTitle(val stopButton: TitleHint = app.ui.text.TitleHint(),
                      val title: TextRes = TextRes(ResourceIds.stopButtonTitleTitle))
