/*
 * The crash reporting service, as this machine has it: no Firebase project. A device builds the
 * default Firebase app and Crashlytics from the google-services values and the merged manifest's
 * component registrars, neither of which this build has; here Crashlytics is there and its log
 * lines, keys and non-fatal reports go nowhere. robolectric.properties applies it.
 */
package com.dordavel.channel.desk.android.testing

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(FirebaseCrashlytics::class)
class CrashReportsOffline {

    @Implementation
    protected fun log(message: String) {}

    @Implementation
    protected fun recordException(throwable: Throwable) {}

    @Implementation
    protected fun setUserId(identifier: String) {}

    @Implementation
    protected fun setCustomKey(key: String, value: String) {}

    @Implementation
    protected fun setCustomKey(key: String, value: Boolean) {}

    @Implementation
    protected fun setCustomKey(key: String, value: Int) {}

    @Implementation
    protected fun setCustomKey(key: String, value: Long) {}

    @Implementation
    protected fun setCustomKeys(keysAndValues: CustomKeysAndValues) {}

    companion object {
        private val offline: FirebaseCrashlytics by lazy {
            ReflectionHelpers.callConstructor(
                FirebaseCrashlytics::class.java,
                ClassParameter.from(CrashlyticsCore::class.java, null),
            )
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseCrashlytics = offline
    }
}
