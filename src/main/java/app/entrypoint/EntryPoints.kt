/*
 * Looks up a typed entry point by passing either an activity or a context's application context to
 * one shared resolver; both helpers are static for Java callers.
 */
package app.entrypoint

import android.app.Activity
import android.content.Context

object EntryPoints {

    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T {
        return mq0.a_2.a(activity, entryPoint)
    }

    // Resolves the entry point from the application component.
    @JvmStatic
    fun <T> fromContext(context: Context, entryPoint: Class<T>): T {
        return mq0.a_2.a(pq0.a_2.a(context.applicationContext), entryPoint)
    }
}
