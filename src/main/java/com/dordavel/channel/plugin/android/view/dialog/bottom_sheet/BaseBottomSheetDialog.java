/*
 * Base for bottom sheet dialogs: it owns a shared layout with a content container, vertical
 * padding and binder cleanup. The layout is inflated and set in the constructor, so subclasses can
 * add views and change paddingTop, paddingBottom and initState before the sheet is created.
 * onCreate then applies those values. show with a binder controller shows the sheet and registers
 * it through a DialogBinder. Every binder in the collection is released when the sheet leaves the
 * window.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.BindAction;
import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.bind.BinderControllerInterface;
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomsheetBaseBinding;
import com.dordavel.channel.plugin.android.util.Utils;

import io.channel.plugin.android.bind.DialogBinder;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog implements
    BinderController {

  /**
   * Given in dp and converted to pixels in onCreate, so changes after creation have no effect.
   */
  protected int paddingTop = 0;
  protected int paddingBottom = 0;

  private final BinderCollection binderCollection = new BinderCollection();
  /**
   * Passed to the behavior's W0 in onCreate, and V0 receives whether it equals 3; subclasses must
   * set it before onCreate.
   */
  protected int initState = 3;
  private final ChDialogBottomsheetBaseBinding baseViewBinding;

  public BaseBottomSheetDialog(Context context) {
    super(context, R.style.ChannelBottomSheetDialogFragmentTheme);
    // Set as content right away, so addContentView works before the sheet is shown.
    baseViewBinding = ChDialogBottomsheetBaseBinding.inflate(LayoutInflater.from(getContext()));
    setContentView(baseViewBinding.getRoot());
  }

  protected void addContentView(View view) {
    // Index -1 appends, so views appear in the order added; each fills the width and wraps its
    // height.
    baseViewBinding.chLayoutDialogContent.addView(view, -1,
        new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    );
  }

  @Override
  public BinderCollection getBinderCollection() {
    return binderCollection;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A transparent window background lets the layout's own background show.
    if (getWindow() != null) {
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    getBehavior().setState(initState);
    getBehavior().setSkipCollapsed(initState == 3);
    baseViewBinding.chLayoutDialogContent.setPadding(
        0,
        (int) Utils.dpToPx(getContext(), paddingTop),
        0,
        (int) Utils.dpToPx(getContext(), paddingBottom)
    );
  }

  @Override
  public void onDetachedFromWindow() {
    // Unbinds everything in the collection, so bindings made through show do not outlive the
    // sheet's window.
    unbindAll();
  }

  protected void setOrientation(int orientation) {
    baseViewBinding.chLayoutDialogContent.setOrientation(orientation);
  }

  public void show(BinderControllerInterface binderController, BindAction bindAction) {
    // The sheet is shown first, and the binding is made only after show returns.
    super.show();
    binderController.bind(new DialogBinder(this), bindAction);
  }
}
