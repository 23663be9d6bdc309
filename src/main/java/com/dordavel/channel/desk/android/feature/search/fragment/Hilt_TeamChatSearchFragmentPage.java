/*
 * Makes a team chat search page injectable and injects it during construction. The page holds its
 * own component via a lazily created ViewComponentManager, and injectFragment() casts that
 * component to TeamChatSearchFragmentPageInjector and injects the page, guarded by a flag.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_TeamChatSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // Null until first use.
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
            ((TeamChatSearchFragmentPageInjector) generatedComponent()).inject(
                (TeamChatSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
