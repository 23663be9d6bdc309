/*
 * Makes a team chat search page injectable and injects it during construction. The page holds its
 * own component via a lazily created ViewComponentProvider, and injectFragment() casts that
 * component to TeamChatSearchFragmentPageInjector and injects the page, guarded by a flag.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_TeamChatSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

    private boolean injected;

    Hilt_TeamChatSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        // Runs inside the constructor, so any subclass field initializer executes after injection
        // and may replace an injected value.
        if (!isInEditMode()) {
            injectFragment();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ViewComponentProvider getComponentManager() {
        // Null until first use.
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
            ((TeamChatSearchFragmentPageInjector) getComponent()).inject(
                (TeamChatSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
