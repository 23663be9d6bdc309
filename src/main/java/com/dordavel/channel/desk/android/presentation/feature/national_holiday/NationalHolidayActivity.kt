/*
 * Decodes the holiday list passed in as a JSON string and, only when decoding succeeds, hosts
 * NationalHolidayScreen with the country name and expanded flag. onCreate reads holidaysJson,
 * countryName and expanded once, so they must be set before it runs.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import app.activity.base.bezierThemeContent
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer

/**
 * JSON 문자열로 전달받은 공휴일 목록을 파싱하고,
 * [NationalHolidayScreen] 루트를 호스팅한다.
 */
class NationalHolidayActivity : NationalHolidayActivityBase() {

    var holidaysJson: String = ""
    var countryName: String = ""
    var expanded: Boolean = false

    override fun onCreate(): Boolean {
        // Malformed JSON makes decoding throw, and runCatching turns that into null, so onCreate
        // returns false instead of crashing.
        val holidays = holidaysJson.let { json ->
            runCatching {
                channelJson.decodeFromString(
                    ListSerializer(ChannelHoliday.National.serializer()),
                    json,
                )
            }.getOrNull()
        } ?: return false

        bezierThemeContent {
            NationalHolidayScreen(
                holidays = holidays,
                isEditMode = expanded,
                countryName = countryName,
                onBackPress = ::finish,
            )
        }
        return true
    }
}
