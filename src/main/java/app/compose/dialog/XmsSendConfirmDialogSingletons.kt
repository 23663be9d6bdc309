/*
 * Provides composable lambdas for the parts of the Xms send-confirm dialog: a plain translated
 * title, an info banner with a notice, and a message. It also provides a preview lambda that
 * renders the whole XmsSendConfirmDialog. Each lambda is a val of the object, so it is built once
 * and the same instance is reused wherever it is passed.
 */
package app.compose.dialog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.IconBanner
import app.bezier.component.TabSurfaceStyle
import app.icons.getInfoIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

internal object XmsSendConfirmDialogSingletons {
    val titleLambda: @Composable () -> Unit = { TitleContent.Content() }
    val iconLambda: @Composable () -> Unit = { IconContent.Content() }
    val messageLambda: @Composable () -> Unit = { MessageContent.Content() }
    val previewLambda: @Composable () -> Unit = { PreviewContent.Content() }

    object TitleContent {
        @Composable
        fun Content() {
            Text(translate(Defaults.xmsSendConfirm().dialog().title()))
        }
    }

    object IconContent {
        @Composable
        fun Content() {
            // rememberVectorPainter keeps one painter across recompositions while the info icon's
            // image vector stays the same.
            IconBanner(
                type = TabSurfaceStyle.Inner,
                description = translate(Defaults.xmsSendConfirm().dialog().notice()),
                icon = rememberVectorPainter(BezierIcons.getInfoIcon().imageVector),
            )
        }
    }

    object MessageContent {
        @Composable
        fun Content() {
            Text(translate(Defaults.xmsSendConfirm().dialog().message()))
        }
    }

    object PreviewContent {
        @Composable
        fun Content() {
            // The function references point to empty private methods, so the preview renders the
            // dialog while any dismiss or confirm action does nothing.
            XmsSendConfirmDialog(
                onDismissRequest = ::onDismissNoOp,
                onConfirm = ::onConfirmNoOp,
            )
        }

        private fun onDismissNoOp() {}

        private fun onConfirmNoOp() {}
    }
}
