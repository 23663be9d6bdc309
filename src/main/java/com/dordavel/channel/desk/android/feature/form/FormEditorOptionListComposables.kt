package com.dordavel.channel.desk.android.feature.form

import app.ui.text.text
import app.icons.ChevronSmallRight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import components.BezierText
import components.BezierTextStyle
import app.ui.text.Strings
import app.ui.text.translate

@Suppress("ComposableNaming", "UNUSED_VALUE", "ObjectLiteralToLambda")
class FormEditorOptionListComposables {

    companion object {

        /**
         * translate() runs inside the composable, so the string is resolved each time this
         * composes.
         */
        val descriptionText = @Composable {
            val txt = Strings.formOption().description()
            BezierText.Body(
                text = txt.translate(),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 16.sp,
                style = BezierTextStyle,
            )
        }

        val  editorLabelPreview = @Composable {
            formEditorLabelPreview()
        }

        /**
         * Renders exactly what descriptionText renders; the two are separate instances with
         * identical content.
         */
        val descriptionTextSecond = @Composable {
            val txt = Strings.formOption().description()
            BezierText.Body(
                text = txt.translate(),
                color = BezierTheme.colorsV3.textSecondary,
                fontSize = 16.sp,
                style = BezierTextStyle,
            )
        }

        /**
         * Same output as editorLabelPreview and editorLabelPreviewThird, so a change to
         * formEditorLabelPreview changes all three.
         */
        val  editorLabelPreviewSecond = @Composable {
            formEditorLabelPreview()
        }

        val  editorLabelPreviewThird = @Composable {
            formEditorLabelPreview()
        }

        /**
         * maxLines 1 with Ellipsis keeps a long title on one line, ending it with an ellipsis.
         */
        val titleText = @Composable {
            val txt = Strings.formEditor().optionList().header().title().text()
            Text(
                text = txt.translate(),
                color = BezierTheme.colorsV3.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        /**
         * A null contentDescription marks the chevron as decorative, so accessibility services
         * skip it.
         */
        val chevronIcon = @Composable {
            Icon(
                BezierIcons.ChevronSmallRight.imageVector,
                contentDescription = null,
                tint = BezierTheme.colorsV3.iconSecondary,
            )
        }
    }
}
