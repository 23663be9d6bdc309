/*
 * Sets up the application process: it starts logging, analytics, SDK, crash, emoji, theme and
 * Kakao services at launch, observes the process lifecycle to refresh the app lock when the app
 * goes to the background, and supplies Coil's shared image loader. As the plugin listener, it
 * routes web app link clicks into DeepLinkActivity, turns push clicks into a PluginOpenBus event
 * while the main activity is open, and stores badge counts in preferences. On memory pressure it
 * trims both the Glide and the Coil memory caches. The companion exposes process-wide helpers and
 * two pieces of static state: a lazily created FirebaseAnalytics instance and an app lock flag.
 */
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

import cat.ereza.customactivityoncrash.config.CaocConfig

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.decode.VideoFrameDecoder
import coil.disk.DiskCache
import coil.memory.MemoryCache

import okhttp3.OkHttpClient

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

import com.kakao.sdk.common.KakaoSdk

import app.bootstrap2.AppInitializer

import dalriro.ActivityTracker

import app.util2.DeepLinkUtils
import app.util2.EmojiRegistry
import app.util2.Logger2
import app.util2.RxBus2
import app.util2.ThemeSwitcher

@Suppress("DEPRECATION")
class ChannelDeskApplication :
    InjectingBaseComponent(),
    ImageLoaderFactory,
    LifecycleEventObserver,
    ComponentCallbacks2,
    ExtendedPluginListener {
    @Inject
    lateinit var baseOkHttpClient: OkHttpClient

    @Inject
    lateinit var appLockManager: AppLockLauncher

    @Inject
    lateinit var resumedActivityTracker: ActivityTracker

    @Inject
    lateinit var meetLogger: MeetLogger

    override fun onCreate() {
        super.onCreate()
        // The injected lateinit fields must be assigned by the time onCreate reads them; reading
        // one earlier throws UninitializedPropertyAccessException.
        registerActivityLifecycleCallbacks(resumedActivityTracker)
        Logger2.instance.configureFromResources()
        MixpanelInitializer.initialize(this)
        ChannelIO.initialize(this)
        ChannelIO.setListener(this)
        AppInitializer.install(this)
        setupCrashHandling()
        EmojiRegistry.init()
        ThemeSwitcher.apply(this, ChannelDeskPreferences.getThemeMode())
        // Runs after setupCrashHandling, so the wrapper installed here captures whatever default
        // handler exists at that moment and forwards everything except RejectedExecutionException
        // to it.
        disableRejectedException()
        // Both observers get process-level events; ON_STOP arrives only when no activity of the
        // app is started anymore, not on each screen change.
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(ForegroundTracker())
        ProcessLifecycleOwner
            .get()
            .lifecycle
            .addObserver(this)
        val sdkAppKey = getString(ResourceIds.sdkAppKey)
        KakaoSdk.init(this, sdkAppKey)
        IntentInterceptorRegistry.register(SlideAnimationHandler())
        // Sending logs runs as a coroutine, so onCreate returns without waiting for it.
        GlobalScopeHolder.scope.launch {
            meetLogger.sendLogs()
        }
    }

    private fun setupCrashHandling() {
        // Crashes at most 3000 ms (3 seconds) apart are treated as one crash loop; the error
        // screen is CrashActivity, and a restart begins at SplashActivity.
        CaocConfig.Builder
            .create()
            .backgroundMode(1)
            .enabled(true)
            .showErrorDetails(false)
            .showRestartButton(false)
            .logErrorOnRestart(false)
            .trackActivities(false)
            .minTimeBetweenCrashesMs(3000)
            .restartActivity(SplashActivity::class.java)
            .errorActivity(CrashActivity::class.java)
            .apply()
    }

    /**
     * Coil calls this once, the first time the shared loader is needed, which may be inside
     * onLowMemory or onTrimMemory below.
     */
    override fun newImageLoader(): ImageLoader {
        val lc = ImageLoader.Builder(this)
        val builder = ComponentRegistry.Builder()
        // Registering these decoders lets a single loader handle video frames, animated images
        // through ImageDecoder, and SVG files.
        builder.add(VideoFrameDecoder.Factory())
        builder.add(ImageDecoderDecoder.Factory())
        builder.add(SvgDecoder.Factory())
        lc.components(builder.build())

        // newBuilder keeps the injected client's configuration and only overrides the two timeouts
        // with 30 seconds each.
        return lc
            .okHttpClient(baseOkHttpClient.newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .memoryCache {
                // 0.25 is a fraction, so up to a quarter of the memory Coil considers available
                // goes to decoded images.
                MemoryCache.Builder(this@ChannelDeskApplication).maxSizePercent(0.25).build()
            }.diskCache {
                // maxSizePercent(0.05) caps the disk cache at 5 percent of the space available for
                // the image_cache folder under cacheDir.
                DiskCache.Builder().directory(cacheDir.resolve("image_cache")).maxSizePercent(0.05).build()
            }.build()
    }

    /**
     * Every event except ON_STOP is ignored, so the app lock state is refreshed only when the app
     * moves to the background.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> appLockManager.refreshAppLockState()
            else -> {}
        }
    }

    override fun onUrlClicked(url: String?): Boolean {
        if (DeepLinkUtils.isWebAppUrl(url)) {
            // Uri.parse runs inside runCatching, so a parse failure falls through to super; the
            // return inside onSuccess leaves onUrlClicked itself, because onSuccess is inline.
            runCatching { Uri.parse(url) }.onSuccess { uri ->
                Intent(this, DeepLinkActivity::class.java).apply {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context, not from an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = uri
                    startActivity(this)
                }
                return true
            }
        }
        return super.onUrlClicked(url)
    }

    /**
     * Returns true after posting the event only when isMainActivityOpen holds; otherwise it
     * returns false and posts nothing.
     */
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
        // alert is written through setScrollPosition and unread through setFontScale; nothing is
        // read back here.
        ChannelDeskPreferences.setScrollPosition(alert)
        ChannelDeskPreferences.setFontScale(unread)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
        Coil.imageLoader(this).memoryCache?.clear()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).trimMemory(level)
        // memoryCache is nullable on Coil's loader, so the trim is skipped when no memory cache is
        // configured.
        Coil.imageLoader(this).memoryCache?.trimMemory(level)
    }

    // Ignores RejectedExecutionException and forwards every other crash to the previous handler
    private fun disableRejectedException() {
        // Captured once, at install time; if it is null, non-rejected throwables reach no handler
        // at all.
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

        /**
         * Built on first call from the application context, then the cached instance is returned
         * on every later call.
         */
        fun getFirebaseAnalytics(): FirebaseAnalytics =
            if (firebaseAnalytics == null) {
                FirebaseAnalytics.getInstance(application).also {
                    firebaseAnalytics = it
                }
            } else {
                firebaseAnalytics!!
            }

        /**
         * A plain static flag; only setAppLockActive changes it, and nothing else in this class
         * reads it.
         */
        fun isAppLockActive(): Boolean = appLockActive

        /**
         * True while any of the app's activities is started, as the process lifecycle reports it.
         */
        val isInForeground: Boolean
            get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

        fun isProductionBuild(): Boolean = ChannelDeskLifecycleApp.appContext.isProductionBuild()

        /**
         * Runs in GlobalScope with the caller's context, so the caller's context decides the
         * dispatcher, and the returned Job is the only handle for cancelling it.
         */
        fun launchOnMain(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job = GlobalScope.launch(context, block = block)

        fun setAppLockActive(bool: Boolean) {
            appLockActive = bool
        }
    }
}
