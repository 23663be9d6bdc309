/*
 * The device each test's application starts on, set before it starts. Its animations are off, as
 * on a tester's device, so an endless animation of a screen that one test leaves open doesn't keep
 * the main looper drawing frames in the tests after it. It has a crash handler under the app's
 * own: an exception that a background thread leaves uncaught is printed and the run goes on, where
 * the app's handlers would end the whole test process without a word.
 * META-INF/services names it to Robolectric.
 */
package com.dordavel.channel.desk.android.testing

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class TestDevice : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        Settings.Global.putFloat(null, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught in $thread:")
                e.printStackTrace()
            }
        }
    }
}
