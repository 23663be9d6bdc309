/*
 * Injects a device contact search page while it is being constructed and serves as its own
 * component holder: getComponent() goes through a ViewComponentProvider built lazily on first use,
 * and injectFragment() casts that component to DeviceContactSearchFragmentPageInjector and passes
 * the page in, once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import component.Casts;
import component.ComponentHolder;

import viewcomponent.ViewComponentProvider;

public abstract class Hilt_DeviceContactSearchFragmentPage extends SearchFragmentPage implements ComponentHolder {
    private ViewComponentProvider componentManager;

    private boolean injected;

    Hilt_DeviceContactSearchFragmentPage(SearchLoungeActivity activity, String searchQuery, String searchTitle) {
        super(activity, searchQuery, searchTitle);
        // No injection in edit mode; otherwise it runs before subclass field initializers, which
        // can overwrite injected values.
        if (!isInEditMode()) {
            injectFragment();
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    public final ViewComponentProvider getComponentManager() {
        // Built on the first call only; later calls return the cached provider.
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
            ((DeviceContactSearchFragmentPageInjector) getComponent()).inject(
                (DeviceContactSearchFragmentPage) Casts.uncheckedCast(this));
        }
    }
}
