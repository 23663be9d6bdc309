/*
 * Keeps ExcludedLanguagesScreen as a reusable composable lambda value.
 */
package com.dordavel.channel.desk.android.feature.excluded_languages

import androidx.compose.runtime.Composable

object ExcludedLanguagesActivityComposables {
    val composableLambda = @Composable {
        ExcludedLanguagesScreen()
    }
}
