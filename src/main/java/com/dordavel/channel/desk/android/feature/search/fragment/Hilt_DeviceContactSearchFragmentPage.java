/*
 * Injects a device contact search page while it is being constructed and serves as its own
 * component holder: generatedComponent() goes through a ViewComponentManager built lazily on first use,
 * and injectFragment() casts that component to DeviceContactSearchFragmentPageInjector and passes
 * the page in, once.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import com.dordavel.channel.desk.android.feature.search.SearchLoungeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_DeviceContactSearchFragmentPage extends SearchFragmentPage implements GeneratedComponentManager {
    private ViewComponentManager componentManager;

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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ViewComponentManager getComponentManager() {
        // Built on the first call only; later calls return the cached provider.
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
            ((DeviceContactSearchFragmentPageInjector) generatedComponent()).inject(
                (DeviceContactSearchFragmentPage) UnsafeCasts.unsafeCast(this));
        }
    }
}
