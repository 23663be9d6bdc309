/*
 * Holds extras the caller chooses to set and writes only those onto an intent. Each value carries
 * a set flag, so an explicit null can be told apart from a value that was never set.
 */
package app.albumdetail

import android.content.Intent
import app.activity.inject.OptionalValue
import app.datadog.ScreenEnterParam
import java.util.ArrayList

class AlbumItemsDetailOptionalExtras {
    private var selectedIds: OptionalValue<ArrayList<String>> = OptionalValue(null, false)
    private var screenEnterParam: OptionalValue<ScreenEnterParam> = OptionalValue(null, false)

    fun putOptionalExtras(intent: Intent) {
        if (selectedIds.isPresent) {
            // A value set to null is still written, so the key exists in the intent and the
            // reader's hasExtra check passes.
            intent.putExtra("selectedIds", selectedIds.value)
        }
        if (screenEnterParam.isPresent) {
            intent.putExtra("screenEnterParam", screenEnterParam.value)
        }
    }

    fun setSelectedIds(selectedIds: ArrayList<String>?) {
        this.selectedIds = OptionalValue(selectedIds, true)
    }

    fun setScreenEnterParam(screenEnterParam: ScreenEnterParam?) {
        this.screenEnterParam = OptionalValue(screenEnterParam, true)
    }
}
