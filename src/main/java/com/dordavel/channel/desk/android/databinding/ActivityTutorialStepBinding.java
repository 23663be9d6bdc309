/*
 * Binds the tutorial step layout to eleven typed views under a ConstraintLayout root: a badge, two
 * buttons, two icons, several containers and three text views. inflate builds the tree from
 * LayoutIds.activity_tutorial_step and passes its root to bind. bind resolves each view by ID in a
 * fixed order and constructs the binding only when all are found. If any is missing, it throws and
 * names that view's resource. The fields are public, final and non-null, so callers reach the
 * views directly and cannot reassign them.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.CollapsableFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityTutorialStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Badge badge;

  /**
   * Bound to ViewIds.step_button rather than an ID matching the field name, unlike buttonCopy,
   * which uses button_copy.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonCopy;

  @NonNull
  public final AppCompatImageView iconCopy;

  @NonNull
  public final AppCompatImageView iconSubmit;

  @NonNull
  public final LinearLayout stepLayout;

  /**
   * A CollapsableFrameLayout from this codebase; bind only requires that a view with
   * collapsable_layout exists and is of this type.
   */
  @NonNull
  public final CollapsableFrameLayout collapsableLayout;

  @NonNull
  public final FlexboxLayout stepFlexboxLayout;

  @NonNull
  public final AppCompatTextView stepTextFirst;

  @NonNull
  public final AppCompatTextView stepTextSecond;

  @NonNull
  public final AppCompatTextView stepTextThird;

  /**
   * Private so bind is the only way to build a binding, which keeps the rule that every field
   * refers to a view that was found.
   */
  private ActivityTutorialStepBinding(@NonNull ConstraintLayout rootView, @NonNull Badge badge,
      @NonNull Button button, @NonNull Button buttonCopy, @NonNull AppCompatImageView iconCopy,
      @NonNull AppCompatImageView iconSubmit, @NonNull LinearLayout stepLayout,
      @NonNull CollapsableFrameLayout collapsableLayout, @NonNull FlexboxLayout stepFlexboxLayout,
      @NonNull AppCompatTextView stepTextFirst, @NonNull AppCompatTextView stepTextSecond,
      @NonNull AppCompatTextView stepTextThird) {
    this.rootView = rootView;
    this.badge = badge;
    this.button = button;
    this.buttonCopy = buttonCopy;
    this.iconCopy = iconCopy;
    this.iconSubmit = iconSubmit;
    this.stepLayout = stepLayout;
    this.collapsableLayout = collapsableLayout;
    this.stepFlexboxLayout = stepFlexboxLayout;
    this.stepTextFirst = stepTextFirst;
    this.stepTextSecond = stepTextSecond;
    this.stepTextThird = stepTextThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and attaches only afterwards, so the root gets parent-derived
   * layout parameters while the add happens exactly once.
   */
  @NonNull
  public static ActivityTutorialStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_tutorial_step, parent, false);
    // parent must be non-null when this is true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or one inflated elsewhere, such as by an activity's
   * setContentView. It never creates views, only locates existing ones.
   */
  @NonNull
  public static ActivityTutorialStepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id and breaks out of this labeled block on null. Code
    // after the block therefore runs only when something is missing, with id naming the first
    // absent view.
    missingId: {
      id = ViewIds.badge;
      // findChildViewById searches rootView's descendants, so a view of the same ID inside a
      // nested layout also satisfies the check.
      Badge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.step_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.button_copy;
      Button buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = ViewIds.icon_copy;
      AppCompatImageView iconCopy = ViewBindings.findChildViewById(rootView, id);
      if (iconCopy == null) {
        break missingId;
      }

      id = ViewIds.icon_submit;
      AppCompatImageView iconSubmit = ViewBindings.findChildViewById(rootView, id);
      if (iconSubmit == null) {
        break missingId;
      }

      id = ViewIds.step_layout;
      LinearLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = ViewIds.collapsable_layout;
      CollapsableFrameLayout collapsableLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsableLayout == null) {
        break missingId;
      }

      id = ViewIds.step_flexbox_layout;
      FlexboxLayout stepFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepFlexboxLayout == null) {
        break missingId;
      }

      // The three step texts are checked first, second, then third. A layout missing both
      // step_text_second and step_text_third reports only step_text_second.
      id = ViewIds.step_text_first;
      AppCompatTextView stepTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepTextFirst == null) {
        break missingId;
      }

      id = ViewIds.step_text_second;
      AppCompatTextView stepTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepTextSecond == null) {
        break missingId;
      }

      id = ViewIds.step_text_third;
      AppCompatTextView stepTextThird = ViewBindings.findChildViewById(rootView, id);
      if (stepTextThird == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityTutorialStepBinding((ConstraintLayout) rootView, badge, button,
          buttonCopy, iconCopy, iconSubmit, stepLayout, collapsableLayout, stepFlexboxLayout,
          stepTextFirst, stepTextSecond, stepTextThird);
    }
    // Converts the int ID to its resource name so the exception says which view is missing, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
