/*
 * Builds and injects a manager contact search page: the constructor injects right after the
 * SearchFragmentPage constructor unless in edit mode, getComponent() delegates to a lazily created
 * ViewComponentProvider, and injectFragment() feeds the page to that component as a
 * ManagerContactSearchFragmentPageInjector.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_ManagerContactSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

    private boolean injected;

    Hilt_ManagerContactSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        if (!isInEditMode()) {
            injectFragment();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ViewComponentProvider getComponentManager() {
        // First call creates the provider through the overridable createComponentManager(); every
        // later call returns that same instance.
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
            // Set before the cast so a throwing injector is not retried.
            injected = true;
            ((ManagerContactSearchFragmentPageInjector) getComponent()).inject(
                (ManagerContactSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
