/*
 * Displays each emitted string unchanged as a toast with a fixed resource icon, using the context
 * it was constructed with.
 */
package app.presentation.group

import android.content.Context
import app.resources.ResourceIdsB
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import kotlinx.coroutines.flow.FlowCollector

internal class ToastEmitter(private val context: Context) : FlowCollector<String> {

  override suspend fun emit(value: String) {
    Toast.show(
      context = context,
      text = value,
      icon = Toast.ResourceIcon(ResourceIdsB.idIcnBlockLowerG1)
    )
  }

}
