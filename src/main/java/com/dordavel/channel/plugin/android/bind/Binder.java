/*
 * Unit of cleanup work. bind registers it with a controller, with or without a BindAction key, and
 * returns the binder itself for chaining.
 */
package com.dordavel.channel.plugin.android.bind;

public abstract class Binder {

    public boolean isRunning() {
        return true;
    }
    public abstract void unbind();

    public final Binder bind(BinderControllerInterface bci) {
        bci.bind(this);
        return this;
    }

    public final Binder bind(BinderControllerInterface bci, BindAction action) {
        bci.bind(this, action);
        return this;
    }
}
