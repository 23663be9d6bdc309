/*
 * Holds one shared composable item lambda that emits a 12 dp tall Spacer, giving a fixed vertical
 * gap when placed as an item in a lazy list.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lambda is a companion property, so every caller gets the same instance.
 */
class FormTargetProfileTypeSelectorBottomSheetComposables {
    companion object {

        @Suppress("ComposableNaming")
        val lambda: @Composable LazyItemScope.() -> Unit =
            { Spacer(Modifier.height(12.dp)) }
    }
}
