/*
 * Binds a LinearLayout-rooted detail dialog holding two IconActionItemView rows and an
 * AppCompatTextView. inflate builds the view tree detached, adds it to the parent if asked, then
 * calls bind. bind resolves the first item, the second item and the text view by ID in that order.
 * A missing child stops the lookup and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogManagerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconActionItemView firstItem;

  @NonNull
  public final IconActionItemView secondItem;

  @NonNull
  public final AppCompatTextView textView;

  private DialogManagerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IconActionItemView firstItem, @NonNull IconActionItemView secondItem,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for layout params; attaching is done
    // below, so a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_manager_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the shared error path after the block reports the exact
    // view that was absent.
    missingId: {
      id = ViewIds.manager_detail_first_item;
      IconActionItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.manager_detail_second_item;
      IconActionItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.manager_detail_text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a root of another type
      // throws ClassCastException.
      return new DialogManagerDetailBinding((LinearLayout) rootView, firstItem, secondItem,
          textView);
    }
    // Only a break reaches here, so id always holds the ID of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
