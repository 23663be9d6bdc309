/*
 * Keeps the binding passed to the constructor in a field for Java view holders, after giving the
 * same object to the base holder.
 */
package com.dordavel.channel.plugin.android.viewbinding;

import io.channel.plugin.android.base.view.BaseViewHolder;

import androidx.viewbinding.ViewBinding;

public abstract class JavaBaseViewHolder<T extends ViewBinding> extends BaseViewHolder<T> {

    protected T binding;

    public JavaBaseViewHolder(T binding) {
        super(binding);
        this.binding = binding;
    }
}
