/*
 * Renders an article in Compose from the ArticleViewModel's state. That state selects a loading
 * view, a removed-article view, or a navigation bar above a WebView preview. In the Revisions
 * state it can also show a language-selection or link-copy bottom sheet. The WebView is built once
 * inside AndroidView and stored in a MutableState. Once the view exists and the account value is
 * non-null, a LaunchedEffect loads the preview URL with an X-Account header, and the view is
 * destroyed on dispose. Link taps in the page arrive through ArticleLinkBridge and open an
 * article, a FAQ or an in-app web page. The internal helpers at the end let ArticleWebViewClient
 * choose which requests to proxy through OkHttp and rewrite their CORS headers.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import article.launcher.ArticleLauncher
import document.component.PublishedStateBadge
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.document.spaceselection.ArticleLinkCopyBottomSheet
import app.util2.Clipboard
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.deep_link.DocumentArticleLink
import com.dordavel.channel.desk.android.model.deep_link.DocumentFaqLink
import app.component.HorizontalSpacer
import app.component.DefaultProgressContent as LoadingScreen
import app.extensions.findActivity
import app.util2.VideoMediaSourceFactory
import dagger.hilt.android.EntryPointAccessors
import app.faq.launch.FaqLauncherFactory
import app.icons.Globe
import app.icons.Link
import java.util.Locale
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.button.GlobalNavigation
import app.di2.allowedHosts
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import app.ui.text.Translations
import app.ui.text.resolveString
import app.ui.text.localizedString as translatedString
import app.web.WebPageBuilder

/**
 * Shows the article preview in a WebView whose load waits on two things. The factory must first
 * have created the view, and accountId must then be non-null; the URL loads only after both.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun ArticleWebView(
    url: String,
    accountId: String?,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // 프리뷰(인스펙션 모드)에서는 WebView 대신 배경만 표시
    if (LocalInspectionMode.current) {
        // Previews draw only a skeleton-coloured box and return before the WebView or the Hilt
        // entry point is touched.
        Box(modifier = Modifier.background(ChannelTheme.colors.skeleton).fillMaxSize())
        return
    }

    // The theme colour is read during composition and converted to an ARGB int, because
    // WebView.setBackgroundColor takes an Android colour int.
    val backgroundColor = ChannelTheme.colors.layerOne.toArgb()
    val context = LocalContext.current
    // The first composition sees null here. When the factory assigns the view, the LaunchedEffect
    // key changes and the load effect runs again with a real WebView.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // The OkHttp client comes from the application-level Hilt entry point and is cached per
    // context. It is handed to ArticleWebViewClient to proxy intercepted requests.
    val okHttpClient = remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, VideoMediaSourceFactory.HttpClientProvider::class.java).client
    }
    // Keyed on Unit, so this is set up once when the composable enters composition. Clearing the
    // state after destroy keeps the destroyed view from being loaded again.
    DisposableEffect(Unit) {
        onDispose {
            peekWebView(webViewState)?.destroy()
            assignWebView(webViewState, null)
        }
    }

    // Lets the running effect read the latest accountId without restarting whenever the account
    // value changes.
    val accountState = rememberUpdatedState(accountId)
    // URL 또는 WebView 가 바뀌면 계정 값이 준비된 뒤 URL 로드
    LaunchedEffect(url, peekWebView(webViewState)) {
        // The effect returns here if the factory has not run yet; it is relaunched once the view
        // is stored.
        val webView = peekWebView(webViewState) ?: return@LaunchedEffect
        // Suspends until the account is non-null and takes the first such value. For example, with
        // null then "abc", the load waits and then sends X-Account: abc. A later account change
        // does not reload unless the url or view key changes.
        val account = snapshotFlow { accountState.value }.filterNotNull().first()
        webView.loadUrl(url, mapOf("X-Account" to account))
    }
    // AndroidView calls the factory only once. The backgroundColor and onLinkClick baked into the
    // WebView are therefore those from the first composition.
    AndroidView(
        factory = { factoryContext ->
            createWebViewLayout(backgroundColor, onLinkClick, okHttpClient, factoryContext, webViewState)
        },
        modifier = modifier,
    )
}

private fun peekWebView(webViewState: MutableState<WebView?>) = webViewState.value

private fun assignWebView(webViewState: MutableState<WebView?>, view: WebView?) {
    webViewState.value = view
}

/**
 * Builds a FrameLayout around a configured WebView. Storing that WebView in webViewState is what
 * triggers ArticleWebView's load effect.
 */
private fun createWebViewLayout(
    backgroundColor: Int,
    onLinkClick: (String) -> Unit,
    okHttpClient: OkHttpClient,
    it: Context,
    webViewState: MutableState<WebView?>
): FrameLayout =
    FrameLayout(it).apply {
        val webView = WebView(it).apply {
            settings.apply {
                // JavaScript is required for the page and for the link-click script that
                // ArticleWebViewClient injects in onPageFinished.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                // File access and file-URL cross-origin access are turned off, while
                // content-provider access stays on.
                allowFileAccess = false
                builtInZoomControls = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                // Strips the "; wv" token from the default user agent, so a UA containing "(Linux;
                // Android 14; wv)" becomes "(Linux; Android 14)".
                userAgentString = userAgentString.replace("; wv", "")
                loadsImagesAutomatically = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccessFromFileURLs = false
                // Compatibility mode lets the WebView load some HTTP subresources on HTTPS pages.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                allowContentAccess = true
                // Media does not start playing until the user interacts with the page.
                mediaPlaybackRequiresUserGesture = true
                setNeedInitialFocus(false)
                setSupportMultipleWindows(false)
            }

            // Clips the drawn page content to the view's outline.
            clipToOutline = true

            setBackgroundColor(backgroundColor)
            isVerticalScrollBarEnabled = false

            // Exposes the bridge as window.Android, which is the name the injected click script
            // calls.
            addJavascriptInterface(ArticleLinkBridge(onLinkClick), "Android")

            webChromeClient = WebChromeClient()
            // Requests from this WebView pass through the OkHttp-backed client before the WebView
            // fetches them itself.
            webViewClient = ArticleWebViewClient(okHttpClient)
            assignWebView(webViewState, this)
        }
        // The WebView fills the whole container.
        addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

/**
 * Collects the view model state and draws any bottom sheet before the main content. The sheet and
 * the content are selected independently from the same state.
 */
@Composable
fun ArticleScreen(
    channelId: String,
    managerId: String,
    onBackPressed: () -> Unit,
    viewModel: ArticleViewModel = viewModel(),
) {
    val context = LocalContext.current
    val activity = context.findActivity()

    val articleContentState by viewModel.uiState.collectAsState()

    // Only the Revisions state carries a sheet; every other state yields null, so no sheet is
    // shown.
    when (val bottomSheet = (articleContentState as? ArticleState.Revisions)?.bottomSheetState) {
        is ArticleState.ArticleSheetState.LanguageSelection ->
            LanguageSelectionBottomSheet(
                selectedLanguage = bottomSheet.selectedLanguage,
                defaultLanguage = bottomSheet.defaultLanguage,
                languages = bottomSheet.supportedLanguages,
                disabledLanguages = bottomSheet.disabledLanguages,
                onLanguageClick = { viewModel.changeLanguageOfArticle(it.code) },
                onDisabledLanguageClick = {
                    Toast.show(context, Translations.document.article.language.unavailable.key.resolveString(context))
                },
                onDismissRequest = {
                    viewModel.dismissBottomSheet()
                },
            )

        is ArticleState.ArticleSheetState.CopyLinkBottomSheet ->
            ArticleLinkCopyBottomSheet(
                onDismissRequest = {
                    viewModel.dismissBottomSheet()
                },
                onPublishedLinkButtonClick = {
                    copyToClipboard(context, bottomSheet.publishedUrl)
                    viewModel.dismissBottomSheet()
                },
                onDeskLinkButtonClick = {
                    copyToClipboard(context, bottomSheet.deskArticleLink)
                    viewModel.dismissBottomSheet()
                },
            )

        // Both Hide and the null case draw nothing.
        ArticleState.ArticleSheetState.Hide, null -> {}
    }

    when (articleContentState) {
        ArticleState.Loading -> LoadingScreen()

        ArticleState.Removed -> RemovedArticleScreen(onBackPressed)

        is ArticleState.Revisions, is ArticleState.SpecificRevision -> {
            // The fresh session JWT is passed down as the account value, and the WebView load
            // waits until it is non-null.
            val accountId by viewModel.freshSessionJwt.collectAsState()
            // isLoaded is true only for Revisions, which controls whether the language button
            // appears. hidesLinkCopy is true only for a SpecificRevision whose hideLinkButton is
            // true.
            ArticleScreenContent(
                title = articleContentState.title,
                publishedState = articleContentState.publishedState,
                url = articleContentState.previewLink,
                accountId = accountId,
                isLoaded = articleContentState is ArticleState.Revisions,
                hidesLinkCopy = (articleContentState as? ArticleState.SpecificRevision)?.hideLinkButton == true,
                onLinkCopyClick = {
                    when (val state = articleContentState) {
                        is ArticleState.Revisions -> viewModel.showLinkCopyBottomSheet()
                        is ArticleState.SpecificRevision -> copyToClipboard(context, state.publishedUrl)
                        // The state is read at click time, so these cases copy nothing.
                        ArticleState.Removed, ArticleState.Loading -> {}
                    }
                },
                onLanguageClick = { viewModel.showLanguageSelectionBottomSheet() },
                onLinkClick = { url ->
                    val parsedArticle = DocumentArticleLink.parse(url)

                    if (parsedArticle != null) {
                        // Article links open a new article screen for the parsed space and
                        // article. The return skips the FAQ and web-page checks.
                        ArticleLauncher
                            .createLaunchBuilder(context, channelId, managerId)
                            .start(
                                ArticleRevision.Revisions(
                                    spaceId = parsedArticle.spaceId,
                                    articleId = parsedArticle.articleId
                                )
                            )

                        return@ArticleScreenContent
                    }

                    val parsedFaq = DocumentFaqLink.parse(url)
                    if (parsedFaq != null) {
                        // FAQ links open the FAQ screen for the parsed space and FAQ ids.
                        FaqLauncherFactory.createLauncher(context, channelId, managerId)
                            .start(parsedFaq.spaceId, parsedFaq.faqId)

                        return@ArticleScreenContent
                    }

                    activity?.let {
                        // Any other link opens as a web page, but only when the context resolves
                        // to an activity; otherwise the tap is ignored.
                        WebPageBuilder(activity)
                            .url(url)
                            .show()
                    }
                },
                onBackPressed = onBackPressed,
            )
        }
    }
}

/**
 * Lays out the navigation bar (title, publish badge, action buttons) above a full-size article
 * WebView.
 */
@Composable
private fun ArticleScreenContent(
    title: String?,
    publishedState: PublishedState,
    url: String,
    accountId: String?,
    isLoaded: Boolean,
    hidesLinkCopy: Boolean,
    onLinkCopyClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null title falls back to the translated untitled text, drawn in the
                    // secondary colour to mark it as a placeholder.
                    Title(
                        text = title ?: translatedString(Translations.document.article.untitled.key),
                        modifier = Modifier.weight(1f, fill = false),
                        color = when (title != null) {
                            true -> ChannelTheme.colors.textPrimary
                            false -> ChannelTheme.colors.textSecondary
                        },
                    )
                    HorizontalSpacer(6.dp)
                    PublishedStateBadge(publishedState)
                }
            },
            actions = {
                if (isLoaded) {
                    // The language button appears only once the full revision list is loaded.
                    button(icon = ChannelIcons.Globe.imageVector, onClick = onLanguageClick)
                }
                if (!hidesLinkCopy) {
                    // The link button stays visible unless a specific revision asks to hide it.
                    button(icon = ChannelIcons.Link.imageVector, onClick = onLinkCopyClick)
                }
            },
        )
        ArticleWebView(
            url = url,
            accountId = accountId,
            onLinkClick = onLinkClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Shown when the article is removed: a navigation bar and a centred translated notice.
 */
@Composable
private fun RemovedArticleScreen(onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = ArticleComposableLambda.navigationTitle,
        )
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = translatedString(Translations.document.article.removed.key),
                color = ChannelTheme.colors.textSecondary,
                fontSize = 16.sp
            )
        }
    }
}

/**
 * Copies the text, then shows the copied toast.
 */
private fun copyToClipboard(context: Context, text: String) {
    Clipboard.copyText(context, text)
    Toast.showCopied(context)
}

// 원본 응답 헤더에서 CORS/캐시 헤더를 빼고, 요청 Origin 기준으로 다시 지정
internal fun Response.toCorsHeaders(originUrl: String): Map<String, String> = buildMap {
    // Copies every header except Access-Control-* and Cache-Control, compared case-insensitively.
    // Repeated names end up keeping their last value in the map.
    for ((name, value) in headers) {
        if (!name.startsWith("Access-Control-", ignoreCase = true) &&
            !name.equals("Cache-Control", ignoreCase = true)
        ) {
            put(name, value)
        }
    }
    // Marks each proxied response as not to be stored.
    put("Cache-Control", "no-store")
    // Echoes the request's Origin value back as the allowed origin.
    put("Access-Control-Allow-Origin", originUrl)
    put("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS, PATCH")
    // X-Account is listed so pages may send the account header that ArticleWebView adds.
    put("Access-Control-Allow-Headers", "Content-Type, Authorization, X-Requested-With, X-Account")
    put("Access-Control-Allow-Credentials", "true")
}

/**
 * Supplies a reason phrase when the response message is blank. Exact codes are checked before
 * ranges, so 404 gives "Not Found", 418 gives "Client Error", and 700 gives "Unknown".
 */
internal fun reasonPhraseOf(statusCode: Int): String = when (statusCode) {
    200 -> "OK"
    201 -> "Created"
    204 -> "No Content"
    206 -> "Partial Content"
    301 -> "Moved Permanently"
    302 -> "Found"
    304 -> "Not Modified"
    400 -> "Bad Request"
    401 -> "Unauthorized"
    403 -> "Forbidden"
    404 -> "Not Found"
    500 -> "Internal Server Error"
    502 -> "Bad Gateway"
    503 -> "Service Unavailable"
    in 100 until 200 -> "Informational"
    in 200 until 300 -> "Success"
    in 300 until 400 -> "Redirection"
    in 400 until 500 -> "Client Error"
    in 500 until 600 -> "Server Error"
    else -> "Unknown"
}

// 서비스 도메인 밖의 요청과 제외 대상 호스트는 가로채지 않음
internal fun WebResourceRequest.shouldBypassInterception(): Boolean {
    // The host is lowercased with the root locale; a URL without a host becomes "" and so falls
    // outside the domain check.
    val host = url.host?.lowercase(Locale.ROOT) ?: ""
    // Hosts outside service.example and its subdomains bypass interception. For example,
    // cdn.other.net returns true, while a.service.example goes on to the next check.
    if (host != "service.example" && !host.endsWith(".service.example")) {
        return true
    }
    // Hosts inside the domain are intercepted unless they appear in allowedHosts.
    return allowedHosts.contains(host)
}

internal fun WebResourceRequest.toOkHttpRequest(): Request {
    // Copies every header the WebView attached to the request.
    val builder = Request.Builder().url(url.toString())
    for ((key, value) in requestHeaders) {
        builder.addHeader(key, value)
    }
    // addHeader appends, so an existing Cache-Control from the WebView is sent alongside this one.
    builder.addHeader("Cache-Control", "no-cache")
    return builder.build()
}
