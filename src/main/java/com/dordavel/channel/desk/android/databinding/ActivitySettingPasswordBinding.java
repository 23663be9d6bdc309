/*
 * Wraps the password setting screen's view tree, whose root is a ScrollView, and exposes its rule
 * grid, three section groups and three text fields as typed final fields. An instance comes either
 * from inflate, which builds the tree from the layout resource and passes it to bind, or from bind
 * called directly on a tree the caller already owns. bind looks up each child by id in a fixed
 * order and either returns a binding with every field set or throws, so no constructed instance
 * holds a null view.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.compose.PasswordValidationRuleGridView;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivitySettingPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PasswordValidationRuleGridView passwordRuleGrid;

  @NonNull
  public final SectionGroup sectionGroup1;

  @NonNull
  public final SectionGroup sectionGroup2;

  @NonNull
  public final SectionGroup sectionGroup3;

  @NonNull
  public final TextField textField1;

  @NonNull
  public final TextField textField2;

  @NonNull
  public final TextField textField3;

  /**
   * Private, so bind is the only way to create an instance; the views are stored exactly as bind
   * found them and never change for the binding's lifetime.
   */
  private ActivitySettingPasswordBinding(@NonNull ScrollView rootView,
      @NonNull PasswordValidationRuleGridView passwordRuleGrid,
      @NonNull SectionGroup sectionGroup1, @NonNull SectionGroup sectionGroup2,
      @NonNull SectionGroup sectionGroup3, @NonNull TextField textField1,
      @NonNull TextField textField2, @NonNull TextField textField3) {
    this.rootView = rootView;
    this.passwordRuleGrid = passwordRuleGrid;
    this.sectionGroup1 = sectionGroup1;
    this.sectionGroup2 = sectionGroup2;
    this.sectionGroup3 = sectionGroup3;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params, and attaching is
    // done by the next lines instead; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_setting_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that failed;
    // if both section group 2 and text field 3 are missing, the message names section group 2
    // because it is checked first.
    missingId: {
      id = ViewIds.password_rule_grid;
      PasswordValidationRuleGridView passwordRuleGrid = ViewBindings.findChildViewById(rootView, id);
      if (passwordRuleGrid == null) {
        break missingId;
      }

      id = ViewIds.password_section_group1;
      SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup1 == null) {
        break missingId;
      }

      id = ViewIds.password_section_group2;
      SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup2 == null) {
        break missingId;
      }

      id = ViewIds.password_section_group3;
      SectionGroup sectionGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup3 == null) {
        break missingId;
      }

      id = ViewIds.password_text_field1;
      TextField textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = ViewIds.password_text_field2;
      TextField textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = ViewIds.password_text_field3;
      TextField textField3 = ViewBindings.findChildViewById(rootView, id);
      if (textField3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new ActivitySettingPasswordBinding((ScrollView) rootView, passwordRuleGrid,
          sectionGroup1, sectionGroup2, sectionGroup3, textField1, textField2, textField3);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the failure message
    // shows the layout id, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
