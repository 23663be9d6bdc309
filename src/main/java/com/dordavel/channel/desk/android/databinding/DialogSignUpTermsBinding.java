/*
 * Binds the sign-up terms dialog layout to typed fields for its agree button, check icons,
 * checkboxes, row layouts, border layout, scroll view and text labels. Either inflate overload
 * creates the view tree and passes its root to bind. bind looks up forty children by id in a
 * fixed order, and builds the binding only when every lookup returns a view. Otherwise it throws a
 * NullPointerException naming the first id it could not find. After construction nothing is looked
 * up again: all fields are final, and the binding keeps the exact view objects found during bind.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.custom.view.BorderLayout;

import io.channel.bezier.component.Checkbox;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSignUpTermsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there; a layout with any other root type fails
   * with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * All public view fields are non-null for the life of the binding, since the constructor runs
   * only after every lookup in bind has succeeded.
   */
  public final Button agreeButton;

  /**
   * The check icons and checkboxes are numbered separately, so checkIcon2 and checkbox2 are not
   * paired by their numbers. Their declaration order follows the order in which bind looks them
   * up.
   */
  public final AppCompatImageView checkIcon1;

  public final Checkbox checkbox1;

  public final AppCompatImageView checkIcon2;

  public final AppCompatImageView checkIcon3;

  public final Checkbox checkbox2;

  public final AppCompatImageView checkIcon4;

  public final Checkbox checkbox3;

  public final AppCompatImageView checkIcon5;

  public final AppCompatImageView checkIcon6;

  public final AppCompatImageView checkIcon7;

  public final AppCompatImageView checkIcon8;

  /**
   * Eleven row containers. borderLayout sits between layoutRow1 and layoutRow2, both here and in
   * bind, so an edit to the rows must keep that position in the constructor call.
   */
  public final LinearLayout layoutRow1;

  public final BorderLayout borderLayout;

  public final LinearLayout layoutRow2;

  public final LinearLayout layoutRow3;

  public final LinearLayout layoutRow4;

  public final LinearLayout layoutRow5;

  public final LinearLayout layoutRow6;

  public final LinearLayout layoutRow7;

  public final LinearLayout layoutRow8;

  public final LinearLayout layoutRow9;

  public final LinearLayout layoutRow10;

  public final LinearLayout layoutRow11;

  /**
   * Found by id like the other views, so it lies somewhere below the root and is never the root
   * itself.
   */
  public final ScrollView scrollView;

  /**
   * Nine text labels, looked up last; a missing label is reported only if every earlier view was
   * found.
   */
  public final AppCompatTextView textLabel1;

  public final AppCompatTextView textLabel2;

  public final AppCompatTextView textLabel3;

  public final AppCompatTextView textLabel4;

  public final AppCompatTextView textLabel5;

  public final AppCompatTextView textLabel6;

  public final AppCompatTextView textLabel7;

  public final AppCompatTextView textLabel8;

  public final AppCompatTextView textLabel9;

  public final LinearLayout layoutSignUpTermsRequiredDetails;

  public final LinearLayout layoutSignUpTermsMarketingDetails;

  public final AppCompatTextView textSignUpTermsTerms;

  public final AppCompatTextView textSignUpTermsPrivacy;

  public final AppCompatTextView textSignUpTermsMarketingSubtitle;

  /**
   * Private, so only bind creates instances. Many parameters share a type: fifteen are
   * AppCompatImageView or AppCompatTextView and eleven are LinearLayout. Swapping two of the same
   * type would compile but store each view under the wrong field.
   */
  private DialogSignUpTermsBinding(LinearLayout rootView, Button agreeButton,
      AppCompatImageView checkIcon1, Checkbox checkbox1, AppCompatImageView checkIcon2,
      AppCompatImageView checkIcon3, Checkbox checkbox2, AppCompatImageView checkIcon4,
      Checkbox checkbox3, AppCompatImageView checkIcon5, AppCompatImageView checkIcon6,
      AppCompatImageView checkIcon7, AppCompatImageView checkIcon8, LinearLayout layoutRow1,
      BorderLayout borderLayout, LinearLayout layoutRow2, LinearLayout layoutRow3,
      LinearLayout layoutRow4, LinearLayout layoutRow5, LinearLayout layoutRow6,
      LinearLayout layoutRow7, LinearLayout layoutRow8, LinearLayout layoutRow9,
      LinearLayout layoutRow10, LinearLayout layoutRow11, ScrollView scrollView,
      AppCompatTextView textLabel1, AppCompatTextView textLabel2, AppCompatTextView textLabel3,
      AppCompatTextView textLabel4, AppCompatTextView textLabel5, AppCompatTextView textLabel6,
      AppCompatTextView textLabel7, AppCompatTextView textLabel8, AppCompatTextView textLabel9,
      LinearLayout layoutSignUpTermsRequiredDetails, LinearLayout layoutSignUpTermsMarketingDetails,
      AppCompatTextView textSignUpTermsTerms, AppCompatTextView textSignUpTermsPrivacy, AppCompatTextView textSignUpTermsMarketingSubtitle) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.checkIcon1 = checkIcon1;
    this.checkbox1 = checkbox1;
    this.checkIcon2 = checkIcon2;
    this.checkIcon3 = checkIcon3;
    this.checkbox2 = checkbox2;
    this.checkIcon4 = checkIcon4;
    this.checkbox3 = checkbox3;
    this.checkIcon5 = checkIcon5;
    this.checkIcon6 = checkIcon6;
    this.checkIcon7 = checkIcon7;
    this.checkIcon8 = checkIcon8;
    this.layoutRow1 = layoutRow1;
    this.borderLayout = borderLayout;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutRow8 = layoutRow8;
    this.layoutRow9 = layoutRow9;
    this.layoutRow10 = layoutRow10;
    this.layoutRow11 = layoutRow11;
    this.scrollView = scrollView;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.layoutSignUpTermsRequiredDetails = layoutSignUpTermsRequiredDetails;
    this.layoutSignUpTermsMarketingDetails = layoutSignUpTermsMarketingDetails;
    this.textSignUpTermsTerms = textSignUpTermsTerms;
    this.textSignUpTermsPrivacy = textSignUpTermsPrivacy;
    this.textSignUpTermsMarketingSubtitle = textSignUpTermsMarketingSubtitle;
  }

  /**
   * Returns the layout's root; when inflate attached it to a parent, this is still the added
   * child, not the parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout attributes are not
   * applied against any container.
   */
  public static DialogSignUpTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSignUpTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters and never attaches. The manual
    // addView below is what makes attachToParent work, and it requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_sign_up_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works as a chain of lookups. Before each search, the target id is stored in id, and a null
   * result jumps out of the block with that id still set. Only if all thirty-five lookups succeed
   * does control reach the constructor.
   */
  public static DialogSignUpTermsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The agree button is checked first, so it is named whenever it is missing, whatever else is
      // also absent.
      id = ViewIds.agree_button;
      Button agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = ViewIds.check_icon1;
      AppCompatImageView checkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon1 == null) {
        break missingId;
      }

      id = ViewIds.checkbox1;
      Checkbox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = ViewIds.check_icon2;
      AppCompatImageView checkIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon2 == null) {
        break missingId;
      }

      id = ViewIds.check_icon3;
      AppCompatImageView checkIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon3 == null) {
        break missingId;
      }

      id = ViewIds.checkbox2;
      Checkbox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = ViewIds.check_icon4;
      AppCompatImageView checkIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon4 == null) {
        break missingId;
      }

      id = ViewIds.checkbox3;
      Checkbox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = ViewIds.check_icon5;
      AppCompatImageView checkIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon5 == null) {
        break missingId;
      }

      id = ViewIds.check_icon6;
      AppCompatImageView checkIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon6 == null) {
        break missingId;
      }

      id = ViewIds.check_icon7;
      AppCompatImageView checkIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon7 == null) {
        break missingId;
      }

      id = ViewIds.check_icon8;
      AppCompatImageView checkIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon8 == null) {
        break missingId;
      }

      // The row layouts are checked before the scroll view and the labels. For example, if
      // layout_row5 and text_label1 are both missing, layout_row5 is the one reported.
      id = ViewIds.layout_row1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = ViewIds.border_layout;
      BorderLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_row2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = ViewIds.layout_row3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = ViewIds.layout_row4;
      LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow4 == null) {
        break missingId;
      }

      id = ViewIds.layout_row5;
      LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow5 == null) {
        break missingId;
      }

      id = ViewIds.layout_row6;
      LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow6 == null) {
        break missingId;
      }

      id = ViewIds.layout_row7;
      LinearLayout layoutRow7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow7 == null) {
        break missingId;
      }

      id = ViewIds.layout_row8;
      LinearLayout layoutRow8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow8 == null) {
        break missingId;
      }

      id = ViewIds.layout_row9;
      LinearLayout layoutRow9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow9 == null) {
        break missingId;
      }

      id = ViewIds.layout_row10;
      LinearLayout layoutRow10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow10 == null) {
        break missingId;
      }

      id = ViewIds.layout_row11;
      LinearLayout layoutRow11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow11 == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.text_label1;
      AppCompatTextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = ViewIds.text_label2;
      AppCompatTextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = ViewIds.text_label3;
      AppCompatTextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = ViewIds.text_label4;
      AppCompatTextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = ViewIds.text_label5;
      AppCompatTextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = ViewIds.text_label6;
      AppCompatTextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = ViewIds.text_label7;
      AppCompatTextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = ViewIds.text_label8;
      AppCompatTextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = ViewIds.text_label9;
      AppCompatTextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = ViewIds.layout_sign_up_terms_required_details;
      LinearLayout layoutSignUpTermsRequiredDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpTermsRequiredDetails == null) {
        break missingId;
      }

      id = ViewIds.layout_sign_up_terms_marketing_details;
      LinearLayout layoutSignUpTermsMarketingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUpTermsMarketingDetails == null) {
        break missingId;
      }

      id = ViewIds.text_sign_up_terms_terms;
      AppCompatTextView textSignUpTermsTerms = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpTermsTerms == null) {
        break missingId;
      }

      id = ViewIds.text_sign_up_terms_privacy;
      AppCompatTextView textSignUpTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpTermsPrivacy == null) {
        break missingId;
      }

      id = ViewIds.text_sign_up_terms_marketing_subtitle;
      AppCompatTextView textSignUpTermsMarketingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSignUpTermsMarketingSubtitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; it follows the
      // same sequence as the lookups above.
      return new DialogSignUpTermsBinding((LinearLayout) rootView, agreeButton, checkIcon1,
          checkbox1, checkIcon2, checkIcon3, checkbox2, checkIcon4, checkbox3, checkIcon5,
          checkIcon6, checkIcon7, checkIcon8, layoutRow1, borderLayout, layoutRow2, layoutRow3,
          layoutRow4, layoutRow5, layoutRow6, layoutRow7, layoutRow8, layoutRow9, layoutRow10,
          layoutRow11, scrollView, textLabel1, textLabel2, textLabel3, textLabel4, textLabel5,
          textLabel6, textLabel7, textLabel8, textLabel9, layoutSignUpTermsRequiredDetails, layoutSignUpTermsMarketingDetails,
          textSignUpTermsTerms, textSignUpTermsPrivacy, textSignUpTermsMarketingSubtitle);
    }
    // Maps the numeric id of the failed lookup back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a resource error, so code that
    // handles a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
