/*
 * Holds typed references to the views of the search command date picker dialog, so callers do not
 * repeat id lookups. Both inflate overloads build the layout and pass its root to bind. bind finds
 * a header text, five buttons, a calendar view and a title text by id, and fails at once if any of
 * them is absent. Every field is final and set only by the private constructor, so the binding
 * always exposes the views that were present when bind ran.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.component.mondrian.button.Button;
import com.dordavel.channel.desk.android.feature.search.compose.SearchCalendarView;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class DialogSearchCommandDatePickerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so a layout with any other root type fails in
   * bind with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null for the life of the binding, because bind throws before
   * construction if any lookup returns null.
   */
  public final AppCompatTextView headerText;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final Button fifthButton;

  public final SearchCalendarView calendarView;

  public final AppCompatTextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSearchCommandDatePickerBinding(LinearLayout rootView, AppCompatTextView headerText,
      Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      Button fifthButton, SearchCalendarView calendarView, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.calendarView = calendarView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the result is detached and the root's layout attributes are
   * not resolved against any container.
   */
  public static DialogSearchCommandDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSearchCommandDatePickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout parameters, while attaching is left
    // to the lines below. bind therefore always gets the layout's own root and not the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_search_command_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSearchCommandDatePickerBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.header_text;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.fourth_button;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.fifth_button;
      Button fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = ViewIds.calendar_view;
      SearchCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The order of the checks decides which id is
      // reported when several are missing: with both header_text and title_text absent,
      // header_text is named.
      return new DialogSearchCommandDatePickerBinding((LinearLayout) rootView, headerText,
          firstButton, secondButton, thirdButton, fourthButton, fifthButton, calendarView,
          titleText);
    }
    // Turns the numeric id back into its resource name, so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
