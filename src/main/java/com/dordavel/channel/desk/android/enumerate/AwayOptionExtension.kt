/*
 * Maps each AwayOption to a dot-separated translation key string, one getter for the state label
 * and one for the settings section description. Both whens are exhaustive, so adding an option
 * forces both to be updated.
 */
package com.dordavel.channel.desk.android.enumerate

import io.channel.desk.android.domain.enumerate.AwayOption

val AwayOption.awayOptionDescriptionTranslationKey: String
    get() {
        return when(this) {
            AwayOption.Active -> "channel_settings.front_away_operation_state.active"
            AwayOption.Disabled -> "channel_settings.front_away_operation_state.disabled"
        }
    }

val AwayOption.awayOptionSectionDescriptionTranslationKey: String
    get() {
        return when(this) {
            AwayOption.Active -> "channel_settings.front_away_operation_state_setting.active.description"
            AwayOption.Disabled -> "channel_settings.front_away_operation_state_setting.disabled.description"
        }
    }
