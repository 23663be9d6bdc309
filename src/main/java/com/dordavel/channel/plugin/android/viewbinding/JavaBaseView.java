/*
 * Gives Java views a final binding field, which every constructor copies from getBinding() right
 * after the super constructor returns.
 */
package com.dordavel.channel.plugin.android.viewbinding;

import android.content.Context;
import android.util.AttributeSet;

import io.channel.plugin.android.base.view.BaseView;

import androidx.viewbinding.ViewBinding;

public abstract class JavaBaseView<T extends ViewBinding> extends BaseView<T> {

    /**
     * While the super constructor runs, this field is still null, including inside any overridden
     * method that constructor calls.
     */
    protected final T binding;

    public JavaBaseView(Context context) {
        super(context);
        binding = getBinding();
    }

    public JavaBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = getBinding();
    }

    public JavaBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = getBinding();
    }
}
