/*
 * A screen's presenter: init prepares it once its activity binds it, release ends what it bound
 * and started.
 */
package com.dordavel.channel.plugin.android.contract;

public interface BasePresenter {
    void init();

    void release();
}
