/*
 * Holds a context and an intent built elsewhere, adds the space and category ids, then starts the
 * activity.
 */
package categories.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

/**
 * Typed launch wrapper for [CategoriesActivity] -- each launch method is the inverse of the
 * specific extras read by [CategoriesExtrasReader].
 */
class CategoriesLauncher(override val context: Context, override val intent: Intent) :
    LaunchContext {

    private fun putSpaceAndCategory(
        spaceId: String,
        categoryId: String,
        optionalExtra: Nothing?
    ) {
        // These keys match the hasExtra checks in CategoriesExtrasReader, so both values are
        // applied on arrival.
        intent.putExtra("spaceId", spaceId)
        intent.putExtra("categoryId", categoryId)
    }

    fun launch(spaceId: String, categoryId: String) {
        putSpaceAndCategory(spaceId, categoryId, null)
        // The extras go onto the same stored intent, so a second launch overwrites the earlier
        // space and category ids.
        context.startActivity(intent)
    }
}
