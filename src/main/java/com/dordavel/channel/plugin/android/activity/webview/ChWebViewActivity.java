/*
 * Shows the page from the url extra in an in-app WebView. The screen has a title bar, back,
 * forward, refresh and share buttons, a progress bar, and a popup menu that opens the page in an
 * external browser or copies the link. setWebView configures the WebView and attaches clients.
 * Their page start and finish callbacks toggle the loading UI, refresh the navigation buttons and
 * keep the back-press callback in step with the page history. File chooser requests from pages are
 * sent out as an activity, and the result goes back through WebViewAttachmentModule. Links with
 * non-http schemes are handed to other apps as intents.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedCallback;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChProgressBar;

import androidx.core.graphics.Insets;

public class ChWebViewActivity extends BaseActivity
  implements PopupMenu.OnMenuItemClickListener {

  /**
   * The url passed in the intent; it is never updated on navigation, so share, copy and the
   * external browser all use this starting url rather than the page currently shown.
   */
  private String url;

  /**
   * text shown while a page is loading
   */
  private String TEXT_PAGE_LOADING = "Loading...";

  private View rootView;

  private ChLinearLayout layoutWebViewTitle;
  private ChTextView textWebViewTitle;
  private ChTextView textWebViewUrl;

  private ChTextView textWebViewLoading;

  private ChImageView buttonWebViewPreviousPage;
  private ChImageView buttonWebViewNextPage;
  private ChImageView buttonWebViewRefresh;
  private ChImageView buttonWebViewShareUrl;

  private ChImageView buttonWebViewBack;
  private ChImageView buttonWebViewMore;

  private ChProgressBar progressBarWebView;

  private WebView webView;

  private WebViewAttachmentModule attachmentModule;

  /**
   * Starts disabled and is enabled only while the WebView has history, so on the first page a
   * system back press closes the activity.
   */
  private OnBackPressedCallback backCallback;

  /**
   * The null check covers calls made before initRes has bound webView.
   */
  private boolean canGoBack() {
    return webView != null && webView.canGoBack();
  }

  /**
   * Any exception thrown while opening the url is ignored, which leaves the user on this screen.
   */
  private void gotoExternalBrowser() {
    try {
      Executor.openExternalBrowser(ChWebViewActivity.this, url);
    } catch (Exception ignore) {}
  }

  @Initializer
  private void initRes() {
    rootView = findViewById(R.id.ch_rootWebView);
    layoutWebViewTitle = findViewById(R.id.ch_layoutWebViewTitle);
    textWebViewTitle = findViewById(R.id.ch_textWebViewTitle);
    textWebViewUrl = findViewById(R.id.ch_textWebViewUrl);
    textWebViewLoading = findViewById(R.id.ch_textWebViewLoading);
    buttonWebViewPreviousPage = findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
    buttonWebViewNextPage = findViewById(R.id.ch_layoutButtonWebViewNextPage);
    buttonWebViewRefresh = findViewById(R.id.ch_layoutButtonWebViewRefresh);
    buttonWebViewShareUrl = findViewById(R.id.ch_layoutButtonWebViewShareUrl);
    buttonWebViewBack = findViewById(R.id.ch_buttonWebViewBack);
    buttonWebViewMore = findViewById(R.id.ch_buttonWebViewMore);
    progressBarWebView = findViewById(R.id.ch_progressWebView);
    webView = findViewById(R.id.ch_webView);
  }

  private void setClickListener() {

    buttonWebViewBack.setOnClickListener(view -> finish());
    buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewPreviousPage.setOnClickListener(view -> webView.goBack());
    buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewNextPage.setOnClickListener(view -> webView.goForward());
    buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewRefresh.setOnClickListener(view -> webView.reload());
    buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

    buttonWebViewShareUrl.setOnClickListener(view -> shareUrl(url));
    buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

    // A new popup is built on each tap and reports selections to onMenuItemClick.
    buttonWebViewMore.setOnClickListener(view -> {
      final PopupMenu popup = new PopupMenu(ChWebViewActivity.this, view);
      popup.getMenuInflater().inflate(R.menu.menu_webview_popup, popup.getMenu());
      popup.setOnMenuItemClickListener(this);
      popup.show();
    });
  }

  private void setWebView(String url) {

    textWebViewUrl.setText(url);

    final WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setDomStorageEnabled(true);
    // Pages are always fetched without cache, and access through file and content schemes is
    // turned off.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    settings.setAllowFileAccess(false);
    settings.setAllowContentAccess(false);
    // Removes the "; wv" token from the default user agent string, so pages do not see that
    // marker.
    settings.setUserAgentString(settings.getUserAgentString().replace("; wv", ""));

    webView.loadUrl(url);
    webView.setWebChromeClient(new WebChromeClient() {

      @Override
      public void onProgressChanged(WebView view, int progress) {
        progressBarWebView.setProgress(progress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }

      @Override
      public boolean onShowFileChooser(
        WebView webView, ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
        // Request code 4000 sends the chooser result to onActivityResult, which forwards it to
        // attachmentModule. Returning true tells the WebView that this activity takes charge of
        // filePathCallback.
        startActivityForResult(
          attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes()),
          4000);
        return true;
      }
    });

    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        // The navigation buttons and the back callback are refreshed here because the history has
        // changed by the time a page finishes.
        setWebViewVisibility(false);
        textWebViewTitle.setText(view.getTitle());
        setWebViewActionButtonState();
        syncBackCallback();
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        setWebViewVisibility(true);
        textWebViewLoading.setText(TEXT_PAGE_LOADING);
        // Syncing at page start as well keeps the back callback current as soon as a navigation
        // begins.
        syncBackCallback();
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Handle the app link.
        if (!URLUtil.isNetworkUrl(url)) {
          try {
            // The BROWSABLE category and the cleared component and selector make the intent
            // resolve only to activities that accept browsable links, not to a component named
            // inside the url. Parse errors or a missing handler are swallowed, and true is still
            // returned, so the WebView never tries to load the url.
            final Intent intent = Intent.parseUri(url, 0)
              .addCategory(Intent.CATEGORY_BROWSABLE)
              .setComponent(null);
            intent.setSelector(null);

            startActivity(intent);
          } catch (Exception ignore) {}
          return true;
        }
        return false;
      }
    });
  }

  private void setWebViewActionButtonState() {

    // Each button is tinted dark and enabled when there is history in its direction; otherwise it
    // is tinted at 0.4 alpha and made unclickable.
    if (buttonWebViewPreviousPage != null) {
      buttonWebViewPreviousPage.setTint(
        webView.canGoBack() ?
          new ColorSpec.Semantic(R.color.ch_txt_black_darkest) :
          new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
      );
      buttonWebViewPreviousPage.setClickable(webView.canGoBack());
      buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
    }

    if (buttonWebViewNextPage != null) {
      buttonWebViewNextPage.setTint(
        webView.canGoForward() ?
          new ColorSpec.Semantic(R.color.ch_txt_black_darkest) :
          new ColorSpec.Semantic(R.color.ch_txt_black_dark, 0.4)
      );
      buttonWebViewNextPage.setClickable(webView.canGoForward());
      buttonWebViewNextPage.setEnabled(webView.canGoForward());
    }
  }

  /**
   * While loading, the loading text and the progress bar show and the title block hides; when
   * loading ends, the reverse happens.
   */
  private void setWebViewVisibility(boolean isLoading) {
    Views.setVisibility(textWebViewLoading, isLoading);
    Views.setVisibility(layoutWebViewTitle, !isLoading);
    Views.setVisibility(progressBarWebView, isLoading);
  }

  private void shareUrl(String url) {
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, url);
    startActivity(Intent.createChooser(intent, "Share"));
  }

  private void syncBackCallback() {
    // The back dispatcher routes presses to this callback only while webView can go back.
    backCallback.setEnabled(canGoBack());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    attachmentModule.handleResult(requestCode, resultCode, intent);
  }

  @Initializer
  @Override
  protected boolean onCreate() {
    init(R.layout.ch_plugin_activity_web_view);
    initRes();
    // Pads the root by the system bar heights at top and bottom so content stays clear of them;
    // the insets are returned as received.
    ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
      Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      view.setPadding(0, systemInsets.top, 0, systemInsets.bottom);
      return insets;
    });

    url = getIntent().getStringExtra("url");

    attachmentModule = new WebViewAttachmentModule();

    // It is created and registered before setWebView runs, because the page callbacks call
    // syncBackCallback on it.
    backCallback = new OnBackPressedCallback(false) {
      @Override
      public void handleOnBackPressed() {
        if (canGoBack()) {
          webView.goBack();
        } else {
          // Disabling first is needed, because otherwise onBackPressed would hand the press
          // straight back to this callback. With it off, the dispatcher falls through to the next
          // handler, which normally closes the activity.
          this.setEnabled(false);
          getOnBackPressedDispatcher().onBackPressed();
        }
      }
    };
    getOnBackPressedDispatcher().addCallback(this, backCallback);

    // Without a url, neither the WebView nor the button listeners are set up, and false is
    // returned.
    if (url != null) {
      setWebView(url);
      setClickListener();
      return true;
    }
    return false;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Item ids other than these two do nothing, and the method returns false in every case.
    if (item.getItemId() == R.id.menuButtonExternalBrowser) {
      gotoExternalBrowser();
    } else if (item.getItemId() == R.id.menuButtonCopyLink) {
      ClipboardUtils.copyToClipBoard(url);
    }
    return false;
  }
}
