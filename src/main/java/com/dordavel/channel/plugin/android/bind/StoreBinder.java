/*
 * A binder over store states: besides unbind, revoke runs its callback again with the states'
 * current values, for when something else the callback reads has changed.
 */
package com.dordavel.channel.plugin.android.bind;

public abstract class StoreBinder extends Binder {

    public abstract void revoke();
}
