/*
 * Builds a dialog with chained setters, an optional title, an optional content view and a row or
 * column of buttons. The setters only record the title, content and buttons in fields. onCreate
 * inflates the base layout, finds its views, then lays everything out once through setDialogView,
 * so every setter must run before the dialog is first created. Subclasses pass their own type as
 * E, so each setter returns the subclass for further chaining. Each standard button runs its
 * listener and then dismisses the dialog.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * E is the concrete subclass, as in ChannelDialog; the unchecked (E) this casts in the setters
 * rely on a subclass declaring itself as E.
 */
public abstract class BaseDialog<E extends BaseDialog<?>> extends Dialog {

    // region | Members

    private ChTextView textTitle;
    private ChFrameLayout layoutContent;
    private ChLinearLayout layoutButtonFrame;
    private Space spaceButtonMargin;

    /**
     * Kept in the order added, which is the order they are placed in the button frame.
     */
    private final List<BezierButton> buttons = new ArrayList<>();

    /**
     * Null leaves the title view untouched; title and content together decide the button margin
     * and orientation.
     */
    private String         title;
    private View           content;

    // endregion

    // region | Constructor

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    // endregion

    // region | Initialize

    @Override
    @Initializer
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features have to be requested before
        // content is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ch_dialog_base);

        // These views exist only after setContentView, and setDialogView uses them, so it must
        // follow the lookups.
        textTitle           = findViewById(R.id.ch_textDialogTitle);
        layoutContent       = findViewById(R.id.ch_layoutDialogContent);
        layoutButtonFrame   = findViewById(R.id.ch_layoutDialogButtonFrame);
        spaceButtonMargin   = findViewById(R.id.ch_spaceDialogButtonMargin);

        setDialogView();

        // A transparent window background lets the layout's own background show; the dialog spans
        // the full width and wraps its height.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setDialogView() {
        if (title != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }

        if (content != null) {
            layoutContent.addView(content);
        }

        // The margin above the buttons appears only when a title or content sits above them.
        Views.setVisibility(spaceButtonMargin, title != null || content != null);

        // Example: a title with two buttons gives HORIZONTAL; three buttons, or any number with
        // neither title nor content, gives VERTICAL.
        int buttonOrientation = (buttons.size() > 2 || (title == null && content == null)) ?
                LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;

        layoutButtonFrame.setOrientation(buttonOrientation);

        for (BezierButton button: buttons) {
            // Weight 1 with zero length along the orientation shares the frame equally: two
            // horizontal buttons each take half the width.
            if (buttonOrientation == LinearLayout.VERTICAL) {
                button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            } else {
                button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }

            layoutButtonFrame.addView(button);
        }
    }

    // endregion

    // region | Method

    public E allowBackpress(boolean isAllow) {
        // Controls whether the back key can cancel the dialog.
        setCancelable(isAllow);
        return (E) this;
    }

    // endregion

    // region | Getters & Setters

    // region | Set Buttons

    public E addButton(@NonNull ButtonType type) {
        // Without a listener the button only dismisses.
        return addButton(type, null);
    }

    public E addButton(@NonNull ButtonType type, @Nullable View.OnClickListener onClickListener) {
        return addButton(
                type,
                new ColorSpec.Semantic(R.color.ch_bg_black_lighter),
                new ColorSpec.Semantic(R.color.ch_txt_black_darkest),
                onClickListener);
    }

    public E addButton(@NonNull ButtonType type,
                       @Nullable ColorSpec spec,
                       @Nullable ColorSpec contentSpec,
                       @Nullable View.OnClickListener onClickListener) {
        final String defaultText;

        // Only CANCEL gets the cancel label; every other ButtonType falls through to the confirm
        // label.
        switch (type) {
            case CANCEL:
                defaultText = ResUtils.getString(getContext(), "ch.common_cancel");
                break;
            default:
                defaultText = ResUtils.getString(getContext(), "ch.common_confirm");
                break;
        }

        return addButton(
                defaultText,
                spec,
                contentSpec,
                onClickListener);
    }

    public E addButton(@NonNull String text,
                       @Nullable ColorSpec spec,
                       @Nullable ColorSpec contentSpec,
                       @Nullable View.OnClickListener listener) {
        BezierButton button = createButton(
                text,
                spec,
                contentSpec);

        // The listener runs first and dismiss always follows, so a listener cannot keep the dialog
        // open.
        button.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v);
            }

            dismiss();
        });

        addButton(button);

        return (E) this;
    }

    protected BezierButton createButton(String text, ColorSpec spec, ColorSpec contentSpec) {
        // The frame is given only for layout params and the button is not attached; setDialogView
        // replaces the params and attaches it.
        BezierButton button = (BezierButton) getLayoutInflater().inflate(R.layout.ch_dialog_button, layoutButtonFrame, false);

        button.setText(text);
        button.setBackColor(spec);
        button.setContentColor(contentSpec);

        return button;
    }

    /**
     * Only records the button, which is placed in the frame during onCreate; buttons passed here
     * directly get no automatic dismiss.
     */
    protected void addButton(BezierButton button) {
        buttons.add(button);
    }

    // endregion

    public E setTitle(@NonNull String title) {
        // A later call replaces the earlier title.
        this.title = title;

        return (E) this;
    }

    protected E setContent(@NonNull View content) {
        // Only one content view is kept; a later call replaces the earlier one.
        this.content = content;
        return (E) this;
    }

    public final E setCanceledOnTouchOut(boolean flag) {
        this.setCanceledOnTouchOutside(flag);

        return (E) this;
    }

    // endregion

}
