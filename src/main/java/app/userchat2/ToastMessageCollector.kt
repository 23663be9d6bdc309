/*
 * Shows each string emitted by a flow as a toast with the message icon.
 */
package app.userchat2

import android.content.Context
import app.icons.Message
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.ui.theme.IconSet
import kotlinx.coroutines.flow.FlowCollector

class ToastMessageCollector<T>(
    private val context: Context
) : FlowCollector<T> {
    suspend fun showToast(str: String) {
        Toast.show(context, str, Toast.ResourceIcon(IconSet.Message.styleId))
    }

    override suspend fun emit(value: T) {
        // Every emitted value must be a String, because any other type throws ClassCastException.
        showToast(value as String)
    }
}
