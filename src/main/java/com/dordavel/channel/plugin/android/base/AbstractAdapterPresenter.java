/*
 * Base presenter for a screen with a list: besides its view it holds the list adapter's view and
 * model.
 */
package com.dordavel.channel.plugin.android.base;

import com.dordavel.channel.plugin.android.contract.BaseAdapterModelContract;
import com.dordavel.channel.plugin.android.contract.BaseAdapterPresenter;
import com.dordavel.channel.plugin.android.contract.BaseAdapterViewContract;
import com.dordavel.channel.plugin.android.contract.BaseView;

public abstract class AbstractAdapterPresenter<V extends BaseView, AV extends BaseAdapterViewContract, AM extends BaseAdapterModelContract>
        extends AbstractPresenter<V> implements BaseAdapterPresenter {

    protected AV adapterView;
    protected AM adapterModel;

    public AbstractAdapterPresenter(V view, AV adapterView, AM adapterModel) {
        super(view);
        this.adapterView = adapterView;
        this.adapterModel = adapterModel;
    }
}
