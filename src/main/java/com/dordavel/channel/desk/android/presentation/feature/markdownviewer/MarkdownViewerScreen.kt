/*
 * Shows a markdown document in a WebView, under a navigation bar with the file name, with loading
 * and retry handled around it. The public composable collects the view model's state and one-shot
 * events, and passes Close and OpenExternalUrl on to the caller's callbacks. A bundled HTML page
 * loads first and reports readiness through a JavaScript bridge. Only after that signal does the
 * markdown get pushed into the page as a JSON payload. Links chosen in the page return through the
 * bridge's onOpenLink to the view model.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import app.button.GlobalNavigation
import app.component.LoadingBox
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.loading.LoadState
import org.json.JSONObject

@Composable
fun MarkdownViewerScreen(
    onFinish: () -> Unit,
    onOpenExternalUrl: (String) -> Unit,
    viewModel: MarkdownViewerViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState = viewModel.state.collectAsState()

    // Events are collected only while the lifecycle is at least STARTED, and collection restarts
    // if the view model or lifecycle owner changes.
    LaunchedEffect(viewModel, lifecycleOwner) {
        viewModel.events
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { event ->
                when (event) {
                    MarkdownViewerEvent.Close -> onFinish()
                    is MarkdownViewerEvent.OpenLink -> onOpenExternalUrl(event.url)
                }
            }
    }

    MarkdownViewerScreen(
        uiState = uiState.unwrapState(),
        fileName = viewModel.fileName,
        onClose = viewModel::onClose,
        onRetry = viewModel::retry,
        onOpenLink = viewModel::onLinkClicked,
    )
}

/**
 * Reading value here during composition makes the caller recompose whenever the view model's state
 * changes.
 */
@Composable
private fun State<LoadState<String>>.unwrapState(): LoadState<String> {
    return value
}

@Composable
private fun MarkdownViewerScreen(
    uiState: LoadState<String>,
    fileName: String,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onOpenLink: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colorsV3.background),
    ) {
        GlobalNavigation(
            onBackClick = onClose,
            title = {
                Text(fileName)
            },
        )

        LoadingBox(
            state = uiState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            onRetry = onRetry,
        ) { markdown ->
            MarkdownWebView(
                markdown = markdown,
                onOpenLink = onOpenLink,
            )
        }
    }
}

@Composable
private fun MarkdownWebView(
    markdown: String,
    onOpenLink: (String) -> Unit,
) {
    val context = LocalContext.current
    // Starts false and turns true only from the bridge's page-ready callback.
    val pageReady = remember { mutableStateOf(false) }
    // Remembered without keys, so the bridge keeps the first onOpenLink lambda for the life of
    // this composition.
    val bridge = remember {
        MarkdownJsBridge(
            onReady = { pageReady.setRendered(true) },
            onOpenLink = onOpenLink,
        )
    }
    // Created once per composition. JavaScript must be on for the page to render and call the
    // bridge, while file and content access are all turned off.
    val webView = remember {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            // The interface is added before the page loads, so the page's scripts can reach it.
            addJavascriptInterface(bridge, "AndroidChannelDeskBridge")
            loadUrl("file:///android_asset/markdown/index.html")
        }
    }

    // When the view leaves composition, the bridge is detached and the WebView destroyed, so
    // neither is used again.
    DisposableEffect(webView) {
        onDispose {
            webView.removeJavascriptInterface("AndroidChannelDeskBridge")
            webView.destroy()
        }
    }

    // Keyed on readiness and text, so a render runs once the page becomes ready and again whenever
    // the markdown changes.
    LaunchedEffect(pageReady.readRendered(), markdown) {
        // Rendering is only possible once the page has reported through the bridge that it is ready.
        if (!pageReady.readRendered()) return@LaunchedEffect

        // The JSONObject is written as its JSON text, which escapes the markdown so it can be
        // embedded as a JavaScript object literal.
        val payload = JSONObject()
            .put("markdown", markdown)
            .put("preset", "mark")

        // The guard skips the call if the page has not defined the emitter, instead of throwing a
        // script error.
        webView.evaluateJavascript(
            "window.ChannelDeskBridge && window.ChannelDeskBridge.__emit__ && window.ChannelDeskBridge.__emit__('renderMarkdown', $payload);",
            null,
        )
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { _: Context -> webView },
    )
}

private fun MutableState<Boolean>.readRendered(): Boolean = value

private fun MutableState<Boolean>.setRendered(value: Boolean) {
    this.value = value
}
