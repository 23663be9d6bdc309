/*
 * Collects meeting settings text privately: two option labels for the mic and camera, plus nested
 * holders for the background, navigation and meeting headers.
 */
package app.ui.text

import app.res.ResourceIds

class MeetingSettingsState(
    private val background: BlurHolder = BlurHolder(),
    private val muteMicOption: TextRes = TextRes(ResourceIds.option_mute_mic),
    private val navigation: TitleOnlyHolder = TitleOnlyHolder(),
    private val onJoiningMeet: HeaderOnly = HeaderOnly(),
    private val onMeeet: HeaderText4 = HeaderText4(),
    private val turnOffCameraOption: TextRes = TextRes(ResourceIds.option_turn_off_camera)
)
