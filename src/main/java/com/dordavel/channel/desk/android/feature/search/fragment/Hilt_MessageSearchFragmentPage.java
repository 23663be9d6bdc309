/*
 * Injects a message search page from its constructor and implements ComponentHolder for it.
 * getComponent() asks a ViewComponentProvider, created on first demand, for the component, which
 * injectFragment() casts to MessageSearchFragmentPageInjector before injecting the page at most
 * once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_MessageSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

    private boolean injected;

    Hilt_MessageSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        // Skipped when isInEditMode() is true; when it runs, subclass field initializers have not
        // run yet and come afterwards.
        if (!isInEditMode()) {
            injectFragment();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ViewComponentProvider getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentProvider createComponentManager() {
        return new ViewComponentProvider(this, false);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((MessageSearchFragmentPageInjector) getComponent()).inject(
                (MessageSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
