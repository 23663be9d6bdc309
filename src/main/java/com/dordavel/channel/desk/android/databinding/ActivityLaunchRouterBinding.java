/*
 * Wraps the launch-router layout, a bare LinearLayout root, exposing only that root; inflate
 * creates it and bind checks it for null and casts it.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ActivityLaunchRouterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLaunchRouterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout root; attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_launch_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchRouterBinding bind(@NonNull View rootView) {
    // No child lookups run here, so this check alone rejects a null root; without it the cast
    // below would pass null through and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new ActivityLaunchRouterBinding((LinearLayout) rootView);
  }
}
