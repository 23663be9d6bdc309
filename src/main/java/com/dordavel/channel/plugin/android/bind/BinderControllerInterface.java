/*
 * Binder registry contract: anonymous or BindAction-keyed binding, per-key status and unbinding,
 * and full teardown.
 */
package com.dordavel.channel.plugin.android.bind;

public interface BinderControllerInterface {

    void bind(Binder binder);

    boolean isRunning(BindAction action);

    void unbind(BindAction action);

    void unbindAll();

    void bind(Binder binder, BindAction action);
}
