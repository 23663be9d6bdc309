/*
 * Shows an error state whose refresh button forwards clicks to a replaceable listener. Every
 * constructor runs init after its super constructor. init relies on binding already being set by
 * then, because it wires the button through it.
 */
package com.dordavel.channel.plugin.android.activity.common.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutErrorRefreshBinding;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.viewbinding.JavaBaseView;

/**
 * This view shows an error state with a refresh button
 */
public class ErrorRefreshView extends JavaBaseView<ChPluginLayoutErrorRefreshBinding> implements ErrorRefreshContentView {
    private OnErrorRefreshClickListener listener;

    public ErrorRefreshView(Context context) {
        super(context);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        // The listener is read at click time, not captured. A listener set later still takes
        // effect, and clicks made while no listener is set, or after it is set to null, are
        // ignored.
        binding.chButtonErrorRefresh.setOnClickListener(view -> {
            if (listener != null) {
                listener.onRefreshClick();
            }
        });
    }

    @Override
    public void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ChPluginLayoutErrorRefreshBinding initBinding() {
        // Inflates the layout and attaches it to this view, so the button lives inside
        // ErrorRefreshView itself.
        return ChPluginLayoutErrorRefreshBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public ErrorRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ErrorRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
