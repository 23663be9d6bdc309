/*
 * The search field: one watched text field.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.plugin.android.R;

import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import io.channel.plugin.android.view.base.ChFrameLayout;

/**
 * Pairs the root of layout ch_plugin_view_search with its one required WatchedEditText, found once
 * by bind.
 */
public final class ChPluginViewSearchBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  /**
   * Found under R.id.ch_textFieldViewSearchKeyword among the root's descendants, never the root
   * itself.
   */
  @NonNull
  public final WatchedEditText chTextFieldViewSearchKeyword;

  private ChPluginViewSearchBinding(@NonNull ChFrameLayout rootView, @NonNull WatchedEditText chTextFieldViewSearchKeyword) {
    this.rootView = rootView;
    this.chTextFieldViewSearchKeyword = chTextFieldViewSearchKeyword;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is detached and its layout_ attributes get no parent
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView, only for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // One lookup, so breaking out always means the text field is missing and the message names
      // ch_textFieldViewSearchKeyword.
      id = R.id.ch_textFieldViewSearchKeyword;
      WatchedEditText chTextFieldViewSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (chTextFieldViewSearchKeyword == null) {
        break missingId;
      }

      // Needs a ChFrameLayout root; a different root type throws ClassCastException here.
      return new ChPluginViewSearchBinding((ChFrameLayout) rootView, chTextFieldViewSearchKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
