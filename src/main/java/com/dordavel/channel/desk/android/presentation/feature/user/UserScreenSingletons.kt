/*
 * Holds shared composable lambdas that take a UserTab. One draws nothing. Two private ones each
 * draw the tab's name in black text inside a white box that spans the full width. Because they are
 * values on an object, the same lambda instances are reused wherever they are referenced.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

internal object UserScreenSingletons {
    /** Renders nothing. */
    val emptyContent: @Composable (UserTab) -> Unit = {}

    /** Tab name centered over a full-width background. */
    private val tabLabelA: @Composable (UserTab) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
        ) {
            // Centering happens at two levels: align places the Text in the middle of the box, and
            // textAlign centers each line within the Text if the name wraps.
            Text(
                text = it.name,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                textAlign = TextAlign.Center,
            )
        }
    }

    /** Tab name centered over a full-width background. */
    private val tabLabelB: @Composable (UserTab) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
        ) {
            Text(
                text = it.name,
                modifier = Modifier.align(Alignment.Center),
                color = Color.Black,
                textAlign = TextAlign.Center,
            )
        }
    }
}
