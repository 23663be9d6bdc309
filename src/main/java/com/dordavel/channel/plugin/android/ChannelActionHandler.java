/*
 * Bridges internal store changes to one public ChannelPluginListener: handle() subscribes to
 * messenger visibility, socket status, user alert counts and popup data, and unHandle() releases
 * those subscriptions. The listener field is read when each change arrives, so setListener and
 * clearListener take effect without subscribing again, and while it is null the events are
 * dropped. The binder fields are simply overwritten by handle(), so call unHandle() between two
 * calls to handle().
 */
package com.dordavel.channel.plugin.android;

import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;
import com.dordavel.channel.plugin.android.selector.GlobalSelector;
import com.dordavel.channel.plugin.android.selector.SocketSelector;
import com.dordavel.channel.plugin.android.selector.UserSelector;

public class ChannelActionHandler {

    private Binder messengerVisibilityBinder;
    private Binder socketBinder;
    private Binder countHandler;
    private Binder popupHandler;
    private ChannelPluginListener listener;

    public void clearListener() {
        listener = null;
    }

    public ChannelPluginListener getListener() {
        return listener;
    }

    public void handle() {
        messengerVisibilityBinder = GlobalSelector.bindMessengerVisibility(visibility -> {
            if (listener != null) {
                    if (visibility) {
                        listener.onShowMessenger();
                    } else {
                        listener.onHideMessenger();
                    }
            }
        });

        socketBinder = SocketSelector.bindSocket(status -> {
            // The socket reaching READY calls UserAction.touch even with no listener set; this is
            // the one binding that does not depend on the listener.
            if (status == SocketStatus.READY) UserAction.touch();
        });

        countHandler = UserSelector.bindUserAlertCount((badgeCount, alertCount) -> {
            // Both counts must be non-null, and each change fires both onBadgeChanged overloads,
            // the one-argument form with the badge count alone.
            if (listener != null && badgeCount != null && alertCount != null) {
                    listener.onBadgeChanged(badgeCount);
                    listener.onBadgeChanged(badgeCount, alertCount);
                }
        });

        popupHandler = GlobalSelector.bindPopup(popupData -> {
            // Null popup data is never passed on.
            if (listener != null && popupData != null) {
                listener.onPopupDataReceived(popupData);
            }

        });
    }

    public void setListener(ChannelPluginListener listener) {
        this.listener = listener;
    }

    public void unHandle() {
        // Each binder is unbound and then nulled, so calling unHandle twice, or before handle,
        // skips binders already released.
        if (messengerVisibilityBinder != null) {
            messengerVisibilityBinder.unbind();
            messengerVisibilityBinder = null;
        }

        if (socketBinder != null) {
            socketBinder.unbind();
            socketBinder = null;
        }

        if (countHandler != null) {
            countHandler.unbind();
            countHandler = null;
        }

        if (popupHandler != null) {
            popupHandler.unbind();
            popupHandler = null;
        }

    }

}
