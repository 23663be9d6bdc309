/*
 * Shows a static map image for the coordinates held in MapState. onCreate sets the navigation
 * title and returns false when either coordinate is missing. Otherwise it waits for the image
 * view's first layout, so the view's measured size can shape the Glide request.
 * MapImageLoadListener hides the progress indicator on success and failure alike, and onDestroy
 * clears the view's request.
 */
package com.dordavel.channel.desk.android.feature.map

import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import app.activity.base.BaseNavigationActivity
import app.extensions.GlideProvider
import app.state.MapState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dordavel.channel.desk.android.databinding.ActivityMapBinding
import java.util.Locale
import kotlin.math.min

class MapActivity : BaseNavigationActivity<ActivityMapBinding>() {

    override val navigationState2 get() = navigationState
    val navigationState: MapState
        get() = mapState

    private val mapState: MapState = MapState()

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().setTitle(resolveString(Defaults.map().title(), this))

        val lat = navigationState.latitude()
        val lon = navigationState.longitude()

        // Without both coordinates, no layout listener or image request is set up.
        if (lat == null || lon == null) {
            return false
        }

        dismissKeyboard()

        binding.imageView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first callback so that only one request is built;
                // without this, every later layout would start a new load.
                binding.imageView.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                // Pixels become dp before the cap is applied: a 1080 px wide view at density 3.0
                // gives a width of 360, while 4000 px at density 2.0 gives 2000, which is capped
                // to 1280. Locale.US keeps a dot as the decimal separator.
                val density = resources.displayMetrics.density
                // Nothing loads when getGlide returns null, and the URL path puts longitude before
                // latitude.
                GlideProvider.getGlide(this@MapActivity)?.let { glideRequestManager ->
                    // Static map centered on the location, sized to the view in dp and capped at 1280
                    val url = String.format(
                        Locale.US,
                        "https://api.maps-host.example/desk/mapbox/%.4f,%.4f?width=%d&height=%d&zoom=9",
                        lon,
                        lat,
                        min((binding.imageView.width / density).toInt(), 1280),
                        min((binding.imageView.height / density).toInt(), 1280)
                    )

                    glideRequestManager.load(url)
                        ?.centerCrop()
                        ?.dontAnimate()
                        ?.diskCacheStrategy(DiskCacheStrategy.NONE)
                        ?.addListener(MapImageLoadListener(this@MapActivity))
                        ?.into(binding.imageView)
                }
            }
        })
        return true
    }

    override fun onDestroy() {
        // Clearing through Glide cancels any pending load for the view before the activity is torn
        // down.
        GlideProvider.getGlide(this)?.clear(binding.imageView)
        super.onDestroy()
    }

    class MapImageLoadListener(
        private val activity: MapActivity
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the drawable on the view as usual.
            activity.hideProgress()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Progress is hidden on failure too, so the indicator does not stay up after a failed
            // load.
            activity.hideProgress()
            return false
        }
    }
}
