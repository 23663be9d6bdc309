/*
 * Builds a navigation bar with a back area that can show an alert count, a text or custom title,
 * and a row of action buttons. Each action is a BezierButton keyed by a Button constant in a map,
 * so setButtonState can later show, hide or disable it, and every click goes to one listener. When
 * attached, the view applies system bar padding unless floating navigation is enabled. It also
 * binds the channel icon color, recoloring the back icon, the count text and all action buttons.
 * The latest color is kept so buttons added later start with it. Most setters return this for
 * chaining.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.base.DisposableView;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.UserSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.extension.ViewExtensionsKt;
import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.selector.ColorSelector;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class GlobalNavigation extends DisposableView {
    /**
     * Each constant carries the drawable that addButton sets as the left icon. BACK carries 0 and
     * identifies back-area clicks from activateBackpress. DONE and SAVE share one icon.
     */
    public enum Button {
        BACK(0),
        EXIT(R.drawable.ch_icon_cancel),
        SETTINGS(R.drawable.ch_icon_settings),
        DONE(R.drawable.ch_icon_check),
        CAMERA(R.drawable.ch_icon_camera),
        SAVE(R.drawable.ch_icon_check),
        MORE(R.drawable.ch_icon_more_vertical);

        private final int resId;

        Button(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * VISIBLE shows and enables a button, HIDDEN only hides it, and DISABLED shows it but disables
     * it.
     */
    public enum ButtonState {
        VISIBLE, HIDDEN, DISABLED
    }

    private ChLinearLayout layoutBack;
    private ChImageView buttonBack;
    private ChTextView textBackCount;
    private ViewGroup layoutButtons;
    /**
     * Adding the same Button twice replaces its map entry, but both views stay in the layout, and
     * later state changes reach only the newer one.
     */
    private Map<Button, BezierButton> buttons = new HashMap<>();

    private ChTextView textTitle;
    private ChFrameLayout layoutCustomTitle;

    /**
     * Starts as BLACK until the channel icon color binding delivers a color; new buttons take
     * whichever value is current.
     */
    private ColorSpec colorSpec = ColorSpec.BLACK;
    /**
     * Read only in onAttachedToWindow, so it must be set before the view is attached.
     */
    private boolean enableFloatingNavigation = false;

    private OnGlobalNavigationButtonClickListener listener;

    /**
     * Runs from every constructor after super, inflating into this view so the findViewById
     * lookups that follow succeed.
     */
    @Initializer
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ch_view_global_navigation, this);

        layoutBack = findViewById(R.id.ch_layoutGlobalNavigationBack);
        buttonBack = findViewById(R.id.ch_buttonGlobalNavigationBack);
        textBackCount = findViewById(R.id.ch_textGlobalNavigationBackCount);

        textTitle = findViewById(R.id.ch_textGlobalNavigationTitle);
        layoutCustomTitle = findViewById(R.id.ch_layoutGlobalNavigationCustomTitle);

        layoutButtons = findViewById(R.id.ch_layoutGlobalNavigationButtons);
    }

    public GlobalNavigation(Context context) {
        super(context);
        init(context);
    }

    public GlobalNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlobalNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void onButtonClick(Button button) {
        // Without a listener, clicks are silently dropped.
        if (listener != null) {
            listener.onButtonClick(button);
        }
    }

    public GlobalNavigation activateBackpress() {
        Views.setVisibility(buttonBack, true);
        // The whole back layout takes the click, not just the icon, and reports it as Button.BACK.
        layoutBack.setOnClickListener(v -> onButtonClick(Button.BACK));

        return this;
    }

    public GlobalNavigation addButton(Button button) {
        return addButton(button, ButtonState.VISIBLE);
    }

    public GlobalNavigation addTextButton(Button button, TextSpec textSpec, ButtonState state) {
        // Builds the same small tertiary button as the icon variant, but with text, so it also
        // picks up the current color.
        final BezierButton item = new BezierButton(getContext());
        item.setTextSpec(textSpec);
        item.setSize(BezierButton.Size.S);
        item.setType(BezierButton.Type.TERTIARY);
        item.setContentColor(colorSpec);

        return addButton(item, button, state);
    }

    public GlobalNavigation bindUserAlertCount() {
        Views.setVisibility(textBackCount, true);

        // Clears the back icon's margins when the count is shown beside it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) buttonBack.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        buttonBack.setLayoutParams(params);

        // Only the group-of-user-sessions count is shown; the global count passed to the callback
        // is ignored.
        UserSelector.bindUserAlertCount((globalAlertCount, groupOfUserSessionsAlertCount) -> {
            textBackCount.setText(Utils.getCount(groupOfUserSessionsAlertCount, true, false));
        }).bind(this);

        return this;
    }

    public void enableFloatingNavigation(boolean enable) {
        enableFloatingNavigation = enable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 플로팅 네비게이션에서는 추가적인 상태바 영역 지정이 불필요
        if (!enableFloatingNavigation) {
            ViewExtensionsKt.applyRootWindowSystemBarPadding(this, true, false);
        }

        // Skips the color binding in the layout editor preview, which cannot supply a channel
        // color.
        if (!isInEditMode()) {
            ColorSelector.bindChannelIconColor(getContext(), color -> {
                colorSpec = color;

                buttonBack.setTint(color);
                textBackCount.setTextColor(color);

                // Recolors only BezierButton children, so any other view in the button row keeps
                // its color.
                for (int i = 0; i < layoutButtons.getChildCount(); i++) {
                    final View view = layoutButtons.getChildAt(i);

                    if (view instanceof BezierButton) {
                        ((BezierButton) view).setContentColor(color);
                    }
                }
            }).bind(this);
        }
    }

    public GlobalNavigation setButtonClickListener(OnGlobalNavigationButtonClickListener listener) {
        this.listener = listener;

        return this;
    }

    public void setButtonState(Button button, ButtonState state) {
        final BezierButton chBezierButton = buttons.get(button);
        // A Button that was never added is ignored.
        if (chBezierButton == null) {
            return;
        }

        switch (state) {
            case VISIBLE :
                Views.setVisibility(chBezierButton, true);
                chBezierButton.setEnabled(true);
                break;
            case HIDDEN :
                Views.setVisibility(chBezierButton, false);
                break;
            case DISABLED :
                Views.setVisibility(chBezierButton, true);
                chBezierButton.setEnabled(false);
                break;
        }
    }

    public GlobalNavigation setCustomTitle(View view) {
        Views.setVisibility(textTitle, false);
        Views.setVisibility(layoutCustomTitle, true);

        // Removes any earlier custom view, so only one is shown at a time; the text title stays
        // hidden afterward.
        layoutCustomTitle.removeAllViews();
        layoutCustomTitle.addView(view);

        return this;
    }

    public GlobalNavigation setTitleKey(String key) {
        textTitle.setTextKey(key);

        return this;
    }

    public GlobalNavigation setTitleSize(int size) {
        // The size is read in dp.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

        return this;
    }

    public GlobalNavigation addButton(Button button, ButtonState state) {
        final BezierButton item = new BezierButton(getContext());
        item.setSize(BezierButton.Size.S);
        item.setType(BezierButton.Type.TERTIARY);
        item.setContentColor(colorSpec);
        item.setLeftIcon(button.resId);

        return addButton(item, button, state);
    }

    private GlobalNavigation addButton(BezierButton view, Button button, ButtonState state) {
        view.setOnClickListener(v -> onButtonClick(button));

        // The map entry must exist before setButtonState runs, since that method looks the button
        // up and returns early when it is missing.
        buttons.put(button, view);
        layoutButtons.addView(view);

        setButtonState(button, state);

        return this;
    }
}
