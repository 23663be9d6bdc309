/*
 * Gives any class that holds a BinderCollection the full binder API through default methods. These
 * forward to getBinderCollection and skip null binders instead of storing them.
 */
package com.dordavel.channel.plugin.android.bind;

public interface BinderController extends BinderControllerInterface {

    @Override
    default void bind(Binder binder) {
        if (binder != null) {
            getBinderCollection().bind(binder);
        }
    }

    @Override
    default boolean isRunning(BindAction action) {
        return getBinderCollection().isRunning(action);
    }

    @Override
    default void unbind(BindAction action) {
        getBinderCollection().unbind(action);
    }

    @Override
    default void unbindAll() {
        getBinderCollection().unbindAll();
    }

    @Override
    default void bind(Binder binder, BindAction action) {
        if (binder != null) {
            getBinderCollection().bind(binder, action);
        }
    }

    /**
     * Must not return null, because every default method dereferences the result.
     */
    BinderCollection getBinderCollection();
}
