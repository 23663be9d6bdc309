/*
 * Bottom sheet of vertically stacked icon buttons, each with an image, a label and two colors.
 * addButton only builds and stores the button views. onCreate sets the container vertical and
 * appends the buttons in the order added, so buttons added after creation are not shown. Tapping a
 * button calls its listener, then closes the sheet if it is still showing. Six dp of padding sits
 * above and below the list.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.icon_button.IconButtonView;
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener;

import io.channel.plugin.android.model.color.ColorSpec;

import java.util.ArrayList;

public class IconButtonBottomSheetDialog extends BaseBottomSheetDialog {

  /**
   * Views wait here until onCreate; getButtons exposes this same list, so callers can read or
   * change it before creation.
   */
  private ArrayList<IconButtonView> buttons = new ArrayList<>();

  public IconButtonBottomSheetDialog(Context context) {
    super(context);
    // Set in the constructor because the base applies the paddings in onCreate.
    this.paddingTop = 6;
    this.paddingBottom = 6;

  }

  private IconButtonView createButton(
      @DrawableRes int imageResId,
      String text,
      ColorSpec backColor,
      ColorSpec contentColor,
      @Nullable final OnIconButtonClickListener listener
  ) {

    IconButtonView buttonView = new IconButtonView(getContext());
    buttonView.setData(imageResId, text, backColor, contentColor);

    // dismiss runs only while the sheet is showing, so a listener that already closed it does not
    // trigger a second dismiss.
    buttonView.setOnClickListener((v) -> {
      if (listener != null) {
        listener.onButtonClick();
      }

      if (isShowing()) {
        dismiss();
      }
    });

    return buttonView;
  }


  private void setDialogView() {
    for (IconButtonView buttonView : buttons) {
      // createButton never yields null, so null entries can only arrive through the list returned
      // by getButtons; they are skipped.
      if (buttonView != null) {
        addContentView(buttonView);
      }
    }
  }

  public IconButtonBottomSheetDialog addButton(
      @DrawableRes int imageResId,
      String text,
      @Nullable final OnIconButtonClickListener listener
  ) {
    // Uses the default semantic background and content colors.
    buttons.add(
        createButton(
            imageResId,
            text,
            new ColorSpec.Semantic(R.color.ch_txt_black_darker),
            new ColorSpec.Semantic(R.color.ch_txt_black_darkest),
            listener
        )
    );
    return this;
  }

  public IconButtonBottomSheetDialog addButton(
      @DrawableRes int imageResId,
      String text,
      ColorSpec backColor,
      ColorSpec contentColor,
      @Nullable final OnIconButtonClickListener listener
  ) {
    buttons.add(
        createButton(
            imageResId,
            text,
            backColor,
            contentColor,
            listener
        )
    );
    return this;
  }

  public ArrayList<IconButtonView> getButtons() {
    return buttons;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate applies the base padding and behavior state; the orientation is set vertical
    // before the buttons are appended.
    super.onCreate(savedInstanceState);
    setOrientation(LinearLayout.VERTICAL);
    setDialogView();
  }
}
