/*
 * Holds typed references to nine child views of a layout rooted at a NestedScrollView and hands
 * the root back through getRoot. inflate builds the view tree and always routes through bind,
 * which looks up each child by id in a fixed order and constructs the binding only once every
 * lookup has succeeded. The fields are final and set once in the private constructor, so a binding
 * stays tied to the single root it was built from.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;
import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;
import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityNameDescEditBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final IconActionItemView iconActionItem;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ListItemContainer listItemContainer;

  @NonNull
  public final SectionGroup sectionGroup;

  /**
   * sectionGroup, sectionGroup1 and sectionGroup2 share a type, so their roles follow only from
   * the id bind used for each: nameDescEditFirstSection, nameDescEditSecondSection and
   * nameDescEditThirdSection in that order.
   */
  @NonNull
  public final SectionGroup sectionGroup1;

  @NonNull
  public final SectionGroup sectionGroup2;

  @NonNull
  public final TextField textField;

  /**
   * textField holds the view found under nameDescEditFirstTextField and textField1 the one under
   * nameDescEditSecondTextField.
   */
  @NonNull
  public final TextField textField1;

  @NonNull
  public final AppCompatTextView textView;

  private ActivityNameDescEditBinding(@NonNull NestedScrollView rootView,
      @NonNull IconActionItemView iconActionItem, @NonNull AppCompatImageView imageView,
      @NonNull ListItemContainer listItemContainer, @NonNull SectionGroup sectionGroup,
      @NonNull SectionGroup sectionGroup1, @NonNull SectionGroup sectionGroup2,
      @NonNull TextField textField, @NonNull TextField textField1,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconActionItem = iconActionItem;
    this.imageView = imageView;
    this.listItemContainer = listItemContainer;
    this.sectionGroup = sectionGroup;
    this.sectionGroup1 = sectionGroup1;
    this.sectionGroup2 = sectionGroup2;
    this.textField = textField;
    this.textField1 = textField1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameDescEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters, and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameDescEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root rather than
    // the parent, which bind needs for its cast; attaching is then done by hand, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.activityNameDescEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameDescEditBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so if both the image and the second
    // text field are absent, only nameDescEditImage is reported.
    missingId: {
      id = ViewIds.nameDescEditActionItem;
      IconActionItemView iconActionItem = ViewBindings.findChildViewById(rootView, id);
      if (iconActionItem == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditListItem;
      ListItemContainer listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditFirstSection;
      SectionGroup sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditSecondSection;
      SectionGroup sectionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup1 == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditThirdSection;
      SectionGroup sectionGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup2 == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditFirstTextField;
      TextField textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditSecondTextField;
      TextField textField1 = ViewBindings.findChildViewById(rootView, id);
      if (textField1 == null) {
        break missingId;
      }

      id = ViewIds.nameDescEditText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Several arguments share a type, three SectionGroup and two TextField, so the compiler
      // would not catch two of them being swapped; they must stay in constructor parameter order.
      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityNameDescEditBinding((NestedScrollView) rootView, iconActionItem, imageView,
          listItemContainer, sectionGroup, sectionGroup1, sectionGroup2, textField, textField1,
          textView);
    }
    // getResourceName turns the numeric id still held in id into its resource name for the
    // message; for example, a missing nameDescEditText yields the fixed prefix followed by that
    // id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
