/*
 * The bubble popup: a gradient behind a container anchored to the top or bottom, holding the
 * message's contents, its form and a close button.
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

import io.channel.plugin.android.presentation.common.message.view.BubbleView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.base.ChView;
import io.channel.plugin.android.view.button.CancelButton;
import io.channel.plugin.android.view.form.FormContainerView;

/**
 * Binds layout ch_plugin_view_push_bubble: the root plus eight required descendants, among them
 * two ChCardView cards, a BubbleView, a FormContainerView and a CancelButton.
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
  @NonNull
  private final ChFrameLayout rootView;

  @NonNull
  public final ChView chLayoutPopupGradient;

  @NonNull
  public final ChFrameLayout chLayoutBubblePopupContainer;

  /**
   * Despite its name this is a descendant found by ID, not the binding's root; the root is held
   * separately in rootView.
   */
  @NonNull
  public final ChLinearLayout chRootBubblePopup;

  @NonNull
  public final CancelButton chButtonPopUpClose;

  /**
   * Two fields share the ChCardView type, so each is told apart only by its ID,
   * ch_cardBubblePopupContents here and ch_layoutBubblePopupForm below.
   */
  @NonNull
  public final ChCardView chCardBubblePopupContents;

  @NonNull
  public final BubbleView chViewBubblePopup;

  @NonNull
  public final ChCardView chLayoutBubblePopupForm;

  @NonNull
  public final FormContainerView chFormBubblePopup;

  private ChPluginViewPushBubbleBinding(@NonNull ChFrameLayout rootView, @NonNull ChView chLayoutPopupGradient, @NonNull ChFrameLayout chLayoutBubblePopupContainer, @NonNull ChLinearLayout chRootBubblePopup, @NonNull CancelButton chButtonPopUpClose, @NonNull ChCardView chCardBubblePopupContents, @NonNull BubbleView chViewBubblePopup, @NonNull ChCardView chLayoutBubblePopupForm, @NonNull FormContainerView chFormBubblePopup) {
    this.rootView = rootView;
    this.chLayoutPopupGradient = chLayoutPopupGradient;
    this.chLayoutBubblePopupContainer = chLayoutBubblePopupContainer;
    this.chRootBubblePopup = chRootBubblePopup;
    this.chButtonPopUpClose = chButtonPopUpClose;
    this.chCardBubblePopupContents = chCardBubblePopupContents;
    this.chViewBubblePopup = chViewBubblePopup;
    this.chLayoutBubblePopupForm = chLayoutBubblePopupForm;
    this.chFormBubblePopup = chFormBubblePopup;
  }

  @Override
  @NonNull
  public ChFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChPluginViewPushBubbleBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break reports the first view not found, not the last one
    // assigned.
    int id;
    missingId: {
      // Eight lookups in fixed order; for example, if ch_viewBubblePopup is missing, five are
      // found, the form card and form are never searched, and the exception names
      // ch_viewBubblePopup.
      id = R.id.ch_layoutPopupGradient;
      // findChildViewById looks only at the root's descendants, so an ID set on the root itself
      // would not satisfy any of these lookups.
      ChView chLayoutPopupGradient = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutPopupGradient == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubblePopupContainer;
      ChFrameLayout chLayoutBubblePopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupContainer == null) {
        break missingId;
      }

      id = R.id.ch_rootBubblePopup;
      ChLinearLayout chRootBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chRootBubblePopup == null) {
        break missingId;
      }

      id = R.id.ch_buttonPopUpClose;
      CancelButton chButtonPopUpClose = ViewBindings.findChildViewById(rootView, id);
      if (chButtonPopUpClose == null) {
        break missingId;
      }

      id = R.id.ch_cardBubblePopupContents;
      ChCardView chCardBubblePopupContents = ViewBindings.findChildViewById(rootView, id);
      if (chCardBubblePopupContents == null) {
        break missingId;
      }

      id = R.id.ch_viewBubblePopup;
      BubbleView chViewBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chViewBubblePopup == null) {
        break missingId;
      }

      id = R.id.ch_layoutBubblePopupForm;
      ChCardView chLayoutBubblePopupForm = ViewBindings.findChildViewById(rootView, id);
      if (chLayoutBubblePopupForm == null) {
        break missingId;
      }

      id = R.id.ch_formBubblePopup;
      FormContainerView chFormBubblePopup = ViewBindings.findChildViewById(rootView, id);
      if (chFormBubblePopup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must itself be a ChFrameLayout or
      // the cast throws ClassCastException.
      return new ChPluginViewPushBubbleBinding((ChFrameLayout) rootView, chLayoutPopupGradient, chLayoutBubblePopupContainer, chRootBubblePopup, chButtonPopUpClose, chCardBubblePopupContents, chViewBubblePopup, chLayoutBubblePopupForm, chFormBubblePopup);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a missing field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
