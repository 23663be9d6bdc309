/*
 * Wraps an activity's content in a frame inflated from a view binding. The frame holds a global
 * navigation bar, a content container, a margin layout and a progress indicator with an optional
 * text line. Callers add content with setContentView and toggle the progress indicator with
 * showProgress and hideProgress. setFloatingNavigation must run before the view is attached to a
 * window, because the status bar height is added to the margin layout only at attach time and only
 * when floating navigation is off.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.databinding.ChViewActivityFrameBinding;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseView;

public class ActivityFrameView extends JavaBaseView<ChViewActivityFrameBinding> {
    private boolean isFloatingNavigation = false;

    public ActivityFrameView(Context context) {
        super(context);
    }

    public ActivityFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GlobalNavigation getNavigation() {
        return binding.chViewActivityFrameGlobalNavigation;
    }

    public void hideProgress() {
        Views.setVisibility(binding.chProgressActivityFrameShowContent, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Root insets can be null when none are available yet, and then the margin height is left
        // unchanged.
        final WindowInsetsCompat windowInsetsCompat = ViewCompat.getRootWindowInsets(this);
        // 플로팅 네비게이션에서는 추가적인 상태바 영역 지정이 불필요
        if (windowInsetsCompat != null && !isFloatingNavigation) {
            final int statusBarHeight = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            // The cast requires the margin layout's parent to be a LinearLayout; any other parent
            // would throw a ClassCastException here.
            final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.chLayoutActivityFrameContentMargin.getLayoutParams();
            // Adds to the height already set rather than replacing it; for example, a 24 px status
            // bar on a 56 px margin gives 80 px.
            lp.height += statusBarHeight;
            binding.chLayoutActivityFrameContentMargin.setLayoutParams(lp);
        }
    }

    public void setContentView(View view) {
        binding.chLayoutActivityFrameContent.addView(view);
    }

    // 플로팅 네비게이션의 경우, status bar margin이 불필요하게 추가되므로 막기 위한 flag
    public void setFloatingNavigation(boolean floatingNavigation) {
        isFloatingNavigation = floatingNavigation;
        // Hiding the margin layout keeps floating navigation from leaving a blank strip even if
        // the layout has a non-zero height of its own.
        Views.setVisibility(binding.chLayoutActivityFrameContentMargin, !floatingNavigation);
    }

    public void showProgress(String text) {
        Views.setVisibility(binding.chProgressActivityFrameShowContent, true);
        // The text line is shown only for non-null text, but setText still runs so no earlier text
        // stays behind.
        Views.setVisibility(binding.chTextActivityFrameShowContent, text != null);
        binding.chTextActivityFrameShowContent.setText(text);
    }

    @Override
    public ChViewActivityFrameBinding initBinding() {
        // Passing true attaches the inflated layout directly as children of this view.
        return ChViewActivityFrameBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
