/*
 * Tracks whether the app is in the foreground by counting started activities, and whether
 * MainActivity is alive, using lifecycle callbacks it registers on itself in onCreate. The first
 * started activity publishes AppStarted on RxBus2 and turns the app lock on. When the count drops
 * back to zero, it turns the lock off and publishes AppStopped.
 */
package com.dordavel.channel.desk.android.global

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.BaseApplication
import app.util2.RxBus2
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.enumerate.ChannelEvent
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.event.ChannelEventBus
import java.util.TimeZone

open class ChannelDeskLifecycleApp : BaseApplication(), Application.ActivityLifecycleCallbacks {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: ChannelDeskLifecycleApp
    }

    /**
     * The count rises in onActivityStarted and falls in onActivityStopped. Moving from screen A to
     * B starts B (count 2) before A stops (count 1), so no stop event fires between screens.
     */
    private var startedActivityCount = 0
    private var mainActivityOpen = false
    val isMainActivityOpen get() = mainActivityOpen

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when(activity) {
            is MainActivity -> mainActivityOpen = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if(startedActivityCount == 1) {
            RxBus2.post(ChannelEventBus(ChannelEvent.AppStarted))
        }
        if(startedActivityCount >= 1) {
            ChannelDeskApplication.setAppLockActive(true)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when(activity) {
            is MainActivity -> {
                // A pause without isFinishing, such as going to the background, keeps the flag
                // true.
                if(activity.isFinishing) mainActivityOpen = false
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if(startedActivityCount == 0) {
            ChannelDeskApplication.setAppLockActive(false)
            RxBus2.post(ChannelEventBus(ChannelEvent.AppStopped))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onCreate() {
        super.onCreate()
        // rawOffset leaves out daylight-saving shifts.
        TimeUtils2.setTimeZoneOffset(TimeZone.getDefault().rawOffset)
        registerActivityLifecycleCallbacks(this)
        appContext = this
    }
}
