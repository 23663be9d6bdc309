/*
 * Shows a titled web page inside the app, with a progress bar and in-page back navigation. The
 * presenter sets the web view's dark mode from the theme before the page loads. The web view
 * client then keeps the progress bar and the back callback in step with each page load, and it
 * hands external deep links to other apps.
 */
package com.dordavel.channel.desk.android.feature.app_info_page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.dordavel.channel.desk.android.databinding.ActivityAppInfoPageBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.ThemeMode
import app.util2.DeepLinkUtils
import javax.inject.Inject

class AppInfoPageActivity: HiltAppInfoPageActivity<ActivityAppInfoPageBinding>(), AppInfoPageView {

    @Inject
    override lateinit var presenter: AppInfoPagePresenter

    /**
     * Both title and url must be assigned before onCreate runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var url: String

    // Navigates back inside the web view before leaving the screen
    private val backCallback = object: OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // Disabling first makes the re-dispatched back press skip this callback, so it
                // reaches the next handler and leaves the screen.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun applyThemeMode(themeMode: ThemeMode) {
        // Without FORCE_DARK support the web view keeps its default rendering; any theme other
        // than Dark forces dark off.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            when (themeMode) {
                ThemeMode.Dark -> WebSettingsCompat.setForceDark(
                    binding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
                else -> WebSettingsCompat.setForceDark(
                    binding.webView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
        }
    }

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(title)

        // Registered disabled; syncBackCallback enables it only once the web view has history to
        // go back to.
        onBackPressedDispatcher.addCallback(this, backCallback)

        presenter.init()

        binding.webView.apply {
            settings.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                // LOAD_NO_CACHE fetches every page from the network instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = true
            }

            loadUrl(this@AppInfoPageActivity.url)
            webViewClient = object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressIndicator.visibility = View.GONE
                    syncBackCallback()
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    binding.progressIndicator.run {
                        setProgress(0)
                        visibility = View.VISIBLE
                    }
                    syncBackCallback()
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView, url: kotlin.String,
                ): kotlin.Boolean {
                    // Network URLs that DeepLinkUtils marks as external, and every non-network
                    // scheme, leave the app. Other network URLs are loaded in this web view.
                    // Returning true stops the web view's default handling in both cases.
                    if (!URLUtil.isNetworkUrl(url) || DeepLinkUtils.isWebAppUrl(url)) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device handles this link; it is ignored.
                        }
                    } else {
                        this@apply.loadUrl(url)
                    }
                    return true
                }
            }
            webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: kotlin.Int) {
                    binding.progressIndicator.setProgress(newProgress)
                }
            }
        }

        return true
    }

    override fun onAction(actionType: ActionType) {
        when(actionType) {
            // The toolbar back closes the screen at once, ignoring web history, unlike the system
            // back handled by backCallback.
            ActionType.Back -> finish()
            else -> Unit
        }
    }

    private fun syncBackCallback() {
        backCallback.isEnabled = binding.webView.canGoBack()
    }
}
