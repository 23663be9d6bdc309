/*
 * Hosts a single in-app browser screen for the URL held in the launch NavigationState, with back,
 * forward, reload, share and a popup menu for opening in the browser or copying the link.
 * setWebView configures the WebView and its two clients, and the page callbacks then drive the
 * rest of the screen: the header texts, the loading versus content visibility, the back and
 * forward button states and whether the system back press is routed into the WebView's history.
 * currentUrl is shared state: it is set at launch, replaced on every page start, and read by
 * share, open-in-browser and copy-link. File uploads go out through fileChooser and its result
 * comes back through onActivityResult.
 */
package com.dordavel.channel.desk.android.feature.web_view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu

import androidx.activity.OnBackPressedCallback

import filechooser.FileChooser

import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityWebViewBinding

import design.ColorAttrs

import app.extensions.ifTrue
import app.extensions.setTint

import app.listener.FadeOnTouchListener

import navigation.NavigationState

import res.MenuIds
import app.res.ViewIds

import app.activity.base.BaseNavigationActivity

import app.util2.Clipboard
import app.util2.DeepLinkUtils
import app.util2.IntentBuilder
import app.util2.IntentUtils2
import app.util2.ResUtils2

internal class WebViewActivity : BaseNavigationActivity<ActivityWebViewBinding>(), PopupMenu.OnMenuItemClickListener {
    /**
     * Empty until onCreate copies the launch URL in, then overwritten by each onPageStarted, so
     * share and the menu act on the page last started rather than the one first opened.
     */
    private var currentUrl: String = ""
    private val launchParams = NavigationState()
    private val fileChooser = FileChooser()
    /**
     * Created disabled; syncBackCallback enables it only while the WebView has history, so at
     * other times the back press goes straight to the activity's default handling.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (canWebViewGoBack()) {
                binding.webView.goBack()
            } else {
                // Turning the callback off before re-dispatching keeps the dispatcher from calling
                // this same callback again, so the press falls through to the next handler,
                // normally closing the activity.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Both this getter and navigationState2 return the same launchParams instance.
     */
    fun getNavigationState(): NavigationState = launchParams
    override val navigationState2: NavigationState get() = launchParams
    fun getFileChooser(): FileChooser = fileChooser
    fun setCurrentUrl(url: String) { currentUrl = url }
    private fun canWebViewGoBack(): Boolean = binding.webView.canGoBack()

    private fun setClickListener() {
        binding.apply {
            leftIcon.setOnClickListener { finish() }
            leftIcon.setOnTouchListener(
                FadeOnTouchListener(),
            )
            // Page back and forward on these frames only work while setWebViewActionButtonState
            // has left them clickable and enabled.
            secondFrame.setOnClickListener { webView.goBack() }
            secondFrame.setOnTouchListener(
                FadeOnTouchListener(),
            )
            firstFrame.setOnClickListener { webView.goForward() }
            firstFrame.setOnTouchListener(
                FadeOnTouchListener(),
            )
            firstIcon.setOnClickListener { webView.reload() }
            firstIcon.setOnTouchListener(
                FadeOnTouchListener(),
            )
            // currentUrl is read when the icon is clicked, not when the listener is set, so it
            // shares whatever page started most recently.
            secondIcon.setOnClickListener { shareUrl(currentUrl) }
            secondIcon.setOnTouchListener(
                FadeOnTouchListener(),
            )
            // A fresh PopupMenu is built on every click, and its item clicks go to
            // onMenuItemClick.
            rightIcon.setOnClickListener { v ->
                PopupMenu(this@WebViewActivity, v).apply {
                    menuInflater.inflate(MenuIds.webViewMenu, menu)
                    setOnMenuItemClickListener(this@WebViewActivity)
                }.show()
            }
            rightIcon.setOnTouchListener(
                FadeOnTouchListener(),
            )
        }
    }

    @Suppress("SetJavaScriptEnabled")
    private fun setWebView(url: String) {
        binding.webView.apply {
            settings.also {
                it.javaScriptEnabled = true
                it.loadWithOverviewMode = true
                it.useWideViewPort = true
                it.setSupportZoom(true)
                it.allowFileAccess = true
                it.builtInZoomControls = true
                it.displayZoomControls = false
                // Every load skips the HTTP cache, so reload always refetches from the network.
                it.cacheMode = WebSettings.LOAD_NO_CACHE
                it.domStorageEnabled = true

                // Strip the WebView marker from the user agent
                val modifiedUserAgent = it.userAgentString.replace("; wv", "")
                it.userAgentString = modifiedUserAgent
            }

            // Called before the clients are assigned; the load runs asynchronously, and
            // onPageStarted reaches the client set just below.
            loadUrl(url)

            webViewClient = object : WebViewClient() {
                // Shows the loading state, records the new URL and re-syncs the back callback,
                // because a navigation can change whether there is history to go back to.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    setWebViewVisibility(true)
                    setCurrentUrl(url)
                    // The page title is usually not known yet when loading starts, so the
                    // placeholder text is shown.
                    binding.titleText.text = view.title ?: "Loading..."
                    binding.statusText.text = url
                    syncBackCallback()
                }

                // Switches back to the content layout and refreshes the back and forward buttons
                // only now, once the history for the finished page is settled.
                override fun onPageFinished(view: WebView, url: String) {
                    setWebViewVisibility(false)
                    binding.subtitleText.text = view.title
                    setWebViewActionButtonState()
                    syncBackCallback()
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String,
                ): Boolean {
                    // Returning true cancels the load, so about:blank never replaces the current
                    // page.
                    if (url == "about:blank") return true
                    return if (URLUtil.isNetworkUrl(url)) {
                        // Ordinary web URLs return false and load inside this WebView; only URLs
                        // that isWebAppUrl accepts are handed to IntentBuilder.openUrl and kept
                        // out of it.
                        if (!DeepLinkUtils.isWebAppUrl(url)) return false
                        IntentBuilder.openUrl(this@WebViewActivity, url)
                        true
                    } else {
                        // Every non-network URL returns true: intent URLs are parsed and launched,
                        // and any other scheme is passed to IntentBuilder.openUrl.
                        if (DeepLinkUtils.isIntentUrl(url)) {
                            var intent: Intent? = null
                            try {
                                intent = Intent.parseUri(url, 0)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                // Clearing the component and selector, and adding BROWSABLE, makes
                                // the parsed intent resolve through browsable intent filters
                                // rather than a class named in the URL.
                                intent.component = null
                                intent.selector = null
                                startActivity(intent)
                            } catch (e: Exception) {
                                // If parseUri throws, intent is still null when it reaches the
                                // fallback; if startActivity throws, the parsed intent is passed.
                                DeepLinkUtils.startBrowserFallback(this@WebViewActivity, intent)
                            }
                        } else {
                            IntentBuilder.openUrl(this@WebViewActivity, url)
                        }
                        true
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {
                // newProgress runs from 0 to 100, and the bar is only visible between
                // onPageStarted and onPageFinished.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    binding.progressBar.progress = newProgress
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams,
                ): Boolean {
                    // Returning true promises the WebView that filePathCallback will be answered;
                    // fileChooser keeps it and receives the picker result through onActivityResult
                    // below.
                    val intent =
                        fileChooser.createIntent(
                            filePathCallback,
                            fileChooserParams.acceptTypes,
                        )
                    startActivityForResult(intent, FILE_CHOOSE_REQUEST_CODE)
                    return true
                }
            }
        }
    }

    /**
     * For example, with history behind but none ahead, fourthIcon gets the iconEnabled colour and
     * the back frame is enabled, while thirdIcon gets the iconDisabled colour and the forward
     * frame is disabled.
     */
    private fun setWebViewActionButtonState() {
        binding.apply {
            fourthIcon.setTint(
                webView.canGoBack().ifTrue(
                    ResUtils2.getColor(this@WebViewActivity, ColorAttrs.iconEnabled),
                    ResUtils2.getColor(this@WebViewActivity, ColorAttrs.iconDisabled),
                ),
            )
            thirdIcon.setTint(
                webView.canGoForward().ifTrue(
                    ResUtils2.getColor(this@WebViewActivity, ColorAttrs.iconEnabled),
                    ResUtils2.getColor(this@WebViewActivity, ColorAttrs.iconDisabled),
                ),
            )
        }
        binding.apply {
            secondFrame.apply {
                isClickable = webView.canGoBack()
                isEnabled = webView.canGoBack()
            }
            firstFrame.apply {
                isClickable = webView.canGoForward()
                isEnabled = webView.canGoForward()
            }
        }
    }

    /**
     * isLoading true shows the progress bar and title and hides the content; false does the
     * reverse, so the two states never show at once.
     */
    private fun setWebViewVisibility(isLoading: Boolean) {
        binding.apply {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            titleText.visibility = if (isLoading) View.VISIBLE else View.GONE
            contentLayout.visibility = if (!isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun shareUrl(url: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun syncBackCallback() {
        backCallback.isEnabled = canWebViewGoBack()
    }

    /**
     * Returns false for every item, including a null item, which matches no branch; the toast
     * appears only when copyTextFromApp reports success.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            ViewIds.openInBrowserItem -> IntentUtils2.openUrl(this, currentUrl)
            ViewIds.copyLinkItem -> {
                if (Clipboard.copyTextFromApp(currentUrl)) {
                    Toast.show(this, ResUtils2.getString("ch.copy_link"))
                }
            }
        }
        return false
    }

    override fun onCreate(): Boolean {
        // With no URL in the navigation state, it returns false before any callback, WebView or
        // listener is set up.
        currentUrl = getNavigationState().url ?: return false
        // Tying the callback to this activity's lifecycle removes it automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        setWebView(currentUrl)
        setClickListener()
        return true
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Every result is passed to fileChooser along with its request code, and the base class
        // still receives it afterwards.
        fileChooser.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * The request code startActivityForResult uses for the file picker, which the picker
         * result carries back to onActivityResult.
         */
        private const val FILE_CHOOSE_REQUEST_CODE = 16001
    }
}
