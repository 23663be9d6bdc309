/*
 * Wraps holder_segment, a ListItemContainer root holding an icon, a title text and a subtitle
 * text. bind resolves the icon, the title and the subtitle by ID in that order. It passes them to
 * a constructor whose parameter order differs from the field declarations.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.desk.android.component.mondrian.list_item.ListItemContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class HolderSegmentBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  private final ListItemContainer root;

  private HolderSegmentBinding(ListItemContainer rootView,
      AppCompatImageView icon, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.root = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ListItemContainer getRoot() {
    return root;
  }

  public static HolderSegmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderSegmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens in the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.holder_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderSegmentBinding bind(View rootView) {
    int id;
    // The first null lookup breaks out with id naming that view. A layout with an icon and a title
    // but no subtitle yields an exception naming segment_subtitle_text.
    missingId: {
      id = ViewIds.segment_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.segment_title_text;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.segment_subtitle_text;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new HolderSegmentBinding((ListItemContainer) rootView, icon, titleText, subtitleText);
    }
    // Reached only after a break. The stored numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
