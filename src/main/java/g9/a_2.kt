/*
 * Keeps one process-wide h_2 instance, built on the first request and returned unchanged after
 * that.
 */
package g9

import android.content.Context

object a_2 {
    private var b: h_2? = null
    private var c: i_2? = null

    @JvmStatic
    fun a(context: Context): h_2 = b ?: b(context)

    /** Creates the shared instance once: from the registered factory, else the application, else a default one. */
    @Synchronized private fun b(context: Context): h_2 {
        b?.let { return it }
        val result = c?.a()
            ?: (context.applicationContext as? i_2)?.a()
            ?: coil.ImageLoader(context)
        // The factory is cleared once it has been used, so it can never produce a second instance.
        c = null
        b = result
        return result
    }
}
