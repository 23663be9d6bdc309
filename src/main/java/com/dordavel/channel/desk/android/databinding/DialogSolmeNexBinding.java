/*
 * Binds a LinearLayout-rooted selector layout holding three badges, six list item containers, six
 * images and four text views, exposing each as a public final field. inflate builds the view tree
 * detached, adds it to the parent only when asked, and passes it to bind. bind resolves all
 * nineteen children by ID in a fixed order and constructs the binding only after every one is
 * found. The first absent ID stops the search and is reported by name.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.badge.Badge;
import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSolmeNexBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found first in bind, so a layout lacking it fails before any other child is searched.
   */
  @NonNull
  public final Badge firstBadge;

  @NonNull
  public final Badge secondBadge;

  /**
   * listItem1 to listItem6 are looked up in numeric order right after the first two badges, each
   * through its own meet_list_item ID.
   */
  @NonNull
  public final ListItemContainer listItem1;

  @NonNull
  public final ListItemContainer listItem2;

  @NonNull
  public final ListItemContainer listItem3;

  @NonNull
  public final ListItemContainer listItem4;

  @NonNull
  public final ListItemContainer listItem5;

  @NonNull
  public final ListItemContainer listItem6;

  /**
   * image1 to image6 follow the list items in lookup order, each bound to the matching meet_image
   * ID.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  /**
   * Looked up after the six images rather than with the other badges, so a layout missing both
   * this badge and an image reports the image.
   */
  @NonNull
  public final Badge thirdBadge;

  /**
   * text1 to text4 are searched last; a failure among them means every earlier child was present.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  private DialogSolmeNexBinding(@NonNull LinearLayout rootView, @NonNull Badge firstBadge,
      @NonNull Badge secondBadge, @NonNull ListItemContainer listItem1,
      @NonNull ListItemContainer listItem2, @NonNull ListItemContainer listItem3,
      @NonNull ListItemContainer listItem4, @NonNull ListItemContainer listItem5,
      @NonNull ListItemContainer listItem6, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView image5,
      @NonNull AppCompatImageView image6, @NonNull Badge thirdBadge, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
    this.rootView = rootView;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.listItem1 = listItem1;
    this.listItem2 = listItem2;
    this.listItem3 = listItem3;
    this.listItem4 = listItem4;
    this.listItem5 = listItem5;
    this.listItem6 = listItem6;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.thirdBadge = thirdBadge;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolmeNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolmeNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call uses parent only for layout params; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.dialog_meet_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolmeNexBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so when a break fires id still names the child
    // that was not found. For example, with meet_image3 absent the search stops there and the
    // error names meet_image3's resource, leaving the third badge and the texts unchecked.
    missingId: {
      id = ViewIds.meet_first_badge;
      Badge firstBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstBadge == null) {
        break missingId;
      }

      id = ViewIds.meet_second_badge;
      Badge secondBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondBadge == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item1;
      ListItemContainer listItem1 = ViewBindings.findChildViewById(rootView, id);
      if (listItem1 == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item2;
      ListItemContainer listItem2 = ViewBindings.findChildViewById(rootView, id);
      if (listItem2 == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item3;
      ListItemContainer listItem3 = ViewBindings.findChildViewById(rootView, id);
      if (listItem3 == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item4;
      ListItemContainer listItem4 = ViewBindings.findChildViewById(rootView, id);
      if (listItem4 == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item5;
      ListItemContainer listItem5 = ViewBindings.findChildViewById(rootView, id);
      if (listItem5 == null) {
        break missingId;
      }

      id = ViewIds.meet_list_item6;
      ListItemContainer listItem6 = ViewBindings.findChildViewById(rootView, id);
      if (listItem6 == null) {
        break missingId;
      }

      id = ViewIds.meet_image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.meet_image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.meet_image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.meet_image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ViewIds.meet_image5;
      AppCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = ViewIds.meet_image6;
      AppCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = ViewIds.meet_third_badge;
      Badge thirdBadge = ViewBindings.findChildViewById(rootView, id);
      if (thirdBadge == null) {
        break missingId;
      }

      id = ViewIds.meet_text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.meet_text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.meet_text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.meet_text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast here, after all nineteen lookups, so a root that is not a LinearLayout
      // raises ClassCastException only when every child exists.
      return new DialogSolmeNexBinding((LinearLayout) rootView, firstBadge, secondBadge,
          listItem1, listItem2, listItem3, listItem4, listItem5, listItem6, image1, image2, image3,
          image4, image5, image6, thirdBadge, text1, text2, text3, text4);
    }
    // Reached only by a break from the block above; the string comes from the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
