/*
 * Binds the micro app web view layout, a FrameLayout root holding a CircularProgressView and a
 * MicroAppWebView, to typed fields. inflate creates the view tree and passes the root to bind.
 * bind resolves progress before the web view and returns a binding only when both are present;
 * otherwise it throws with the first missing id.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dordavel.channel.desk.android.feature.micro_app.web_view.MicroAppWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewMicroAppWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressView progress;

  /**
   * Created during inflation along with the rest of the layout. The binding only holds the
   * reference and does not load or configure it.
   */
  @NonNull
  public final MicroAppWebView webView;

  private ViewMicroAppWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressView progress, @NonNull MicroAppWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMicroAppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMicroAppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root even when attachToParent is
    // false.
    View root = inflater.inflate(LayoutIds.view_micro_app_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMicroAppWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.micro_app_progress;
      CircularProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Checked second, so a layout lacking both views reports micro_app_progress rather than this
      // id.
      id = ViewIds.micro_app_web_view;
      MicroAppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewMicroAppWebViewBinding((FrameLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
