/*
 * Rows for the medium selector: either a built-in Messenger with display flags, or an app-provided
 * Medium. The interface is sealed, so the selector's when covers every case.
 */
package app.userinfo

import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.model.api.Medium

sealed interface MediumItem {
    data class Primitive(
        val messenger: Messenger,
        val needPaid: Boolean = false,
        val description: String? = null,
        val hasMultipleOptions: Boolean = false
    ) : MediumItem

    data class App(
        val medium: Medium,
        val hasMultipleOptions: Boolean = false
    ) : MediumItem
}
