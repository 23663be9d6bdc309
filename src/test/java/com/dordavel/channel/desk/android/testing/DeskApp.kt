/*
 * The running app in a test: the Application the manifest names, its component, a signed-in
 * account stored the way the app keeps one, and view models made as the app's screens make them
 * (Hilt's activity factory over the application's component, the screen's extras as arguments);
 * waits on the main looper, and the texts a screen shows.
 *
 * Compose's main dispatcher outlives a test. When a test ends just after it posted a message to run
 * its tasks or asked for the next frame, the looper's queue and the frame request are dropped, and
 * the dispatcher, still marked as having posted them, posts none again: every later screen would
 * draw but run no effect. The waits first run what it holds and ask for its next frame again.
 */
package com.dordavel.channel.desk.android.testing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.startup.InitializationProvider
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

object DeskApp {
    val application: ChannelDeskApplication
        get() = RuntimeEnvironment.getApplication() as ChannelDeskApplication

    val component: AppComponent
        get() = application.generatedComponent() as AppComponent

    /**
     * The session JWT (as the server's X-Account header carries it) and the account id, as sign-in stores them;
     * also in ChannelDeskPreferences, which keeps the store of the first test that touched it in this JVM.
     */
    fun signIn(accountId: String) {
        val payload = "{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray()
        val flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        val jwt = "e30." + Base64.encodeToString(payload, flags) + ".sig"
        for (store in listOf(component.getPreferenceStore(), ChannelDeskPreferences)) {
            store.setAppLocale(jwt)
            store.setAppVersion(accountId)
        }
    }

    /** A screen whose arguments (its intent's extras) are [arguments]. */
    fun screen(vararg arguments: Pair<String, Any?>): ViewModelHost {
        // The manifest's startup provider, which a device runs before the first screen.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${application.packageName}.androidx-startup")
        val intent = Intent(application, ViewModelHost::class.java).putExtras(bundleOf(*arguments))
        return Robolectric.buildActivity(ViewModelHost::class.java, intent).setup().get()
    }

    inline fun <reified VM : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): VM =
        screen(*arguments).viewModel()
}

/** A screen as the app's Hilt activities are built; its view models come from the application's component. */
class ViewModelHost : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    inline fun <reified VM : ViewModel> viewModel(): VM = ViewModelProvider(this)[VM::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.savedStateHandleHolder.let { if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras) }
    }
}

/**
 * Collects the flow on the main thread (as a screen does), runs the main looper, and returns the
 * first value [until] accepts; fails with the last value after [seconds]. The flows [alongside] are
 * collected meanwhile, one after another, as a screen's other parts subscribe.
 */
fun <T> StateFlow<T>.await(seconds: Long = 30, alongside: List<Flow<*>> = emptyList(), until: (T) -> Boolean): T {
    runComposeDispatcher()
    val collecting = CoroutineScope(Dispatchers.Main.immediate).launch {
        launch { collect {} }
        alongside.forEachIndexed { index, flow ->
            launch {
                delay(300L * (index + 1))
                flow.collect {}
            }
        }
    }
    try {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val current = value
            if (until(current)) return current
            if (System.currentTimeMillis() > end) throw AssertionError("still $current after ${seconds}s")
            Thread.sleep(20)
        }
    } finally {
        collecting.cancel()
    }
}

/** A tap on a shown view lands on the nearest view under it that takes clicks. */
fun tap(view: View) {
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    checkNotNull(target) { "nothing under the view takes a tap" }.performClick()
}

/** Runs the main looper (its clock too) until value gives something, for up to [seconds]. */
fun <T : Any> awaitMain(seconds: Long = 20, value: () -> T?): T {
    runComposeDispatcher()
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

private fun runComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (callback as Runnable).run()
    dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}

/** The texts a window shows: its text views' and its Compose nodes', once its Compose roots are laid out (Robolectric doesn't draw, which lays out a changed tree). */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> view.measureAndLayoutForTest().let { shownTexts(view.semanticsOwner.unmergedRootSemanticsNode) }
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The views of [type] in [view]'s tree, [view] itself first. */
fun <T : View> viewsOf(view: View, type: Class<T>): List<T> = when {
    type.isInstance(view) -> listOf(type.cast(view)!!)
    view is ViewGroup -> (0 until view.childCount).flatMap { viewsOf(view.getChildAt(it), type) }
    else -> emptyList()
}

/** A window's Compose nodes, all of them, once its Compose roots are laid out. */
fun semanticsNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> view.measureAndLayoutForTest().let { allNodes(view.semanticsOwner.unmergedRootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the action of the node that shows [text] on the screen or a dialog over it, or of the
 * nearest one around it that has it, once it shows.
 */
fun act(activity: Activity, text: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
    val roots = { listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView } }
    val node = runCatching { awaitMain { roots().flatMap { semanticsNodes(it) }.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } } }
        .getOrElse { throw AssertionError("no $text in ${roots().flatMap { shownTexts(it) }} ($it)", it) }
    generateSequence(node) { it.parent }.first { it.config.contains(action) }.config[action].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

private fun shownTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { shownTexts(it) }
