/*
 * Frame layout that owns a BinderCollection and unbinds everything bound to it when the view
 * leaves the window, so work tied to the view ends along with it.
 */
package com.dordavel.channel.plugin.android.base;

import android.content.Context;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.bind.BinderCollection;
import com.dordavel.channel.plugin.android.bind.BinderController;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.view.base.ChFrameLayout;

public class DisposableView extends ChFrameLayout implements BinderController {

    private BinderCollection binderCollection;

    public DisposableView(Context context) {
        super(context);
        init();
    }

    /**
     * Every constructor calls this, so the collection exists before any subclass constructor code
     * can bind.
     */
    @Initializer
    private void init() {
        binderCollection = new BinderCollection();
    }

    @Override
    public BinderCollection getBinderCollection() {
        return binderCollection;
    }

    @Deprecated
    protected void onDetach() {
        binderCollection.unbindAll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the superclass detach. Afterwards the collection is empty, and re-attaching
        // the view does not restore the earlier binders.
        onDetach();
        super.onDetachedFromWindow();
    }

    public DisposableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DisposableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
