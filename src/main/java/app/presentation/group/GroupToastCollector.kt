/*
 * Shows a toast for each Event2 whose getIfNotHandled returns non-null, and skips events for which
 * it returns null.
 */
package app.presentation.group

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import app.error.Event2
import kotlinx.coroutines.flow.FlowCollector

class GroupToastCollector<T>(
    private val context: Context,
) : FlowCollector<Event2<T>> {
    override suspend fun emit(value: Event2<T>) {
        value.getIfNotHandled()?.let {
            Toast.show(context)
        }
    }
}
