/*
 * Injects a user chat search page as soon as it is constructed, outside edit mode.
 * getComponentManager() caches one ViewComponentManager, generatedComponent() reads the component from
 * it, and injectFragment() passes the page to that component as a
 * UserChatSearchFragmentPageInjector.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_UserChatSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

    private boolean injected;

    Hilt_UserChatSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        // Edit mode skips injection entirely, leaving injected fields unset.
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
        // Flag flips first; later calls, even after a failed injection, do nothing.
        if (!injected) {
            injected = true;
            ((UserChatSearchFragmentPageInjector) generatedComponent()).inject(
                (UserChatSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
