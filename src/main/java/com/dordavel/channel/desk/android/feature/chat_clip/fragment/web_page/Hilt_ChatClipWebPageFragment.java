/*
 * Injects ChatClipWebPageFragment dependencies while the object is being built. The constructor
 * calls injectIfNeeded(), which asks generatedComponent() for ChatClipWebPageFragmentComponent.
 * generatedComponent() delegates to a ViewComponentManager that is created on first request and
 * then kept. Nothing is injected when isInEditMode() returns true.
 */
package com.dordavel.channel.desk.android.feature.chat_clip.fragment.web_page;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import chatclipwebpage.ChatClipWebPageFragmentComponent;

import com.dordavel.channel.desk.android.base.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link BaseFragment} that implements {@link GeneratedComponentManager}.
 */
public abstract class Hilt_ChatClipWebPageFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ChatClipWebPageFragment(Context context) {
    super(context);
    // Because this runs in the constructor, injected fields are set before subclass initializers
    // run, and those initializers can replace the injected values.
    if (!this.isInEditMode()) {
      this.injectIfNeeded();
    }
  }

  public final ViewComponentManager getComponentManager() {
    // The null check makes creation lazy: the first call stores the manager, and every later call
    // returns that same instance.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * This can be overridden to change the manager, but the override only matters before
   * getComponentManager's first call caches the result.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  // Injects this view once, through its generated component.
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the component call, so a re-entrant or repeated call cannot inject
      // twice.
      injected = true;
      ((ChatClipWebPageFragmentComponent) generatedComponent()).inject(((ChatClipWebPageFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
