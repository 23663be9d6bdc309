/*
 * Keeps the delete confirm dialog's confirm label, cancel label and content as composable lambdas
 * in object fields, so each is built once and the same instance is reused.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.runtime.Composable

object DeleteConfirmDialogSingletons {
    val confirmButtonLambda: @Composable () -> Unit = {
        DeleteConfirmDialogConfirmText()
    }
    val cancelButtonLambda: @Composable () -> Unit = {
        DeleteConfirmDialogCancelText()
    }
    private val dialogContentLambda: @Composable () -> Unit = {
        DeleteConfirmDialogContent()
    }
}
