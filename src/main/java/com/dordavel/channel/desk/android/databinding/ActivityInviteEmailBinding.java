/*
 * Binds the invite-by-email layout, whose root is a LinearLayout, to five typed child views: a
 * text view, an edit text, a flow layout, an inner linear layout and a recycler view. inflate
 * creates the tree and calls bind. bind resolves every child in a fixed order and throws on the
 * first gap, so a returned binding never holds a null view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.dordavel.channel.desk.android.custom.view.ChEditText;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityInviteEmailBinding implements ViewBinding {
  @NonNull
  public final ChEditText editText;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Parameter order matches the order bind finds the views; each type appears once here, so a
   * mismatch would fail to compile.
   */
  private ActivityInviteEmailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull ChEditText editText,
      @NonNull FlowLayout flowLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textView = textView;
    this.editText = editText;
    this.flowLayout = flowLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, when given,
    // only provides layout params.
    View root = inflater.inflate(LayoutIds.activity_invite_email, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.inviteEmailTextViewId;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.inviteEmailEditTextId;
      // Assignment to ChEditText casts the generic result, so another view type with this id
      // throws ClassCastException.
      ChEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.inviteEmailFlowLayoutId;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = ViewIds.inviteEmailLinearLayoutId;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.inviteEmailRecyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityInviteEmailBinding((LinearLayout) rootView, textView, editText,
          flowLayout, linearLayout, recyclerView);
    }
    // Only a break reaches here, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
