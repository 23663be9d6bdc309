/*
 * Controller that keeps nothing. Any binder handed to it is unbound at once, and isRunning always
 * reports false.
 */
package com.dordavel.channel.plugin.android.bind;

public class EmptyBinderController implements BinderControllerInterface {

    @Override
    public void bind(Binder binder) {
        binder.unbind();
    }

    @Override
    public boolean isRunning(BindAction action) {
        return false;
    }

    @Override
    public void unbind(BindAction action) {

    }

    @Override
    public void unbindAll() {

    }

    @Override
    public void bind(Binder binder, BindAction action) {
        binder.unbind();
    }
}
