/*
 * Binds a switch row whose root is a LinearLayout to typed fields for the root itself as
 * container, a label and a SwitchCompat toggle. The inflate overloads inflate the layout and call
 * bind, which casts the root, finds both children and throws on the first missing one.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentMondrianSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final SwitchCompat toggle;

  private ComponentMondrianSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView label,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.container = container;
    this.label = label;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMondrianSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMondrianSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the switch root is returned. The parent only gives layout params,
    // and attaching below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.component_mondrian_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMondrianSwitchBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws ClassCastException even if
    // switch_label or toggle is also missing.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Breaks out with the id of the first required child that is missing.
    missingId:
    {
      id = ViewIds.switch_label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // label comes from switch_label and toggle from toggle.
      return new ComponentMondrianSwitchBinding((LinearLayout) rootView, container, label, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
