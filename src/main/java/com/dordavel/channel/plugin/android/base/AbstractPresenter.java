/*
 * Base presenter that holds its view, a BinderCollection for the work it binds, and a Subscription
 * taken at construction that routes each global ActionType to handleAction. Calling release ends
 * both of them, and subclasses supply init.
 */
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.contract.BasePresenter;
import com.dordavel.channel.plugin.android.contract.BaseView;
import com.dordavel.channel.plugin.android.enumerate.ActionType;
import com.dordavel.channel.plugin.android.global.Action;
import rx.Subscription;

public abstract class AbstractPresenter<V extends BaseView> implements BasePresenter, BinderController {

    private BinderCollection binderCollection;
    protected V view;
    private Subscription subscription;

    public AbstractPresenter(V view) {
        this.view = view;
        binderCollection = new BinderCollection();

        subscription = Action.observable().subscribe(this::handleAction);
    }

    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    /**
     * Empty by default; subclasses override it to react to global actions until release is called.
     */
    protected void handleAction(ActionType type) {}

    @Override
    public void release() {
        unbindAll();

        // A second call to release does nothing here, because the field is cleared after
        // unsubscribing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public abstract void init();
}
