/*
 * Subclasses implement onActivityCreateInterop and can rely on binding being set when it runs,
 * because onActivityCreate assigns it first.
 */
package com.dordavel.channel.plugin.android.viewbinding;

import android.os.Bundle;

import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.base.view.BaseActivity;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the binding as a field for Java subclasses and forwards creation to
 * onActivityCreateInterop().
 */
public abstract class JavaBaseActivity<T extends ViewBinding> extends BaseActivity<T> {

    protected T binding;

    @Initializer
    @Override
    protected boolean onActivityCreate(Bundle savedInstanceState) {
        // Assigned before the delegate call. Reading binding earlier in the activity lifecycle
        // gives null. The subclass's boolean result is returned to the base activity unchanged.
        binding = getBinding();
        return onActivityCreateInterop(savedInstanceState);
    }

    @Deprecated
    protected abstract boolean onActivityCreateInterop(Bundle savedInstanceState);
}
