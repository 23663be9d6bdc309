/*
 * Binds the WAM web view layout: a single WamWebView under a FrameLayout root. inflate builds the
 * tree from LayoutIds.activity_wam_web_view and passes it to bind. bind returns a binding only
 * when the web view is found and otherwise throws naming its ID.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityWamWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by ViewIds.webview and required to be a WamWebView; a plain WebView with that ID
   * would not match.
   */
  @NonNull
  public final WamWebView webview;

  private ActivityWamWebViewBinding(@NonNull FrameLayout rootView, @NonNull WamWebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWamWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWamWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_wam_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWamWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so reaching the code after the block means this view is missing.
      id = ViewIds.webview;
      WamWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActivityWamWebViewBinding((FrameLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
