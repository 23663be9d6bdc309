/*
 * Holds one PririRixScreen lambda that is created once, so every getContentLambda call returns
 * that same instance instead of a new lambda.
 */
package com.dordavel.channel.desk.android.presentation.feature.not_allowed_ip

import androidx.compose.runtime.Composable

object PririRixComposables {
    private val contentLambda: @Composable () -> Unit = {
        PririRixScreen()
    }
    fun getContentLambda(): @Composable () -> Unit = contentLambda
}
