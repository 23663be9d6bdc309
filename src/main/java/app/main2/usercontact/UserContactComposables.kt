/*
 * Groups reusable composable lambdas that are meant to be passed into list or loading screens as
 * slots. It provides a full-size progress placeholder, a full-size error view with a retry action,
 * a 24 dp plus icon and an 80 dp trailing spacer. Each one is held as a value rather than declared
 * as a function, so callers can hand it on directly as a parameter.
 */
package app.main2.usercontact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.DefaultProgressContent as defaultProgressContent
import app.component.DefaultErrorContent as ErrorWithRetry
import app.icons.Plus
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme
import androidx.compose.foundation.lazy.LazyItemScope

object UserContactComposables {
    /**
     * Progress indicator filling all available space, used while content loads.
     */
    val placeholderContent: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            defaultProgressContent(modifier = Modifier.fillMaxSize())
        }
    }

    /**
     * The Throwable is ignored, so every error shows the same retry view and only onRetry is wired
     * through.
     */
    val errorContent: @Composable (Throwable?, () -> Unit) -> Unit = { _, onRetry ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ErrorWithRetry(modifier = Modifier.fillMaxSize(), onRetry = onRetry)
        }
    }

    /**
     * Null contentDescription leaves the icon without a spoken label; the tint comes from the
     * current theme colors.
     */
    val plusIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Plus.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.getColorsV3().iconTint
        )
    }

    /**
     * Declared with a LazyItemScope receiver, so it can only be invoked within that scope.
     */
    val itemSpacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
