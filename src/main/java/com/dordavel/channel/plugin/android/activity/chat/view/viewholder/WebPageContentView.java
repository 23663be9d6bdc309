/*
 * Renders a link preview card inside a chat message: an optional thumbnail, then a title,
 * description and publisher row. init inflates the layout once per construction and routes clicks
 * and long clicks on both the thumbnail and the text block to one listener. Clicks report the
 * bound page's URL. setWebPage only ever switches parts to visible, while resetView hides them all
 * and drops the page, so a reused view needs resetView before it is given a new page.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnWebPageContentActionListener;
import com.dordavel.channel.plugin.android.extension.ImageViews;
import io.channel.desk.android.domain.model.WebPage;
import com.dordavel.channel.desk.android.model.api.WebPageExtensionKt;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.media_thumbnail.WebPageMediaThumbnailView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChConstraintLayout;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.Locale;

public class WebPageContentView extends ChFrameLayout
    implements MessageContentView, View.OnClickListener {

  private ChConstraintLayout rootMessageWebPage;
  private ChTextView textMessageWebPageTitle;
  private ChTextView textMessageWebPageDescription;
  private ChLinearLayout layoutMessageWebPagePublisher;
  private ChImageView iconMessageWebPagePublisher;
  private ChTextView textMessageWebPagePublisher;
  private WebPageMediaThumbnailView thumbnailMessageWebPage;
  private ChLinearLayout layoutMessageWebPageMeta;

  /**
   * Optional receiver of clicks; while it is null, clicks do nothing and long clicks are not
   * consumed.
   */
  private OnWebPageContentActionListener listener;

  /**
   * Page currently shown; setWebPage sets it, resetView clears it to null, and onClick reads its
   * URL.
   */
  private WebPage webPage;

  public WebPageContentView(Context context) {
    super(context);
    init(context);
  }

  public WebPageContentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public WebPageContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.ch_holder_message_content_web_page, this);

    rootMessageWebPage = findViewById(R.id.ch_rootMessageWebPage);
    // Clips children to the root's outline so the thumbnail follows the card's shape instead of
    // drawing past its edges.
    rootMessageWebPage.setClipToOutline(true);
    textMessageWebPageTitle = findViewById(R.id.ch_textMessageWebPageTitle);
    textMessageWebPageDescription = findViewById(R.id.ch_textMessageWebPageDescription);
    layoutMessageWebPagePublisher = findViewById(R.id.ch_layoutMessageWebPagePublisher);
    iconMessageWebPagePublisher = findViewById(R.id.ch_iconMessageWebPagePublisher);
    textMessageWebPagePublisher = findViewById(R.id.ch_textMessageWebPagePublisher);

    thumbnailMessageWebPage = findViewById(R.id.ch_thumbnailMessageWebPage);
    thumbnailMessageWebPage.setOnClickListener(this);
    // Returns true only when a listener took the long click, so the event is consumed; with no
    // listener it returns false and default long-press handling can still run.
    thumbnailMessageWebPage.setOnLongClickListener(v -> {
      if (listener != null) {
        listener.onWebPageLongClick();
        return true;
      }
      return false;
    });
    layoutMessageWebPageMeta = findViewById(R.id.ch_layoutMessageWebPageMeta);
    // Shares onClick with the thumbnail, so tapping either part reports the same URL.
    layoutMessageWebPageMeta.setOnClickListener(this);
    layoutMessageWebPageMeta.setOnLongClickListener(v -> {
      if (listener != null) {
        listener.onWebPageLongClick();
        return true;
      }
      return false;
    });
  }

  @Override
  public void clear() {
    // Delegates to the thumbnail only; text views and visibility are left for resetView.
    if (thumbnailMessageWebPage != null) {
      thumbnailMessageWebPage.clear();
    }
  }

  @Override
  public void onClick(View view) {
    // Sends the URL of the stored page, not the url argument given to setWebPage; nothing happens
    // before a page is bound or after resetView.
    if (webPage != null && listener != null) {
      listener.onWebPageClick(webPage.getUrl());
    }
  }

  @Override
  public void resetView() {
    // Does nothing when no page is bound, so a second call changes nothing; the publisher icon is
    // hidden here because setWebPage never hides it.
    if (webPage != null) {
      webPage = null;

      if (thumbnailMessageWebPage != null) {
        thumbnailMessageWebPage.setVisibility(View.GONE);
      }
      if (layoutMessageWebPageMeta != null) {
        layoutMessageWebPageMeta.setVisibility(View.GONE);
      }
      if (textMessageWebPageTitle != null) {
        textMessageWebPageTitle.setVisibility(View.GONE);
      }
      if (textMessageWebPageDescription != null) {
        textMessageWebPageDescription.setVisibility(View.GONE);
      }
      if (layoutMessageWebPagePublisher != null) {
        layoutMessageWebPagePublisher.setVisibility(View.GONE);
      }
      if (iconMessageWebPagePublisher != null) {
        iconMessageWebPagePublisher.setVisibility(View.GONE);
      }
      if (textMessageWebPagePublisher != null) {
        textMessageWebPagePublisher.setVisibility(View.GONE);
      }
    }
  }

  public void setGravity(int gravity) {
    if (rootMessageWebPage != null && thumbnailMessageWebPage != null) {
      // align the thumbnail to the start or end of the root layout
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(rootMessageWebPage);

      // Only Gravity.START and Gravity.END touch the thumbnail entry, with 0f and 1f respectively;
      // any other value changes nothing for it.
      if (gravity == Gravity.START) {
        constraintSet.setHorizontalBias(R.id.ch_thumbnailMessageWebPage, 0f);
      } else if (gravity == Gravity.END) {
        constraintSet.setHorizontalBias(R.id.ch_thumbnailMessageWebPage, 1f);
      }

      constraintSet.applyTo(rootMessageWebPage);
    }
  }

  public void setOnWebPageActionListener(OnWebPageContentActionListener listener) {
    this.listener = listener;
  }

  /**
   * Requires a non-null page, which is dereferenced at once; url goes only to the thumbnail, while
   * later clicks use webPage.getUrl().
   */
  public void setWebPage(String url, final WebPage webPage) {
    this.webPage = webPage;

    // The thumbnail appears only when the page has a preview URL; without one it keeps whatever
    // visibility it already had.
    if (WebPageExtensionKt.getWebPagePreviewUrl(webPage) != null) {
      if (thumbnailMessageWebPage != null) {
        thumbnailMessageWebPage.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) thumbnailMessageWebPage.getLayoutParams();
        // Both sides must be positive: width 640 and height 360 give "H,640:360", while a zero or
        // negative side falls back to the fixed string. Locale.ENGLISH keeps the digits ASCII even
        // when the device locale would format numbers with other digits.
        if (webPage.getWidth() > 0 && webPage.getHeight() > 0) {
          params.dimensionRatio = String.format(Locale.ENGLISH, "H,%d:%d", webPage.getWidth(), webPage.getHeight());
        } else {
          params.dimensionRatio = "H,1000:524";
        }
        thumbnailMessageWebPage.setLayoutParams(params);
        thumbnailMessageWebPage.setWebPage(url, webPage);
      }
    }

    // The whole text block, publisher included, depends on a title or description being present,
    // so a page with only a publisher shows no publisher row.
    if (webPage.getTitle() != null || webPage.getDescription() != null) {
      if (layoutMessageWebPageMeta != null) {
        layoutMessageWebPageMeta.setVisibility(View.VISIBLE);
      }
      if (webPage.getTitle() != null && textMessageWebPageTitle != null) {
        textMessageWebPageTitle.setVisibility(View.VISIBLE);
        textMessageWebPageTitle.setText(webPage.getTitle());
      }
      if (webPage.getDescription() != null && textMessageWebPageDescription != null) {
        textMessageWebPageDescription.setVisibility(View.VISIBLE);
        textMessageWebPageDescription.setText(webPage.getDescription());
      }

      if (webPage.getPublisher() != null) {
        if (layoutMessageWebPagePublisher != null) {
          layoutMessageWebPagePublisher.setVisibility(View.VISIBLE);
        }
        // The icon is set and tinted with the red color resource only for this exact publisher
        // string; other publishers get the text alone.
        if (iconMessageWebPagePublisher != null
            && "YouTube".equals(webPage.getPublisher())) {
          iconMessageWebPagePublisher.setVisibility(View.VISIBLE);
          iconMessageWebPagePublisher.setImageResource(R.drawable.ch_icon_youtube);
          ImageViews.setTintId(iconMessageWebPagePublisher, R.color.ch_bgtxt_red_normal);
        }

        if (webPage.getPublisher() != null && textMessageWebPagePublisher != null) {
          textMessageWebPagePublisher.setVisibility(View.VISIBLE);
          textMessageWebPagePublisher.setText(webPage.getPublisher());
        }
      }
    }
  }
}
