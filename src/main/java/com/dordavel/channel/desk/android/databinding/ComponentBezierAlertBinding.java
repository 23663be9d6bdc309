/*
 * Binds the alert component layout: a FrameLayout root holding two BorderLayout views and a
 * message text view. bind looks them up in order (first border, second border, message text) and
 * builds the binding only when all three are found. inflate creates the tree, optionally attaches
 * it, and then delegates to bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ComponentBezierAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BorderLayout firstBorder;

  @NonNull
  public final BorderLayout secondBorder;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Called only from bind, after all three lookups succeeded, so every field is non-null.
   */
  private ComponentBezierAlertBinding(@NonNull FrameLayout rootView,
      @NonNull BorderLayout firstBorder, @NonNull BorderLayout secondBorder,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.firstBorder = firstBorder;
    this.secondBorder = secondBorder;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBezierAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent layout parameters. The caller must add the root
    // somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBezierAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. With attachToParent true, a null parent
    // makes that call throw.
    View root = inflater.inflate(LayoutIds.component_bezier_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBezierAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup. If both borders exist but alert_message_text is
    // missing, id ends as that text id and the error names it.
    missingId: {
      id = ViewIds.alert_first_border;
      BorderLayout firstBorder = ViewBindings.findChildViewById(rootView, id);
      if (firstBorder == null) {
        break missingId;
      }

      id = ViewIds.alert_second_border;
      BorderLayout secondBorder = ViewBindings.findChildViewById(rootView, id);
      if (secondBorder == null) {
        break missingId;
      }

      id = ViewIds.alert_message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups, so a missing child is reported before
      // a wrong root type.
      return new ComponentBezierAlertBinding((FrameLayout) rootView, firstBorder, secondBorder,
          messageText);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
