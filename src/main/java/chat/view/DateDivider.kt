/*
 * Shows a divider labelled with a date: today's date gets a localized today string, any other day
 * a full formatted date. DateDividerItem records in bit flags which arguments changed and skips
 * when allowed. Otherwise it computes the label and calls TextDivider with onClick. It then
 * registers a restart that calls it again through restartDateDividerItem with the same date,
 * handler and flags.
 */
package chat.view

import colors.SemanticColorsKt

import datetime.DateFormatter
import datetime.DateStyle
import datetime.RelativeDay

import kotlin.jvm.functions.Function0

import androidx.compose.runtime.Composer

import strings.StringResourceKt
import app.ui.text.Strings

import theme.Palette

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.updateChangedFlags

object DateDivider {
    @JvmStatic
    fun DateDividerItem(date: Long, onClick: Function0<Unit>, composer: Composer, i: Int) {
        var changed = i
        val restartComposer = composer.startRestartGroup(-540334345)
        if ((i and 6) == 0) {
            // Bits 1–2 are filled only when the caller left them 0: restartComposer.changed(date) true
            // gives 4, false gives 2. Bits 4–6 come from onClick the same way, as 32 or 16.
            changed = (if (restartComposer.changed(date)) 4 else 2) or i
        }
        if ((i and 0x30) == 0) {
            changed = changed or (if (restartComposer.changedInstance(onClick)) 32 else 16)
        }
        // Skipping needs bits 2 and 16 set and bit 0 clear. For example, i = 0 with both checks
        // false gives changed = 18, and 18 and 0x13 = 18, so restartComposer.skipping decides.
        if ((changed and 0x13) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -540334345, changed, -1,
                    "com.example.app.android.presentation.common.chat.view.DateDividerItem (DateDividerItem.kt:16)"
                )
            }
            val formatter = DateFormatter.Companion
            val day = formatter.relativeDay(date, restartComposer, (changed and 0xe) or 0x30)
            restartComposer.startReplaceGroup(429743518)
            // Only RelativeDay.Today uses the string resource. Every other value goes to
            // formatWithDefaults with DateStyle.Full.
            val text = if (day == RelativeDay.Today) {
                StringResourceKt.stringResource(Strings.INSTANCE.date().relative().today().label(), restartComposer, 6)
            } else {
                DateFormatter.Companion.formatWithDefaults(formatter, date, null, DateStyle.Full, null, 10, null)
            }
            restartComposer.endReplaceGroup()
            val color = SemanticColorsKt.semanticColors(Palette.INSTANCE).dividerText()
            // (changed shl 3) and 0x380 forwards only onClick's bits. For example, changed = 18
            // gives 144 and 0x380 = 128, while date's bits drop out.
            TextDividerKt.TextDivider(text, color, onClick, null, 0L, restartComposer, (changed shl 3) and 0x380, 24)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Recomposes this item with the original arguments.
            scope.updateScope(object : Function2<Composer, Int, Unit> {
                override fun invoke(p1: Composer, p2: Int): Unit = restartDateDividerItem(date, onClick, i, p1, p2)
            })
        }
    }

    private fun restartDateDividerItem(date: Long, onClick: Function0<Unit>, i: Int, composer: Composer, changed: Int): Unit {
        // Always passes i with bit 0 set, through updateChangedFlags, as the flags.
        DateDividerItem(date, onClick, composer, updateChangedFlags(i or 1))
        return Unit
    }
}
