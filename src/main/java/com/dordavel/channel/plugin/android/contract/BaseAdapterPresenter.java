/*
 * A presenter that also drives a list adapter, through the adapter's view and model contracts.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BaseAdapterPresenter extends BasePresenter {
}
