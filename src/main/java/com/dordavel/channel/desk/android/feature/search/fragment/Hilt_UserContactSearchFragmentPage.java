/*
 * Injects a user contact search page in its constructor and supplies the component itself as a
 * ComponentHolder. A ViewComponentProvider is created on the first getComponent() call and reused,
 * and injectFragment() casts the component to UserContactSearchFragmentPageInjector to inject the
 * page once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_UserContactSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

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
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ViewComponentProvider getComponentManager() {
        if (componentManager == null) {
            // Lazily built; the provider is then cached for this page.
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
            ((UserContactSearchFragmentPageInjector) getComponent()).inject(
                (UserContactSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
