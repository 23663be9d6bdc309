/*
 * Shows a bar only while the socket status is ERROR, with a refresh button that asks SocketManager
 * to connect again. A binder created in init drives the visibility, is released when the view
 * leaves the window and is created again when the view is attached again.
 */
package com.dordavel.channel.plugin.android.view.toast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.socket.SocketManager;
import io.channel.plugin.android.view.base.ChLinearLayout;

public class SocketErrorToast extends ChLinearLayout {
    private Binder binder;

    public SocketErrorToast(Context context) {
        super(context);
        init(context);
    }

    public SocketErrorToast(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SocketErrorToast(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_socket_error_toast, this, true);
        root.findViewById(R.id.ch_buttonSocketErrorToastRefresh)
                .setOnClickListener(v -> SocketManager.get().connect());

        // Layout previews skip the binding. At runtime the inflated root is shown for ERROR and
        // hidden for every other status, each time the status changes.
        if (!isInEditMode()) {
            this.binder = SocketSelector.bindSocket(status -> Views.setVisibility(root, status == SocketStatus.ERROR));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The inflated root is this view, since the layout was inflated with attachToRoot.
        if (this.binder == null && !isInEditMode()) {
            this.binder = SocketSelector.bindSocket(status -> Views.setVisibility(this, status == SocketStatus.ERROR));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The binder is created again in onAttachedToWindow, so the bar follows the socket status
        // again once reattached. Clearing the field makes a repeated detach a no-op.
        if (this.binder != null) {
            this.binder.unbind();
            this.binder = null;
        }
        super.onDetachedFromWindow();
    }
}
