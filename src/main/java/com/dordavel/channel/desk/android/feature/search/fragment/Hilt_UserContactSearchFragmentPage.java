/*
 * Injects a user contact search page in its constructor and supplies the component itself as a
 * GeneratedComponentManager. A ViewComponentManager is created on the first generatedComponent() call and reused,
 * and injectFragment() casts the component to UserContactSearchFragmentPageInjector to inject the
 * page once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_UserContactSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

    private boolean injected;

    Hilt_UserContactSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        if (!isInEditMode()) {
            // Injection happens before subclass field initializers run, so those initializers can
            // overwrite what the injector set.
            injectFragment();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            // Lazily built; the provider is then cached for this page.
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
            ((UserContactSearchFragmentPageInjector) generatedComponent()).inject(
                (UserContactSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
