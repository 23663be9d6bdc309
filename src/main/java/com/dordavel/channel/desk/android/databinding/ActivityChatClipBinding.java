/*
 * Binds the activity_chat_clip layout, a LinearLayout root holding a TabLayout and a ViewPager,
 * into a typed holder with a public field for each. inflate builds the tree and calls bind, which
 * checks the tab layout first and the pager second, throwing at the first absent one. A returned
 * instance therefore always has both views set, and getRoot gives the LinearLayout root.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_chat_clip.xml */
public final class ActivityChatClipBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Reached only from bind after both views were found, so neither field is null.
   */
  private ActivityChatClipBinding(LinearLayout rootView, TabLayout tabLayout,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityChatClipBinding inflate(LayoutInflater inflater) {
    // No container is given, so the root is inflated on its own and not attached.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityChatClipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // addView, not the inflater, attaches the root, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_chat_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityChatClipBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break carries the missing view's ID to the code after the
    // block; if the tab layout is absent, the pager is never searched.
    missingId: {
      id = ViewIds.chat_clip_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.chat_clip_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityChatClipBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
