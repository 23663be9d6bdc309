/*
 * Injects a message search page from its constructor and implements GeneratedComponentManager for it.
 * generatedComponent() asks a ViewComponentManager, created on first demand, for the component, which
 * injectFragment() casts to MessageSearchFragmentPageInjector before injecting the page at most
 * once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_MessageSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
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
            injected = true;
            ((MessageSearchFragmentPageInjector) generatedComponent()).inject(
                (MessageSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
