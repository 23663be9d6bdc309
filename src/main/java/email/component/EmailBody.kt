/*
 * Shows an email's HTML body in a WebView that sizes to its content. A tapped link, or a tapped
 * image, is not opened in the view: its URL goes to onImageSelect, and the caller decides where it
 * leads.
 */
package email.component

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@SuppressLint("ClickableViewAccessibility")
@Composable
fun EmailBody(
    content: String,
    onImageSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The WebViewClient and gesture listener are made once in factory, and this state lets them
    // call the newest onImageSelect after recompositions.
    val onSelect = rememberUpdatedState(onImageSelect)
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                isVerticalScrollBarEnabled = false
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = false
                webViewClient = object : WebViewClient() {
                    // Returning true stops every navigation the page asks for, links included, so
                    // the view keeps the loaded HTML and the URL goes to the caller.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        onSelect.value(request.url.toString())
                        return true
                    }
                }
                val webView = this
                // A plain image tap starts no navigation, so single taps are hit-tested here, and
                // only image hits with a URL are passed on.
                val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val hit = webView.hitTestResult
                        val url = hit.extra
                        if (url != null && (hit.type == WebView.HitTestResult.IMAGE_TYPE ||
                                hit.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)
                        ) {
                            onSelect.value(url)
                            return true
                        }
                        return false
                    }
                })
                // The listener returns the detector's answer. Events the detector does not handle
                // still reach the WebView for scrolling and link taps.
                setOnTouchListener { _, event ->
                    taps.onTouchEvent(event)
                }
            }
        },
        update = { webView ->
            if (webView.tag != content) {
                // The tag keeps the HTML last loaded, so recompositions with the same content do
                // not reload the page.
                webView.tag = content
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
            }
        }
    )
}
