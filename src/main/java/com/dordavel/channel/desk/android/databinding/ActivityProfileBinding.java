/*
 * Holds the sixteen required child views of the profile layout, whose root is a NestedScrollView.
 * The children are six IconActionItemView rows, a ListItemContainer, a plain View, an
 * OperatorStatusIcon, an image, a LinearLayoutCompat, a ProfileTopView, a RecyclerView, two
 * SectionGroup views and a text view. Both inflate overloads go through bind, which checks every
 * id in a fixed order and builds the binding only when all are present. Every field is final and
 * set once in the private constructor, so a binding never changes which views it refers to.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.R;
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.custom.view.ProfileTopView;
import com.dordavel.channel.desk.android.presentation.common.operator_status.OperatorStatusIcon;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * actionItem01 to actionItem04, firstActionItem and secondActionItem all have the type
   * IconActionItemView, so only their ids tell them apart. If two of them were swapped in the
   * constructor call, the code would still compile and the wrong views would be bound.
   */
  @NonNull
  public final IconActionItemView actionItem01;

  @NonNull
  public final IconActionItemView actionItem02;

  @NonNull
  public final IconActionItemView actionItem03;

  @NonNull
  public final IconActionItemView actionItem04;

  @NonNull
  public final ListItemContainer container;

  @NonNull
  public final IconActionItemView firstActionItem;

  @NonNull
  public final IconActionItemView secondActionItem;

  @NonNull
  public final View shadedView;

  @NonNull
  public final OperatorStatusIcon statusIcon;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final LinearLayoutCompat userInfoLayout;

  @NonNull
  public final ProfileTopView userProfileView;

  @NonNull
  public final RecyclerView userTagList;

  /**
   * userTicket and userVisits both have the type SectionGroup, so the same care applies to their
   * order in the constructor call.
   */
  @NonNull
  public final SectionGroup userTicket;

  @NonNull
  public final SectionGroup userVisits;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which passes
   * each view only after its null check.
   */
  private ActivityProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull IconActionItemView actionItem01, @NonNull IconActionItemView actionItem02,
      @NonNull IconActionItemView actionItem03, @NonNull IconActionItemView actionItem04,
      @NonNull ListItemContainer container, @NonNull IconActionItemView firstActionItem,
      @NonNull IconActionItemView secondActionItem, @NonNull View shadedView,
      @NonNull OperatorStatusIcon statusIcon, @NonNull AppCompatImageView userImage,
      @NonNull LinearLayoutCompat userInfoLayout, @NonNull ProfileTopView userProfileView,
      @NonNull RecyclerView userTagList, @NonNull SectionGroup userTicket,
      @NonNull SectionGroup userVisits, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.actionItem01 = actionItem01;
    this.actionItem02 = actionItem02;
    this.actionItem03 = actionItem03;
    this.actionItem04 = actionItem04;
    this.container = container;
    this.firstActionItem = firstActionItem;
    this.secondActionItem = secondActionItem;
    this.shadedView = shadedView;
    this.statusIcon = statusIcon;
    this.userImage = userImage;
    this.userInfoLayout = userInfoLayout;
    this.userProfileView = userProfileView;
    this.userTagList = userTagList;
    this.userTicket = userTicket;
    this.userVisits = userVisits;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attaching set to false, so the parent only supplies layout
   * parameters, and attaching is then done by addView. If parent is null while attachToParent is
   * true, the call fails at that addView.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView, not rootView itself. rootView must
   * also be a NestedScrollView, or the final cast throws ClassCastException, but only after all
   * sixteen lookups have passed.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the sixteen checks decides which id is reported. If both user_ticket and
    // userName are missing, the block stops at user_ticket and the message names only that one.
    missingId: {
      id = R.id.action_item_01;
      IconActionItemView actionItem01 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem01 == null) {
        break missingId;
      }

      id = R.id.action_item_02;
      IconActionItemView actionItem02 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem02 == null) {
        break missingId;
      }

      id = R.id.action_item_03;
      IconActionItemView actionItem03 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem03 == null) {
        break missingId;
      }

      id = R.id.action_item_04;
      IconActionItemView actionItem04 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem04 == null) {
        break missingId;
      }

      id = R.id.container;
      ListItemContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_action_item;
      IconActionItemView firstActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstActionItem == null) {
        break missingId;
      }

      id = R.id.second_action_item;
      IconActionItemView secondActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondActionItem == null) {
        break missingId;
      }

      id = R.id.shaded_view;
      View shadedView = ViewBindings.findChildViewById(rootView, id);
      if (shadedView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      OperatorStatusIcon statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.user_image;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayoutCompat userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_view;
      ProfileTopView userProfileView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileView == null) {
        break missingId;
      }

      id = R.id.user_tag_list;
      RecyclerView userTagList = ViewBindings.findChildViewById(rootView, id);
      if (userTagList == null) {
        break missingId;
      }

      id = R.id.user_ticket;
      SectionGroup userTicket = ViewBindings.findChildViewById(rootView, id);
      if (userTicket == null) {
        break missingId;
      }

      id = R.id.user_visits;
      SectionGroup userVisits = ViewBindings.findChildViewById(rootView, id);
      if (userVisits == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned a view. Here the lookup order
      // and the parameter order match one to one.
      return new ActivityProfileBinding((NestedScrollView) rootView, actionItem01, actionItem02,
          actionItem03, actionItem04, container, firstActionItem, secondActionItem, shadedView,
          statusIcon, userImage, userInfoLayout, userProfileView, userTagList, userTicket,
          userVisits, userName);
    }
    // getResourceName turns the numeric id back into its resource name for the message. This runs
    // only on the break path, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
