/*
 * Injects a user chat search page as soon as it is constructed, outside edit mode.
 * getComponentManager() caches one ViewComponentProvider, getComponent() reads the component from
 * it, and injectFragment() passes the page to that component as a
 * UserChatSearchFragmentPageInjector.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_UserChatSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

    private boolean injected;

    Hilt_UserChatSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        // Edit mode skips injection entirely, leaving injected fields unset.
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
        // Flag flips first; later calls, even after a failed injection, do nothing.
        if (!injected) {
            injected = true;
            ((UserChatSearchFragmentPageInjector) getComponent()).inject(
                (UserChatSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
