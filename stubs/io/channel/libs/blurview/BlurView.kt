/*
 * Stand-in for the BlurView library (a view that draws a blurred copy of what lies behind it),
 * which no registry here serves: the members the plug-in calls. It blurs nothing: the view shows a
 * translucent white backdrop over the content, and the setup calls do nothing.
 */
package io.channel.libs.blurview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

/** The RenderScript blur the library offers; here it only names the algorithm. */
class RenderScriptBlur(context: Context) : BlurAlgorithm

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.argb(0xE6, 0xFF, 0xFF, 0xFF))
    }

    fun setupWith(root: ViewGroup?): BlurView = this

    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurView = this

    fun setBlurRadius(radius: Float): BlurView = this

    fun setBlurAutoUpdate(enabled: Boolean): BlurView = this

    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurView = this
}
