/*
 * Holds the saved screen's composable pieces as lambdas created once: a single-line navigation
 * title and a centered empty state with an image and a message. Each getter returns its stored
 * lambda, so callers always receive the same instance. The title lambda runs as an extension on
 * SingleLineTextScope, which is why it can call the scope's text directly.
 */
package com.dordavel.channel.desk.android.presentation.feature.saved

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.SingleLineTextScope
import com.dordavel.channel.desk.android.R
import app.ui.theme.BezierTheme
import app.ui.text.Translations
import app.ui.text.translate

object SavedComposables {
    // Title shown in the global navigation bar
    private val navigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        text(
            text = Translations.saved.title.translate()
        )
    }

    /**
     * Shows a send image above a translated tertiary-colored message, spaced 24dp apart.
     * verticalScroll comes after fillMaxSize and padding, so the content scrolls when it is taller
     * than the padded area and is centered by CenterVertically when it fits.
     */
    private val emptyStateLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_send),
                contentDescription = null,
                modifier = Modifier.size(120.dp)
            )
            Text(
                text = Translations.saved.emptyMessage.translate(),
                color = BezierTheme.colors.textTertiary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    /**
     * The returned lambda must be invoked with a SingleLineTextScope receiver, because
     * text resolves against that scope.
     */
    fun getNavigationLambda(): @Composable SingleLineTextScope.() -> Unit = navigationLambda

    fun getEmptyStateLambda(): @Composable () -> Unit = emptyStateLambda

}
