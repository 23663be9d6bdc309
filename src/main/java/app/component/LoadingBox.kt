/*
 * Renders a screen region from a LoadState and supplies the default progress and error views it
 * falls back to. LoadingBox picks one of three branches by state type, calling the caller's slot
 * or the matching default composable. mergeLoadStates folds seven independent states into one, so
 * a single LoadingBox can wait on all of them and hand the idle slot one Tuple7 of values. The
 * retry callback passes straight through to whichever error view is shown.
 */
package app.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonColor2
import app.bezier.component.Button2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.icons.Refresh
import com.dordavel.channel.desk.android.R
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.Tuple7
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

/**
 * Centred error view whose only interaction is the retry button, which calls onRetry directly.
 */
@Composable
fun DefaultErrorContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {}
) {
    // The caller's modifier is applied before the width and padding, so it wraps the 30dp/20dp
    // inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 30.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so it has no content description, and it is tinted with the
        // theme icon colour.
        Image(
            painterResource(R.drawable.img_error),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            colorFilter = ColorFilter.tint(BezierTheme.colorsV3.iconTint)
        )

        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = Defaults.errorTexts.title.translate(),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            color = BezierTheme.colorsV3.textColor,
        )

        // The 24dp bottom padding is the only gap between the description and the retry button.
        Text(
            modifier = Modifier.padding(top = 6.dp, bottom = 24.dp),
            text = Defaults.errorTexts.description.translate(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            color = BezierTheme.colorsV3.textColor
        )

        // The text and refresh icon come from shared defaults, so every screen using this view
        // shows the same retry label.
        Button2(
            size = ButtonSize.L,
            type = ButtonType2.Secondary,
            color = ButtonColor2.Blue,
            onClick = onRetry,
            text = Defaults.common.actions.retry.label.translate(),
            icon = rememberVectorPainter(BezierIcons.Refresh.imageVector)
        )
    }
}

/**
 * Spinner centred in a full-width box padded 32dp on every side.
 */
@Composable
fun DefaultProgressContent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxWidth()
            .padding(32.dp)
    ) {
        // Inspection mode shows a fixed progress so previews don't animate
        if (LocalInspectionMode.current) {
            // With a fixed progress value the indicator draws a static arc covering 70% of the
            // circle.
            CircularProgressIndicator(
                progress = 0.7f,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = BezierTheme.colorsV3.progressColor,
                strokeWidth = 2.dp
            )
        } else {
            // Without a progress argument this overload animates indefinitely.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = BezierTheme.colorsV3.progressColor,
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * loadingContent and errorContent are nullable so that null selects the defaults. The caller's
 * modifier reaches only those defaults, never idleContent or custom slots.
 */
@Composable
fun <T> LoadingBox(
    state: LoadState<T>,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    loadingContent: @Composable (() -> Unit)? = null,
    errorContent: @Composable ((throwable: Throwable?, onRetry: () -> Unit) -> Unit)? = null,
    idleContent: @Composable (T) -> Unit = {},
) {
    // The when is exhaustive only over these three types, and each branch emits exactly one
    // composable.
    when (state) {
        is LoadingState -> loadingContent?.invoke() ?: DefaultProgressContent(modifier)
        is ErrorState -> {
            // invoke returns Unit, which is never null, so the elvis falls back to
            // DefaultErrorContent only when errorContent is null.
            errorContent?.invoke(state.throwable, onRetry) ?: DefaultErrorContent(
                modifier,
                onRetry
            )
        }

        is IdleState -> idleContent(state.value)
    }
}

/**
 * The suppression covers the unchecked casts below, which return an error state unchanged under
 * the merged type parameter.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7> mergeLoadStates(
    state1: LoadState<T1>,
    state2: LoadState<T2>,
    state3: LoadState<T3>,
    state4: LoadState<T4>,
    state5: LoadState<T5>,
    state6: LoadState<T6>,
    state7: LoadState<T7>,
): LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>> {
    // Errors outrank loading, and the first error in argument order wins. For example, with state2
    // loading and both state5 and state7 errors, state5 is returned.
    return when {
        state1 is ErrorState -> state1 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state2 is ErrorState -> state2 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state3 is ErrorState -> state3 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state4 is ErrorState -> state4 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state5 is ErrorState -> state5 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state6 is ErrorState -> state6 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        state7 is ErrorState -> state7 as LoadState<Tuple7<T1, T2, T3, T4, T5, T6, T7>>
        // Reached only when no state is an error, so one loading state is enough to make the whole
        // merge loading.
        state1 is LoadingState || state2 is LoadingState ||
        state3 is LoadingState || state4 is LoadingState ||
        state5 is LoadingState || state6 is LoadingState ||
        state7 is LoadingState -> LoadingState

        // Neither error nor loading: every state is expected to be idle here.
        else -> run {
            // The combined is-checks smart-cast every state, which gives access to each value.
            if (state1 is IdleState && state2 is IdleState && state3 is IdleState && state4 is IdleState &&
                state5 is IdleState && state6 is IdleState && state7 is IdleState
            ) {
                // Values keep argument order, so component 1 of the tuple comes from state1, and
                // so on.
                IdleState(
                    Tuple7(
                        state1.value,
                        state2.value,
                        state3.value,
                        state4.value,
                        state5.value,
                        state6.value,
                        state7.value
                    )
                )
            } else {
                // Thrown only if a state is neither ErrorState, LoadingState nor IdleState.
                throw IllegalStateException(unreachableBranchMessage)
            }
        }
    }
}

private val unreachableBranchMessage = "This branch should not be reached. With sealed class `LoadState<T>`, \n" +
        " a state that is not an `ErrorState` and a `LoadingState` should be an `IdleState`. This is beyond our expectation, perhaps\n" +
        " you have added a subclass to `LoadState<T>` without properly changing `mergeLoadStates` overloads. Add appropriate branch \n" +
        " to remove this error."
