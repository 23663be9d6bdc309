/*
 * Binds the multiline-edit layout, whose root is a SectionGroup, to the edit text inside it.
 * inflate builds the view tree and calls bind. bind finds the edit text by id and throws
 * NullPointerException naming that id if it is absent. getRoot returns the SectionGroup itself, so
 * callers get its type without casting.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.section_group.SectionGroup;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityEditMultilineBinding implements ViewBinding {
  @NonNull
  private final SectionGroup rootView;

  @NonNull
  public final AppCompatEditText editText;

  private ActivityEditMultilineBinding(@NonNull SectionGroup rootView,
      @NonNull AppCompatEditText editText) {
    // Only bind calls this constructor, after checking editText, so the field is always non-null.
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public SectionGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMultilineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the explicit addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.activity_edit_multiline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMultilineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.edit_multiline_edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root passed to bind must be a SectionGroup, or this cast throws ClassCastException.
      return new ActivityEditMultilineBinding((SectionGroup) rootView, editText);
    }
    // The failing id is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
