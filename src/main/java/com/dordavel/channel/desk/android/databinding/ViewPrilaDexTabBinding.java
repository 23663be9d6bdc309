/*
 * Inflates or wraps the view_emoji_selector_tab layout and keeps a typed reference to the
 * LinearLayout found under the tab_layout id, alongside the LinearLayout root. inflate passes the
 * tree to bind. bind either returns the binding or throws, naming tab_layout.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewPrilaDexTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Unlike the contentLayout fields in sibling bindings, this one comes from an id lookup rather
   * than from the root cast.
   */
  public final LinearLayout tabLayout;

  private ViewPrilaDexTabBinding(LinearLayout rootView,
      LinearLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPrilaDexTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPrilaDexTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and addView performs the attachment
    // afterward, before bind.
    View root = inflater.inflate(LayoutIds.view_emoji_selector_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPrilaDexTabBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.tab_layout;
      // tab_layout is the only id checked, so the error message always names it.
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is cast separately from the lookup, so the root must also be a LinearLayout.
      return new ViewPrilaDexTabBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
