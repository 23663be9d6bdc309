/*
 * Shows each errorMessageFlow string as a toast through ToastEmitter while collection runs.
 */
package app.presentation.group

import android.content.Context

internal suspend fun ToastCollector(
  viewModel: GroupViewModel,
  context: Context,
) {
  viewModel.errorMessageFlow.collect(
    ToastEmitter(context = context)
  )
}
