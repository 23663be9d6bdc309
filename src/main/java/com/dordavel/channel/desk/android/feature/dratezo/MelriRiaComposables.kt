/*
 * Exposes the invite screen's section header, sub header and navigation content as composable
 * lambda values, so callers reuse the ones defined in this package.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.button.GlobalNavigationScope

object MelriRiaComposables {

    val sectionHeader: @Composable LazyItemScope.(Int) -> Unit = MelriRiaSectionHeaderLambda

    val subHeader: @Composable LazyItemScope.(Int) -> Unit = MelriRiaSubHeaderLambda

    val globalNavigation: @Composable GlobalNavigationScope.() -> Unit
        get() = MelriRiaNavigationLambda
}
