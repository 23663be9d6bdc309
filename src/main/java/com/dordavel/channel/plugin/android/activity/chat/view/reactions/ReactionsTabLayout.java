/*
 * Wraps a tab strip in which each tab shows one reaction emoji and its count. setTabs builds a
 * ReactionsTabView for each (emoji name, count) pair and appends it as a tab's custom view, so tab
 * positions follow the list order. The selection listener installed in init bolds the selected
 * tab's count and unbolds the tab being left. It then passes the new position to the
 * OnReactionsTabChangeListener.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.reactions;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChTabLayout;

import java.util.List;

public class ReactionsTabLayout extends ChFrameLayout {
  private ChTabLayout tabReactions;
  private Context context;
  private OnReactionsTabChangeListener listener;

  public ReactionsTabLayout(@NonNull Context context) {
    super(context);
    init(context);
  }

  public ReactionsTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  @Initializer
  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.ch_view_reactions_tab_layout, this);

    this.context = context;

    tabReactions = findViewById(R.id.ch_tabReactions);

    // This branch runs only when the TabLayout does not clip to padding. Its first child, treated
    // as the strip that holds the tabs, then gets 12 dp of side padding with clipping off. The
    // first and last tabs are inset, but scrolled tabs can still draw into the padding.
    if (!tabReactions.getClipToPadding()) {
      if (tabReactions.getChildAt(0) instanceof ViewGroup) {
        ViewGroup tabStrip = (ViewGroup) tabReactions.getChildAt(0);
        tabStrip.setClipToPadding(false);
        int padding12inDp = (int) Utils.dpToPx(context, 12);
        tabStrip.setPadding(padding12inDp, 0, padding12inDp, 0);
      }
    }

    tabReactions.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab re-applies bold but does not notify the listener; only a real change
        // of selection reports a position.
        setBold(tab, true);
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        setBold(tab, true);
        if (listener != null)
          listener.onTabChanged(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        setBold(tab, false);
      }
    });
  }

  /**
   * Tabs whose custom view is not a ReactionsTabView, including tabs with no custom view, are left
   * unchanged.
   */
  private void setBold(TabLayout.Tab tab, boolean isBold) {
    if (tab.getCustomView() instanceof ReactionsTabView) {
      ((ReactionsTabView) tab.getCustomView()).setBold(isBold);
    }
  }

  public void setListener(OnReactionsTabChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Tabs are appended and never removed here, so calling this twice adds a second set after the
   * first.
   */
  public void setTabs(List<Pair<String, Integer>> list) {
    for (Pair<String, Integer> pair : list) {
      ReactionsTabView reactionsTabView = new ReactionsTabView(context);
      reactionsTabView.bind(pair.first, pair.second);
      tabReactions.addTab(tabReactions.newTab().setCustomView(reactionsTabView));
    }
  }
}
