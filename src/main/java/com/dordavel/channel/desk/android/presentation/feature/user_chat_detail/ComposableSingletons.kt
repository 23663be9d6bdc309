/*
 * Holds composable lambdas as single shared instances. One draws a header view; the other shows a
 * panel action dialog tied to the caller's dismiss.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import chatview.UserChatHeaderView
import app.compose.text.SingleLineTextScope
import app.ui.dialog.ActionDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

object ComposableSingletons {
  val globalNavigationLambda: @Composable SingleLineTextScope.() -> Unit = {
    UserChatHeaderView(Defaults.defaultUi2.translate(), null, null, null)
  }

  /**
   * remember keeps one no-op onAction across recompositions, and dismiss is passed on unchanged.
   */
  val dismissLambda: @Composable (dismiss: () -> Unit) -> Unit = { dismiss ->
    val onAction = remember {
      {
        // Do Nothing
      }
    }
    ActionDialog(onAction, dismiss)
  }
}
