/*
 * Base of the plug-in's Java activities. init shows a layout inside an ActivityFrameView, under its
 * navigation bar, and onCreate() sets the screen up: when it returns false the activity finishes.
 * bindPresenter starts the screen's presenter, which is released when the activity is destroyed
 * along with everything bound to the activity. finish with a result code leaves with the exit
 * animation of a transition.
 */
package com.dordavel.channel.plugin.android.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener;
import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.enumerate.Transition;

public abstract class BaseActivity extends AppCompatActivity implements BinderController,
        OnGlobalNavigationButtonClickListener {

    private final BinderCollection binderCollection = new BinderCollection();
    private ActivityFrameView frameView;
    private BasePresenter presenter;

    protected abstract boolean onCreate();

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCreate()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        unbindAll();
        super.onDestroy();
    }

    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    protected void init(int layoutResId) {
        frameView = new ActivityFrameView(this);
        frameView.setContentView(LayoutInflater.from(this).inflate(layoutResId, frameView, false));
        setContentView(frameView);
    }

    protected void bindPresenter(BasePresenter presenter) {
        this.presenter = presenter;
        presenter.init();
    }

    /**
     * The navigation bar, reporting its buttons to onButtonClick.
     */
    protected GlobalNavigation initNavigation() {
        return getNavigation().setButtonClickListener(this);
    }

    protected GlobalNavigation getNavigation() {
        return frameView.getNavigation();
    }

    @Override
    public void onButtonClick(GlobalNavigation.Button button) {
        switch (button) {
            case BACK:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case EXIT:
                finish();
                break;
            default:
                break;
        }
    }

    public void finish(int resultCode) {
        finish(resultCode, Transition.SLIDE_FROM_RIGHT);
    }

    public void finish(int resultCode, Transition transition) {
        setResult(resultCode);
        finish();
        switch (transition) {
            case SLIDE_FROM_RIGHT:
                overridePendingTransition(R.anim.ch_plugin_idle, R.anim.ch_plugin_slide_out_right);
                break;
            case SLIDE_FROM_BOTTOM:
                overridePendingTransition(R.anim.ch_plugin_idle, R.anim.ch_plugin_slide_out_bottom);
                break;
            case NONE:
                overridePendingTransition(R.anim.ch_plugin_idle, R.anim.ch_plugin_idle);
                break;
        }
    }
}
