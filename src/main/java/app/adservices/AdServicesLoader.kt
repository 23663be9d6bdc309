/*
 * Calls a factory with a context, turning a missing-class error into a debug log and a null
 * result; any other throwable still propagates to the caller.
 */
package app.adservices

import android.content.Context
import android.util.Log
import kotlin.jvm.functions.Function1 as OneArgFunction

object AdServicesLoader {
    fun <T> invokeSafely(context: Context, tag: String, manager: OneArgFunction<in Context, out T>): T? {
        try {
            return manager.invoke(context)
        } catch (e: NoClassDefFoundError) {
            Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=${AdServicesVersion.version()}")
        }
        return null
    }
}
