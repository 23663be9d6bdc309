/*
 * Creates, once inside an object, the lambda that puts a 12 dp vertical spacer in a lazy list
 * item, so every list reuses that same instance.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.component.VerticalSpacer

internal object CategoriesScreenSingletons {
    val spacerContent: @Composable LazyItemScope.() -> Unit = CategoriesSpacerLambda.renderSpacer()
}

internal object CategoriesSpacerLambda {
    fun renderSpacer(): @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(12.dp)
    }
}
