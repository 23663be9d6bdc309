/*
 * Holds the views of the release-note layout, whose only view is its root WebView. bind looks up
 * no children: it casts the root and stores that same object twice, as the root and as
 * releaseNoteWebView, so the two always refer to one WebView.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.desk.android.R;

public final class ActivityReleaseNoteBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView releaseNoteWebView;

  private ActivityReleaseNoteBinding(@NonNull WebView rootView,
      @NonNull WebView releaseNoteWebView) {
    this.rootView = rootView;
    this.releaseNoteWebView = releaseNoteWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseNoteBinding bind(@NonNull View rootView) {
    // Passing null despite the annotation throws with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here.
    WebView releaseNoteWebView = (WebView) rootView;

    return new ActivityReleaseNoteBinding((WebView) rootView, releaseNoteWebView);
  }
}
