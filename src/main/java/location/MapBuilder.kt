/*
 * Opens the map screen (MapActivity) at the given coordinates; the screen closes itself when a
 * coordinate is missing.
 */
package location

import android.app.Activity
import app.state.MapState
import com.dordavel.channel.desk.android.feature.map.MapActivity
import intentbuilder.BaseIntentBuilder

class MapBuilder(activity: Activity) :
    BaseIntentBuilder<MapBuilder, MapState>(activity, MapActivity::class.java, MapState()) {
    fun withLatitude(latitude: Double?): MapBuilder {
        model.setLocation(latitude, model.longitude())
        return this
    }

    fun withLongitude(longitude: Double?): MapBuilder {
        model.setLocation(model.latitude(), longitude)
        return this
    }
}
