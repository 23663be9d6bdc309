/*
 * Binds a FrameLayout root to a circular progress view and a WamWebView stacked inside it. inflate
 * creates the root and delegates to bind; bind can also attach this binding to an existing root.
 * Both children must be found, or bind throws before any instance is built.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewWamControllerWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final WamWebView webView;

  private ViewWamControllerWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressView progressView, @NonNull WamWebView webView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWamControllerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither parent params nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWamControllerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself with parent-derived
    // layout params. Attaching afterwards is optional and fails if parent is null.
    View root = inflater.inflate(LayoutIds.viewWamControllerWebView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWamControllerWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress view is looked up before the web view. id records the first lookup that
      // returns null, and that id is the one named in the exception.
      id = ViewIds.wamProgressView;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.wamWebView;
      WamWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ViewWamControllerWebViewBinding((FrameLayout) rootView, progressView, webView);
    }
    // The missing id becomes its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
