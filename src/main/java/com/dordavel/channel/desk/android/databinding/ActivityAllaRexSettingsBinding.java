/*
 * Binds a large settings layout rooted at a NestedScrollView, holding seventeen children, among
 * them buttons, section groups, list item containers, recycler views and switches, as final
 * fields. inflate builds the tree unattached and hands the root to bind. bind looks up every child
 * by id in one fixed sequence and stops at the first missing one, reporting its resource name.
 * Only when all seventeen are found does the private constructor run, so a binding never holds a
 * null child.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.switcher.Switch;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityAllaRexSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * button, button1 and button2 come from allaRexFirstButton, allaRexSecondButton and
   * allaRexThirdButton; button2 is declared after iconActionItem, matching the lookup order
   * in bind.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final IconActionItemView iconActionItem;

  @NonNull
  public final Button button2;

  /**
   * listItemContainer comes from allaRexFirstListItem, while listItemContainer1 further down
   * comes from allaRexSecondListItem.
   */
  @NonNull
  public final ListItemContainer listItemContainer;

  /**
   * sectionGroup through sectionGroup4 map in order to allaRexFirstSection through
   * allaRexFifthSection; the numeric suffix is one less than the ordinal in the id name.
   */
  @NonNull
  public final SectionGroup sectionGroup;

  @NonNull
  public final SectionGroup sectionGroup1;

  @NonNull
  public final SectionGroup sectionGroup2;

  @NonNull
  public final SectionGroup sectionGroup3;

  @NonNull
  public final SectionGroup sectionGroup4;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A LinearLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListItemContainer listItemContainer1;

  /**
   * recyclerView comes from allaRexFirstList and recyclerView1 from allaRexSecondList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  /**
   * switchView comes from allaRexFirstSwitch and switch1 from allaRexSecondSwitch.
   */
  @NonNull
  public final Switch switchView;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final AppCompatTextView textView;

  private ActivityAllaRexSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button button, @NonNull Button button1, @NonNull IconActionItemView iconActionItem,
      @NonNull Button button2, @NonNull ListItemContainer listItemContainer,
      @NonNull SectionGroup sectionGroup, @NonNull SectionGroup sectionGroup1,
      @NonNull SectionGroup sectionGroup2, @NonNull SectionGroup sectionGroup3,
      @NonNull SectionGroup sectionGroup4, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull ListItemContainer listItemContainer1,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView1,
      @NonNull Switch switchView, @NonNull Switch switch1, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.button1 = button1;
    this.iconActionItem = iconActionItem;
    this.button2 = button2;
    this.listItemContainer = listItemContainer;
    this.sectionGroup = sectionGroup;
    this.sectionGroup1 = sectionGroup1;
    this.sectionGroup2 = sectionGroup2;
    this.sectionGroup3 = sectionGroup3;
    this.sectionGroup4 = sectionGroup4;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.listItemContainer1 = listItemContainer1;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.switchView = switchView;
    this.switch1 = switch1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllaRexSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllaRexSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the NestedScrollView root; attaching is done by hand
    // below and throws at addView when parent is null and attachToParent is true.
    View root = inflater.inflate(LayoutIds.activityAllaRexSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllaRexSettingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    // The sequence is not grouped by type: the third button is looked up after the action item,
    // and the second list item after the layout. When several views are missing, the one reported
    // is whichever comes first here; for example, a layout lacking both switches reports
    // allaRexFirstSwitch.
    missingId: {
      id = ViewIds.allaRexFirstButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.allaRexSecondButton;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.allaRexActionItem;
      IconActionItemView iconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (iconActionItem == null) {
        break missingId;
      }

      // Looked up only after the action item succeeded, so a missing action item is reported even
      // if this button is also absent.
      id = ViewIds.allaRexThirdButton;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.allaRexFirstListItem;
      ListItemContainer listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.allaRexFirstSection;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.allaRexSecondSection;
      SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup1 == null) {
        break missingId;
      }

      id = ViewIds.allaRexThirdSection;
      SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup2 == null) {
        break missingId;
      }

      id = ViewIds.allaRexFourthSection;
      SectionGroup sectionGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup3 == null) {
        break missingId;
      }

      id = ViewIds.allaRexFifthSection;
      SectionGroup sectionGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup4 == null) {
        break missingId;
      }

      id = ViewIds.allaRexImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.allaRexLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.allaRexSecondListItem;
      ListItemContainer listItemContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer1 == null) {
        break missingId;
      }

      id = ViewIds.allaRexFirstList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.allaRexSecondList;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = ViewIds.allaRexFirstSwitch;
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.allaRexSecondSwitch;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = ViewIds.allaRexText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Nineteen arguments include three Button, five SectionGroup, two ListItemContainer, two
      // RecyclerView and two Switch; any swap within a type still compiles, so this order must
      // match the constructor's parameter order exactly. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityAllaRexSettingsBinding((NestedScrollView) rootView, button, button1,
          iconActionItem, button2, listItemContainer, sectionGroup, sectionGroup1, sectionGroup2,
          sectionGroup3, sectionGroup4, imageView, linearLayout, listItemContainer1, recyclerView,
          recyclerView1, switchView, switch1, textView);
    }
    // id holds the last id assigned before the break, which is the missing one, and
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
