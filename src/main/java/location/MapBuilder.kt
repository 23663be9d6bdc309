/*
 * Opens a map at the given coordinates in whichever app handles geo: links. start does nothing
 * when a coordinate is missing or no app can show the location.
 */
package location

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class MapBuilder(private val activity: Activity) {
    private var latitude: Double? = null
    private var longitude: Double? = null

    fun withLatitude(latitude: Double?): MapBuilder {
        this.latitude = latitude
        return this
    }

    fun withLongitude(longitude: Double?): MapBuilder {
        this.longitude = longitude
        return this
    }

    fun start() {
        val lat = latitude ?: return
        val lng = longitude ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng")))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
