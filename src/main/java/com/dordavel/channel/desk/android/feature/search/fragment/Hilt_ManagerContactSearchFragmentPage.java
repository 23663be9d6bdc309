/*
 * Builds and injects a manager contact search page: the constructor injects right after the
 * SearchFragmentPage constructor unless in edit mode, generatedComponent() delegates to a lazily created
 * ViewComponentManager, and injectFragment() feeds the page to that component as a
 * ManagerContactSearchFragmentPageInjector.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ManagerContactSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

    private boolean injected;

    Hilt_ManagerContactSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        if (!isInEditMode()) {
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // First call creates the provider through the overridable createComponentManager(); every
        // later call returns that same instance.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void injectFragment() {
        if (!injected) {
            // Set before the cast so a throwing injector is not retried.
            injected = true;
            ((ManagerContactSearchFragmentPageInjector) generatedComponent()).inject(
                (ManagerContactSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
