/*
 * The layer ActivityInterceptor lays over each host activity: the launcher button, at the side and
 * margins the button option gives, coloured by the channel, shown while the plug-in is booted (or
 * too old to boot) and the launcher is asked for, and hidden while the messenger is open. Tapping
 * it opens the messenger. Over it, the popup of the message PopupStore holds (unless popups are
 * hidden): full screen for a full-screen marketing message, else a bubble where the bubble option
 * puts it. A tap on the popup opens its chat, its close button tells the server it was closed;
 * either clears it. Its binders run only while the view is attached to a window.
 */
package com.dordavel.channel.plugin.android;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;
import com.dordavel.channel.plugin.android.selector.GlobalSelector;
import com.dordavel.channel.plugin.android.selector.PopupSelector;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.view.channel_button.ChannelButton;

import io.channel.plugin.android.model.color.ChannelButtonColorSet;
import io.channel.plugin.android.model.etc.PopupMessage;
import io.channel.plugin.android.open.enumerate.ChannelButtonIcon;
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem;
import io.channel.plugin.android.presentation.feature.popup.view.BasePopupView;
import io.channel.plugin.android.presentation.feature.popup.view.BubblePopupView;
import io.channel.plugin.android.presentation.feature.popup.view.FullScreenPopupView;
import io.channel.plugin.android.store.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

class ChannelView extends FrameLayout {

    private final Activity activity;
    private final ChannelButton channelButton;
    private BasePopupView<?> popupView;
    private final List<Binder> binders = new ArrayList<>();
    private boolean launcherVisible;
    private boolean messengerVisible;

    ChannelView(Activity activity) {
        super(activity);
        this.activity = activity;
        setClipChildren(false);
        setClipToPadding(false);

        channelButton = new ChannelButton(activity);
        channelButton.setVisibility(GONE);
        channelButton.setOnClickListener(v -> ChannelIO.showMessenger(activity));
        addView(channelButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        binders.add(GlobalSelector.bindLauncherVisibility(visible -> {
            launcherVisible = visible;
            updateVisibility();
        }));
        binders.add(GlobalSelector.bindMessengerVisibility(visible -> {
            messengerVisible = visible;
            updateVisibility();
        }));
        binders.add(GlobalSelector.bindLauncherStyle(this::setColors));
        binders.add(SettingsSelector.bindLauncherConfig(this::setOption));
        binders.add(PopupSelector.bindPopup(this::showPopup));
    }

    @Override
    protected void onDetachedFromWindow() {
        for (Binder binder : binders) {
            binder.unbind();
        }
        binders.clear();
        super.onDetachedFromWindow();
    }

    private void updateVisibility() {
        boolean visible = launcherVisible && !messengerVisible;
        if (visible && channelButton.getVisibility() != VISIBLE) {
            channelButton.setVisibility(VISIBLE);
            channelButton.showChannelButton();
        } else if (!visible && channelButton.getVisibility() == VISIBLE) {
            channelButton.hideChannelButton();
            channelButton.setVisibility(GONE);
        }
    }

    private void showPopup(PopupMessage popupMessage) {
        if (popupView != null) {
            popupView.hide();
            removeView(popupView);
            popupView = null;
        }
        if (popupMessage == null) return;

        MessageContentItem item = popupMessage.getItem();
        Marketing marketing = item.getMarketing();
        if (marketing != null && marketing.isFullScreen()) {
            popupView = new FullScreenPopupView(activity);
            addView(popupView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            BubblePopupView bubble = new BubblePopupView(activity);
            addView(bubble, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            bubble.setPopupPosition(SettingsStore.get().getBubbleOptionState().get());
            popupView = bubble;
        }
        popupView.setOnPopupClickListener(chatId -> {
            ChannelIO.hidePopup();
            ChannelIO.openChat(activity, chatId, null);
            return Unit.INSTANCE;
        });
        popupView.setOnPopupCloseButtonClickListener((chatId, alertLevel) -> {
            UserAction.closePopUp();
            ChannelIO.hidePopup();
            return Unit.INSTANCE;
        });
        popupView.show(item);
    }

    private void setColors(ChannelButtonColorSet colorSet) {
        int color = parseColor(colorSet.getColor(), Color.BLACK);
        channelButton.setButtonBackgroundColor(color, parseColor(colorSet.getGradientColor(), color));
        channelButton.setIconColor(parseColor(colorSet.getPluginIconColor(), Color.WHITE));
    }

    private void setOption(ChannelButtonOption option, boolean isLight) {
        // A boot config that sets no option (the desk's) leaves none in the store: the default then.
        if (option == null) option = ChannelButtonOption.DEFAULT_OPTION;
        ChannelButtonIcon icon = option.getIcon() != null ? option.getIcon() : ChannelButtonIcon.Channel;
        channelButton.setIcon(icon.getDrawableResId().invoke(isLight));

        LayoutParams params = (LayoutParams) channelButton.getLayoutParams();
        boolean left = option.getLauncherGravity() == 0;
        params.gravity = Gravity.BOTTOM | (left ? Gravity.START : Gravity.END);
        int xMargin = dpToPx(option.getXMargin());
        params.setMargins(left ? xMargin : 0, 0, left ? 0 : xMargin, dpToPx(option.getYMargin()));
        channelButton.setLayoutParams(params);
    }

    private int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private static int parseColor(String color, int fallback) {
        try {
            return color != null ? Color.parseColor(color) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
