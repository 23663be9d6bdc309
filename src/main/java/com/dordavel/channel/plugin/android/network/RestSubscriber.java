/*
 * Base subscriber for REST calls. Subclasses override onSuccess, onSuccessWithNull or
 * onError(RetrofitException). This class turns raw errors into RetrofitException, refreshes
 * BaseRepo results, and removes itself from Action once a result or error arrives. The action and
 * cancel types stored here are only exposed through getters.
 */
package com.dordavel.channel.plugin.android.network;

import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import com.dordavel.channel.plugin.android.model.repo.BaseRepo;
import com.dordavel.channel.plugin.android.util.L;
import rx.Subscriber;

public class RestSubscriber<E> extends Subscriber<E> {
    private ActionType actionType;
    private ActionType[] cancelTypes;

    @Override
    public void onCompleted() {
    }

    public void onError(RetrofitException e) {

    }

    @Override
    public void onError(Throwable e) {
        try {
            // Every throwable, including null, is normalised first, so subclasses see one error
            // type. Anything thrown while logging or inside the subclass handler is swallowed, so
            // removeSubscriber below still runs.
            RetrofitException ex = RetrofitException.createException(e);
            L.e("Rest onError : " + ex.getMessage());
            ex.printStackTrace();
            this.onError(ex);
        } catch (Exception ex) {
        }

        Action.removeSubscriber(this);
    }

    @Override
    public void onNext(E response) {
        if (response != null) {
            // BaseRepo results get update() before the subclass sees them in onSuccess.
            if (response instanceof BaseRepo) {
                ((BaseRepo) response).update();
            }
            this.onSuccess(response);
        } else {
            this.onSuccessWithNull();
        }
        Action.removeSubscriber(this);
    }

    public void onSuccess(E response) {

    }

    public void onSuccessWithNull() {

    }

    public void setActionSubscription(ActionType action, ActionType... cancelTypes) {
        this.actionType = action;
        this.cancelTypes = cancelTypes;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public ActionType[] getCancelTypes() {
        // An empty array is returned instead of null when setActionSubscription was never called,
        // so callers can loop without a check.
        if (cancelTypes == null) {
            return new ActionType[]{};
        }

        return cancelTypes;
    }
}
