/*
 * Lifecycle contract for a named feature: initialized with the app context, later stopped.
 */
package feature

import android.content.Context

interface Feature2 {

    fun initialize(appContext: Context)

    fun getName(): String

    fun onStop()
}
