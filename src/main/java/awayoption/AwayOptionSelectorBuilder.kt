/*
 * Opens the away option screen with the channel's current away option selected.
 */
package awayoption

import android.app.Activity
import com.dordavel.channel.desk.android.feature.away_state_setting.AwayOptionSettingActivity
import intentbuilder.BaseIntentBuilder
import io.channel.desk.android.domain.enumerate.AwayOption

class AwayOptionSelectorBuilder(
    activity: Activity,
) : BaseIntentBuilder<AwayOptionSelectorBuilder, AwayOptionViewModel>(
    activity,
    AwayOptionSettingActivity::class.java,
    AwayOptionViewModel(),
) {

    fun setAwayOption(awayOption: AwayOption?) = apply {
        model.awayOption = awayOption
    }
}
