/*
 * The map screen's navigation state: the coordinates to show, carried as intent extras.
 */
package app.state

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class MapState : IntentParams() {
    /**
     * Both coordinates stay null until setLocation or onPrepareIntent sets them.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    fun latitude(): Double? = latitude

    fun longitude(): Double? = longitude

    /**
     * Sets both coordinates at once, so a location is never half updated.
     */
    fun setLocation(latitude: Double?, longitude: Double?) {
        this.latitude = latitude
        this.longitude = longitude
    }

    /**
     * Writes after the base params, under the same keys that onPrepareIntent reads. A key renamed
     * on either side breaks the round trip.
     */
    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("latitude", latitude)
        intentUtils.putExtra("longitude", longitude)
    }

    override fun onPrepareIntent(intent: Intent) {
        latitude = intent.getDouble("latitude")
        longitude = intent.getDouble("longitude")
    }
}
