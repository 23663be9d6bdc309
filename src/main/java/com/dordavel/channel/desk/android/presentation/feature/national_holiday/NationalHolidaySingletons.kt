/*
 * Keeps composable lambdas for the holiday delete sheet as fields of one object, so each lambda
 * instance is created once and the same instance is handed out on every use.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys
import app.ui.text.translate
import app.icons.getTrashIcon
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

object NationalHolidaySingletons {
    /**
     * Shows the translated delete-confirmation message at 16sp in the theme's text colour.
     */
    val deleteSheetTextLambda = @Composable {
        Text(
            text = translate(TranslationKeys.nationalHoliday.deleteConfirmMessage),
            color = BezierTheme.colorsV3.textPain,
            fontSize = 16.sp,
        )
    }

    /**
     * Draws the trash icon tinted with the theme's red text colour and gives it no content
     * description.
     */
    val deleteSheetDividerLambda = @Composable {
        Icon(
            imageVector = BezierIcons.getTrashIcon().imageVector,
            contentDescription = null,
            tint = BezierTheme.colorsV3.textColorRed,
        )
    }

    /**
     * Both callbacks are remembered no-op lambdas.
     */
    private val deleteSheetActionsLambda = @Composable {
        NationalHolidayDeleteBottomSheet(
            onDismiss = remember { {} },
            onDelete = remember { {} },
        )
    }
}
