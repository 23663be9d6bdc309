/*
 * Wraps Glide.with so that any exception it throws becomes a null RequestManager. Callers chain
 * with ?. and skip loading in that case.
 */
package app.extensions

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideProvider {
    fun getGlide(context: Context): RequestManager? {
        return try {
            Glide.with(context)
        } catch (e: Exception) {
            null
        }
    }

    fun getGlideFromView(view: View): RequestManager? = getGlide(view.context)
}
