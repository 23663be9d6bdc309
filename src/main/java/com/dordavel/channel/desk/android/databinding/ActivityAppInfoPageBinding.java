/*
 * Binds the activity_app_info_page layout, a FrameLayout that holds a linear progress indicator
 * and a WebView, into a typed holder. The inflate overloads create the view tree and pass it to
 * bind, which checks both children in order and throws if either is absent. The returned object
 * therefore always carries non-null references to both views, and getRoot returns the same
 * FrameLayout the layout declares.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_app_info_page.xml */
public final class ActivityAppInfoPageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearProgressIndicator progressIndicator;

  public final WebView webView;

  /**
   * Only bind calls this, after both child lookups have returned non-null views.
   */
  private ActivityAppInfoPageBinding(FrameLayout rootView,
      LinearProgressIndicator progressIndicator, WebView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAppInfoPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAppInfoPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by calling addView after inflation rather than by the inflater,
    // so parent must not be null when it is true.
    View root = inflater.inflate(LayoutIds.activity_app_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAppInfoPageBinding bind(View rootView) {
    int id;
    // id always holds the ID of the view being searched for, so leaving the block by break tells
    // the code after it which view was absent.
    missingId: {
      id = ViewIds.app_info_page_progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.app_info_page_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ActivityAppInfoPageBinding((FrameLayout) rootView, progressIndicator, webView);
    }
    // Runs only after a break; a successful bind returns inside the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
