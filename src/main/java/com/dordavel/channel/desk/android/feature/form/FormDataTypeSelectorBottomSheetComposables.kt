/*
 * Keeps a single composable lambda usable as a lazy list item; it renders only a 12 dp high
 * Spacer, leaving a fixed gap between items.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FormDataTypeSelectorBottomSheetComposables {
    companion object {

        @Suppress("ComposableNaming")
        val lambda: @Composable LazyItemScope.() -> Unit =
            { Spacer(Modifier.height(12.dp)) }
    }
}
