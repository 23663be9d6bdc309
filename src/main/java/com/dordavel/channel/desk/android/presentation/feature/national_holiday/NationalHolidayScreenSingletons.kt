/*
 * Supplies the section header content and a preview composable for the national holiday screen.
 * sectionGroupLambda adds the translated section header as a description. previewLambda builds
 * sample holidays and renders NationalHolidayScreenContent in edit mode with the default collapsed state.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import androidx.compose.runtime.Composable
import app.bezier.component.Marker as SectionGroupScope
import app.bezier.component.description
import app.ui.text.TranslationKeys
import app.ui.text.translate
import io.channel.desk.android.domain.model.ChannelHoliday
import kotlinx.collections.immutable.persistentListOf

object NationalHolidayScreenSingletons {

    /**
     * The lambda has a SectionGroupScope receiver, so description resolves against the group it is
     * placed in.
     */
    val sectionGroupLambda: @Composable SectionGroupScope.() -> Unit = {
        description(
            translate(TranslationKeys.settings.holiday.national.section.header.title),
        )
    }

    private val previewLambda = @Composable {
        // Six entries exceed INITIAL_COLLAPSED_COUNT of 5, so the collapsed preview shows the
        // first five and hasOverflow is true. Every entry uses country "KR" and a map keyed by
        // "ko".
        val holidays = persistentListOf(
            ChannelHoliday.National(
                "1",
                "2026-01-01",
                "ancillae",
                "vivamus",
                "KR",
                mapOf("ko" to "신정"),
            ),
            ChannelHoliday.National(
                "2",
                "2026-02-17",
                "offendit",
                "dicta",
                "KR",
                mapOf("ko" to "설날"),
            ),
            ChannelHoliday.National(
                "3",
                "2026-03-01",
                "vivamus",
                "propriae",
                "KR",
                mapOf("ko" to "삼일절"),
            ),
            ChannelHoliday.National(
                "4",
                "2026-05-05",
                "nibh",
                "definitiones",
                "KR",
                mapOf("ko" to "어린이날"),
            ),
            ChannelHoliday.National(
                "5",
                "2026-06-06",
                "consequat",
                "mucius",
                "KR",
                mapOf("ko" to "현충일"),
            ),
            ChannelHoliday.National(
                "6",
                "2026-08-15",
                "qualisque",
                "eius",
                "KR",
                mapOf("ko" to "광복절"),
            ),
        )

        // onEvent is a no-op, so interactions in the preview change nothing. isExpanded and
        // bottomSheetState keep their defaults of false and None.
        NationalHolidayScreenContent(
            uiState = NationalHolidayUiState(
                countryName = "대한민국 공휴일",
                holidays = holidays,
                isEditMode = true,
            ),
            onEvent = {},
        )
    }
}
