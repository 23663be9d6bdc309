/*
 * Starts the map screen from a plain host activity through MapBuilder and checks whether it stays
 * open and what its navigation state holds.
 */
package com.dordavel.channel.desk.android.feature.map

import android.app.Activity
import location.MapBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapActivityTest {

    /**
     * Builds the map intent from the host and checks its target class before the real MapActivity
     * is created from it.
     */
    private fun openMap(build: MapBuilder.() -> MapBuilder): MapActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MapBuilder(host).build().start()
        val intent = shadowOf(host).nextStartedActivity
        // A wrong target class fails here, before the activity is built.
        assertEquals(MapActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
    }

    @Test
    fun opensAtTheCoordinatesItWasGiven() {
        val map = openMap { withLatitude(37.5665).withLongitude(126.978) }

        assertFalse(map.isFinishing)
        assertEquals(37.5665, map.navigationState.latitude())
        assertEquals(126.978, map.navigationState.longitude())
    }

    @Test
    fun closesWhenACoordinateIsMissing() {
        assertTrue(openMap { withLatitude(37.5665) }.isFinishing)
    }
}
