/*
 * Binds the join-invited-channel screen, a FrameLayout root with ten typed children: a button, two
 * avatars, two linear layouts, a nested scroll view, two text views, a text field and a divider.
 * inflate builds the tree and forwards its root to bind. bind resolves the children in a fixed
 * order and stops at the first missing id. Only a complete set reaches the private constructor, so
 * every field of an instance is non-null and set once.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.avatar.Avatar;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityJoinInvitedChannelBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final Avatar firstAvatar;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final Avatar secondAvatar;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final Button button;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * A child ScrollView found by id, separate from the FrameLayout root that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextField textField;

  @NonNull
  public final TextView textView;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Two Avatar and two LinearLayout parameters share types, so their position alone decides which
   * field gets which view; bind must keep this order.
   */
  private ActivityJoinInvitedChannelBinding(@NonNull FrameLayout rootView, @NonNull Button button,
      @NonNull Avatar firstAvatar, @NonNull Avatar secondAvatar,
      @NonNull LinearLayout firstLinearLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout secondLinearLayout, @NonNull TextView textView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull TextField textField,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.firstLinearLayout = firstLinearLayout;
    this.scrollView = scrollView;
    this.secondLinearLayout = secondLinearLayout;
    this.textView = textView;
    this.appCompatTextView = appCompatTextView;
    this.textField = textField;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinInvitedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinInvitedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the new root; attaching happens in the branch
    // below.
    View root = inflater.inflate(LayoutIds.activity_join_invited_channel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinInvitedChannelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.joinInvitedButtonId;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedFirstAvatarId;
      Avatar firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedSecondAvatarId;
      Avatar secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedFirstLinearLayoutId;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedScrollViewId;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedSecondLinearLayoutId;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedTextViewId;
      // An AppCompatTextView is also a TextView, so this lookup accepts either class under its id.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedAppCompatTextViewId;
      // The assignment casts the generic result, so a plain TextView under this id throws
      // ClassCastException.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedTextFieldId;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.joinInvitedDividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed.
      return new ActivityJoinInvitedChannelBinding((FrameLayout) rootView, button, firstAvatar,
          secondAvatar, firstLinearLayout, scrollView, secondLinearLayout, textView, appCompatTextView,
          textField, divider);
    }
    // Only a break leads here, so id holds the failed lookup; if just the divider is absent, id
    // equals joinInvitedDividerId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
