/*
 * Binds the select meet dialog layout to typed fields: two list item containers, three icons, four
 * badges and five labels. inflate builds the view tree and hands its root to bind. bind resolves
 * the fourteen children by id in a fixed order and constructs the binding only when every one
 * exists. Callers then reach the views through the final fields and the root through getRoot. No
 * lookup happens after construction, so the fields keep pointing at the views found at bind time.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSelectMeetDialogBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout by the cast there.
   */
  private final LinearLayout rootView;

  /**
   * Every public field holds the view that bind found under the matching id, and it is never null
   * once the binding exists.
   */
  public final ListItemContainer firstItemContainer;

  public final ListItemContainer secondItemContainer;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final AppCompatImageView thirdIcon;

  public final Badge firstBadge;

  public final Badge secondBadge;

  public final Badge thirdBadge;

  public final Badge fourthBadge;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  /**
   * Private, so only bind creates instances. Several parameters share a type, so swapping two
   * Badge or TextView arguments would still compile but would store views under the wrong fields.
   */
  private DialogSelectMeetDialogBinding(LinearLayout rootView,
      ListItemContainer firstItemContainer, ListItemContainer secondItemContainer,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
      Badge firstBadge, Badge secondBadge, Badge thirdBadge, Badge fourthBadge, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
    this.rootView = rootView;
    this.firstItemContainer = firstItemContainer;
    this.secondItemContainer = secondItemContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.thirdBadge = thirdBadge;
    this.fourthBadge = fourthBadge;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  /**
   * Returns the inflated layout root; for the attaching inflate overload this is the child that
   * was added, not the parent.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, giving a detached view whose root layout attributes are not
   * applied against any container.
   */
  public static DialogSelectMeetDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectMeetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added below only when requested.
    // bind therefore gets the layout root in either case, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.dialog_select_meet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so whichever check fails leaves exactly that
   * id behind for the error message.
   */
  public static DialogSelectMeetDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Containers are checked first, then icons, badges and labels. When several views are
      // missing, the first in this order is the one reported; for example, with first_badge and
      // fifth_label both absent, first_badge is named.
      id = ViewIds.first_item_container;
      ListItemContainer firstItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstItemContainer == null) {
        break missingId;
      }

      id = ViewIds.second_item_container;
      ListItemContainer secondItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondItemContainer == null) {
        break missingId;
      }

      id = ViewIds.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.first_badge;
      Badge firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = ViewIds.second_badge;
      Badge secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = ViewIds.third_badge;
      Badge thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      id = ViewIds.fourth_badge;
      Badge fourthBadge = ViewBindings.findChildViewById(rootView, id);
      if (fourthBadge == null) {
        break missingId;
      }

      id = ViewIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the argument order must match the
      // constructor's parameter order exactly.
      return new DialogSelectMeetDialogBinding((LinearLayout) rootView, firstItemContainer,
          secondItemContainer, firstIcon, secondIcon, thirdIcon, firstBadge, secondBadge, thirdBadge,
          fourthBadge, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
    }
    // Converts the failing id into its resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
