/*
 * Gives typed access to the views of the activity_manager_status_setting layout, rooted in a
 * NestedScrollView. inflate builds the tree and passes the root to bind. bind looks up twelve
 * required descendants in a fixed order: two icon items, a list container, a checkbox, an image, a
 * frame, a list, four section groups and a text field. The root doubles as the scrollView field.
 * The holder is built only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException naming the first ID that returned null.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import io.channel.bezier.component.Checkbox;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityManagerStatusSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final IconActionItemView firstIconActionItem;

  @NonNull
  public final ListItemContainer listItemContainer;

  @NonNull
  public final IconActionItemView secondIconActionItem;

  @NonNull
  public final Checkbox checkbox;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same instance as root, since the constructor receives the cast root view for both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four SectionGroup fields come from four separate IDs; only the second uses a
   * status-prefixed ID.
   */
  @NonNull
  public final SectionGroup firstSectionGroup;

  @NonNull
  public final SectionGroup secondSectionGroup;

  @NonNull
  public final SectionGroup thirdSectionGroup;

  @NonNull
  public final SectionGroup fourthSectionGroup;

  @NonNull
  public final TextField textField;

  private ActivityManagerStatusSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull IconActionItemView firstIconActionItem,
      @NonNull ListItemContainer listItemContainer,
      @NonNull IconActionItemView secondIconActionItem, @NonNull Checkbox checkbox,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SectionGroup firstSectionGroup, @NonNull SectionGroup secondSectionGroup,
      @NonNull SectionGroup thirdSectionGroup, @NonNull SectionGroup fourthSectionGroup,
      @NonNull TextField textField) {
    this.root = rootView;
    this.firstIconActionItem = firstIconActionItem;
    this.listItemContainer = listItemContainer;
    this.secondIconActionItem = secondIconActionItem;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.firstSectionGroup = firstSectionGroup;
    this.secondSectionGroup = secondSectionGroup;
    this.thirdSectionGroup = thirdSectionGroup;
    this.fourthSectionGroup = fourthSectionGroup;
    this.textField = textField;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerStatusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself, which bind needs for
    // its cast.
    View root = inflater.inflate(LayoutIds.activity_manager_status_setting, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerStatusSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    missingId: {
      // Order matters for error reports: with several children absent, only the earliest in this
      // sequence is named.
      id = ViewIds.firstIconActionItem;
      IconActionItemView firstIconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (firstIconActionItem == null) {
        break missingId;
      }

      // Four IDs carry a status prefix that the fields lack: statusListItemContainer,
      // statusRecyclerView, statusSecondSectionGroup and statusTextField. A layout rename must be
      // mirrored in these lookups.
      id = ViewIds.statusListItemContainer;
      ListItemContainer listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.secondIconActionItem;
      IconActionItemView secondIconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (secondIconActionItem == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      Checkbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.statusRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits midway through the checks. A missing child among the first seven is reported
      // first. If those seven are found and the root is not a NestedScrollView, ClassCastException
      // is thrown before the last five are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.firstSectionGroup;
      SectionGroup firstSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.statusSecondSectionGroup;
      SectionGroup secondSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.thirdSectionGroup;
      SectionGroup thirdSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.fourthSectionGroup;
      SectionGroup fourthSectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourthSectionGroup == null) {
        break missingId;
      }

      id = ViewIds.statusTextField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      // scrollView is passed twice, once as the root and once as the scrollView field, so both
      // refer to one view.
      return new ActivityManagerStatusSettingBinding(scrollView,
          firstIconActionItem, listItemContainer, secondIconActionItem, checkbox, imageView,
          frameLayout, recyclerView, scrollView, firstSectionGroup, secondSectionGroup,
          thirdSectionGroup, fourthSectionGroup, textField);
    }
    // id keeps the value from the last assignment before the break, such as statusTextField when
    // only the text field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
