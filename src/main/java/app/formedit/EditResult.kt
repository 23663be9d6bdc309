/*
 * Parcelable outcomes of editing one item by id, either a new string value or a deletion.
 */
package app.formedit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface EditResult : Parcelable {
    @Parcelize
    data class Success(val id: String, val value: String) : EditResult

    @Parcelize
    data class Delete(val id: String) : EditResult
}
