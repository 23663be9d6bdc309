/*
 * Wraps the sign-up form's LinearLayout tree and exposes its button, four text fields, password
 * rule grid and two text views as typed final fields. inflate creates the tree from the layout
 * resource and calls bind; bind can also be used on an already inflated tree. bind resolves all
 * eight children by id in one fixed order and either returns a fully populated binding or throws
 * naming the first id it could not find, so callers never see a partly filled instance.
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

import com.dordavel.channel.desk.android.component.compose.PasswordValidationRuleGridView;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivitySignUpFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextField textField1;

  @NonNull
  public final TextField textField2;

  @NonNull
  public final TextField textField3;

  @NonNull
  public final TextField textField4;

  @NonNull
  public final PasswordValidationRuleGridView passwordRuleGrid;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * Private constructor that only stores what bind resolved; argument order must match the call in
   * bind, since several parameters share a type and a swap would still compile.
   */
  private ActivitySignUpFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextField textField1, @NonNull TextField textField2, @NonNull TextField textField3,
      @NonNull TextField textField4, @NonNull PasswordValidationRuleGridView passwordRuleGrid,
      @NonNull AppCompatTextView textView1, @NonNull AppCompatTextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.textField1 = textField1;
    this.textField2 = textField2;
    this.textField3 = textField3;
    this.textField4 = textField4;
    this.passwordRuleGrid = passwordRuleGrid;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params. If attachToParent
    // is true the root is added explicitly, so parent must not be null then.
    View root = inflater.inflate(LayoutIds.activity_sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run button, text fields 1 to 4, rule grid, then text views; the first null stops
    // the search, so when the button is missing nothing after it is looked up and the message
    // names the button id.
    missingId: {
      id = ViewIds.sign_up_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_field1;
      TextField textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_field2;
      TextField textField2 = ViewBindings.findChildViewById(rootView, id);
      if (textField2 == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_field3;
      TextField textField3 = ViewBindings.findChildViewById(rootView, id);
      if (textField3 == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_field4;
      TextField textField4 = ViewBindings.findChildViewById(rootView, id);
      if (textField4 == null) {
        break missingId;
      }

      // Uses the same ViewIds.password_rule_grid constant as the password setting binding, so both
      // layouts give their grid this one id.
      id = ViewIds.password_rule_grid;
      PasswordValidationRuleGridView passwordRuleGrid = ViewBindings.findChildViewById(rootView, id);
      if (passwordRuleGrid == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_view1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.sign_up_text_view2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySignUpFormBinding((LinearLayout) rootView, button, textField1, textField2,
          textField3, textField4, passwordRuleGrid, textView1, textView2);
    }
    // Converts the id held at the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
