/*
 * Inflates or wraps the view_call_number_item layout and keeps a typed reference to its
 * number_text view beside the ListItemContainer root. Both inflate overloads end in bind, and bind
 * is the only place an instance is built, so a binding always has a non-null numberText.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ViewCallNumberItemBinding implements ViewBinding {
  private final ListItemContainer rootView;

  public final AppCompatTextView numberText;

  private ViewCallNumberItemBinding(ListItemContainer rootView,
      AppCompatTextView numberText) {
    this.rootView = rootView;
    this.numberText = numberText;
  }

  @Override
  public ListItemContainer getRoot() {
    return rootView;
  }

  public static ViewCallNumberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCallNumberItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_call_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCallNumberItemBinding bind(View rootView) {
    // Each lookup leaves its id in id, so a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.number_text;
      // Since number_text is the only id looked up, a missing view always produces an error that
      // names number_text.
      AppCompatTextView numberText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // If rootView is not a ListItemContainer, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ViewCallNumberItemBinding((ListItemContainer) rootView, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
