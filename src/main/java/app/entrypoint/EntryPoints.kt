/*
 * Looks up a typed entry point by passing either an activity or a context's application context to
 * one shared resolver; both helpers are static for Java callers.
 */
package app.entrypoint

import android.app.Activity
import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPoints {

    @JvmStatic
    fun <T> fromActivity(activity: Activity, entryPoint: Class<T>): T {
        return EntryPoints.get(activity, entryPoint)
    }

    // Resolves the entry point from the application component.
    @JvmStatic
    fun <T> fromContext(context: Context, entryPoint: Class<T>): T {
        return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
    }
}
