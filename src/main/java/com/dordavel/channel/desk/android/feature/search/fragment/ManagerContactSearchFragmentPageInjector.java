/*
 * Component contract that injectFragment() casts to before injecting the page.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface ManagerContactSearchFragmentPageInjector {
    void inject(ManagerContactSearchFragmentPage fragmentPage);
}
