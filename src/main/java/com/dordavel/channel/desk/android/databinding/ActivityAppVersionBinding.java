/*
 * Binds the activity_app_version layout, a ScrollView containing a Button, an image view and two
 * text views, into a holder with one public field per view. inflate produces the view tree and
 * delegates to bind; bind can also be called on an existing root. Each view is looked up in
 * declaration order, and the first one absent ends the process with an exception, so a returned
 * instance has all four fields set.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

/** Viewbinder for activity_app_version.xml */
public final class ActivityAppVersionBinding implements ViewBinding {
  private final ScrollView rootView;

  public final Button button;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelText;

  public final AppCompatTextView versionText;

  /**
   * Kept private so no instance can exist with an unchecked, possibly null view.
   */
  private ActivityAppVersionBinding(ScrollView rootView, Button button,
      AppCompatImageView iconView, AppCompatTextView labelText,
      AppCompatTextView versionText) {
    this.rootView = rootView;
    this.button = button;
    this.iconView = iconView;
    this.labelText = labelText;
    this.versionText = versionText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /** Inflate the associated layout */
  public static ActivityAppVersionBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated standalone without container
    // layout params.
    return inflate(inflater, null, false);
  }

  /** Inflate the associated layout */
  public static ActivityAppVersionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens through addView only when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_app_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Bind the views from the given root */
  public static ActivityAppVersionBinding bind(View rootView) {
    int id;
    // A labelled block acts as a shared failure exit: every failed lookup breaks out to the same
    // exception code below, with id already set to the ID it was looking for.
    missingId: {
      id = ViewIds.app_version_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.app_version_icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.app_version_label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // If the first three views exist but this one does not, id stays at the version text's ID
      // and the message names that resource.
      id = ViewIds.app_version_version_text;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException if the root has another type.
      return new ActivityAppVersionBinding((ScrollView) rootView, button, iconView, labelText,
          versionText);
    }
    // getResourceName converts the failing numeric ID into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
