/*
 * Holds composable lambdas for the scheduled preset screen: a navigation title, a section label
 * with horizontal padding and a group description. Each one gets its text by passing a Defaults
 * brilaTra screen string through translate. A further lambda renders BrilaTraScreenContent
 * filled with fixed sample values.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.Marker
import app.bezier.component.description
import app.bezier.component.SectionLabel as sectionLabel
import app.schedule.ScheduledTime
import app.button.GlobalNavigationScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object BrilaTraScreenSingletons {
    /**
     * The lambda runs with GlobalNavigationScope as its receiver, which lets it call title without
     * a qualifier.
     */
    val lambda_1: @Composable GlobalNavigationScope.() -> Unit = {
        Title(translate(Defaults.brilaTra().screen().navigationTitle()))
    }
    val lambda_2 = @Composable {
        sectionLabel(text = translate(Defaults.brilaTra().screen().presetLabel()), modifier = Modifier.padding(horizontal = 10.dp))
    }
    val lambda_3: @Composable Marker.() -> Unit = {
        description(translate(Defaults.brilaTra().screen().groupDescription()))
    }
    val lambda_4 = @Composable {
        // Sample state in which the tomorrow-morning preset is both selected and the default, with
        // no content for a custom time; every callback does nothing.
        BrilaTraScreenContent(
            selectedTime = ScheduledTime.TomorrowMorning,
            hasContent = false,
            canSchedule = true,
            title = "내일 오전 9시",
            dateText = "2025-12-25 9:00",
            defaultTime = ScheduledTime.TomorrowMorning,
            nextMondayText = "2025-12-29 9:00",
            onBackPress = {},
            onTimeSelected = {},
            onSelectCustom = {},
            onSchedule = {}
        )
    }
}
