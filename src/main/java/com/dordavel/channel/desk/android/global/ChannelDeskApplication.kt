package com.dordavel.channel.desk.android.global

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.activity.inject.IntentInterceptorRegistry

import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.dordavel.channel.desk.android.CrashActivity
import com.dordavel.channel.desk.android.feature.app_lock.AppLockLauncher
import com.dordavel.channel.desk.android.feature.deep_link.DeepLinkActivity
import com.dordavel.channel.desk.android.feature.splash.SplashActivity
import com.dordavel.channel.desk.android.model.event.PluginOpenBus
import com.dordavel.channel.desk.android.util.mixpanel.MixpanelInitializer
import com.dordavel.channel.plugin.android.ChannelIO

import app.di2.ForegroundTracker
import app.di2.GlobalScopeHolder
import app.di2.InjectingBaseComponent
import app.di2.SlideAnimationHandler

import app.bootstrap.h_2
import app.bootstrap.i_2

import i11.z_2

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.listener.ExtendedPluginListener

import app.meet.diagnostics.MeetLogger

import app.res.ResourceIds

import sdk.SdkInitializer

import app.bootstrap2.AppInitializer

import tracker.ResumedActivityTracker

import app.util2.DeepLinkUtils
import app.util2.EmojiRegistry
import app.util2.Logger2
import app.util2.RxBus2
import app.util2.ThemeSwitcher

@Suppress("DEPRECATION")
class ChannelDeskApplication :
    InjectingBaseComponent(),
    i_2,
    LifecycleEventObserver,
    ComponentCallbacks2,
    ExtendedPluginListener {
    @Inject
    lateinit var baseOkHttpClient: z_2

    @Inject
    lateinit var appLockManager: AppLockLauncher

    @Inject
    lateinit var resumedActivityTracker: ResumedActivityTracker

    @Inject
    lateinit var meetLogger: MeetLogger

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(resumedActivityTracker)
        Logger2.initialize()
        MixpanelInitializer.initialize(this)
        ChannelIO.initialize(this)
        ChannelIO.setListener(this)
        AppInitializer.initialize(this)
        setupCrashHandling()
        EmojiRegistry.initialize()
        ThemeSwitcher.applyTheme(this, ChannelDeskPreferences.getThemeMode())
        disableRejectedException()
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(ForegroundTracker())
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
        val sdkAppKey = getString(ResourceIds.sdkAppKey)
        SdkInitializer.initialize(this, sdkAppKey)
        IntentInterceptorRegistry.register(SlideAnimationHandler())
        GlobalScopeHolder.scope.launch {
            meetLogger.sendLogs()
        }
    }

    private fun setupCrashHandling() {
        f9.a_2.a_3
            .c()
            .b(1)
            .d(true)
            .i(false)
            .j(false)
            .f(false)
            .k(false)
            .g(3000)
            .h(SplashActivity::class.java)
            .e(CrashActivity::class.java)
            .a()
    }

    override fun a(): h_2 {
        val lc = h_2.a_2(this)
        val builder = g9.b_2.a_2()
        builder.a(j9.a0_2.b_2())
        builder.a(j9.r_2.a_2())
        builder.a(j9.z_2.b_2())
        lc.i(builder.e())

        return lc
            .l(baseOkHttpClient.E().f(30, TimeUnit.SECONDS).Q(30, TimeUnit.SECONDS).d())
            .k {
                p9.c_2.a_2(this@ChannelDeskApplication).b(0.25).a()
            }.j {
                k9.a_2.a_3().b(cacheDir.resolve("image_cache")).d(0.05).a()
            }.d()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> appLockManager.refreshAppLockState()
            else -> {}
        }
    }

    override fun onUrlClicked(url: String?): Boolean {
        if (DeepLinkUtils.isDeepLink(url)) {
            runCatching { Uri.parse(url) }.onSuccess { uri ->
                Intent(this, DeepLinkActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = uri
                    startActivity(this)
                }
                return true
            }
        }
        return super.onUrlClicked(url)
    }

    override fun onPushNotificationClicked(url: String?): Boolean =
        if (isMainActivityOpen) {
            RxBus2.post(PluginOpenBus())
            true
        } else {
            false
        }

    override fun onBadgeChanged(
        unread: Int,
        alert: Int,
    ) {
        ChannelDeskPreferences.setAlertCount(alert)
        ChannelDeskPreferences.setUnreadCount(unread)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        g9.a_2.a(this).e()?.clear()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
        g9.a_2.a(this).e()?.a(level)
    }

    // Ignores RejectedExecutionException and forwards every other crash to the previous handler
    private fun disableRejectedException() {
        val originalUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val uncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { thread, throwable ->
                if (throwable is RejectedExecutionException) {
                    return@UncaughtExceptionHandler
                }
                val handler = originalUncaughtExceptionHandler
                handler?.uncaughtException(thread, throwable)
            }
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var firebaseAnalytics: FirebaseAnalytics? = null

        private var appLockActive: Boolean = false

        val application: Application
            get() = ChannelDeskLifecycleApp.appContext

        fun getSystemService(name: String): Any? = application.getSystemService(name)

        fun getFirebaseAnalytics(): FirebaseAnalytics =
            if (firebaseAnalytics == null) {
                FirebaseAnalytics.getInstance(application).also {
                    firebaseAnalytics = it
                }
            } else {
                firebaseAnalytics!!
            }

        fun isAppLockActive(): Boolean = appLockActive

        fun isProductionBuild(): Boolean = ChannelDeskLifecycleApp.appContext.isProductionBuild()

        fun launchOnMain(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = GlobalScope.launch(context, block = block)

        fun setAppLockActive(bool: Boolean) {
            appLockActive = bool
        }
    }
}
