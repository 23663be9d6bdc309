/*
 * Injects ChatClipFileFragment dependencies during construction and owns the ViewComponentManager
 * that supplies its component. The constructor calls injectIfNeeded(), which calls
 * generatedComponent(). That builds the manager lazily through getComponentManager() and
 * createComponentManager().
 */
package com.dordavel.channel.desk.android.feature.chat_clip.fragment.file;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import chatclipfile.ChatClipFileFragmentComponent;

import com.dordavel.channel.desk.android.base.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A {@link BaseFragment} that implements {@link GeneratedComponentManager}.
 */
public abstract class Hilt_ChatClipFileFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ChatClipFileFragment(Context context) {
    super(context);
    // Injection is skipped when isInEditMode() is true. It runs inside this constructor, before
    // any subclass field initializer or constructor body, so those initializers can overwrite
    // injected values.
    if (!this.isInEditMode()) {
      this.injectIfNeeded();
    }
  }

  public final ViewComponentManager getComponentManager() {
    // The manager is created on first use and then reused, so every component lookup goes through
    // the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Subclasses may override this to supply a different manager; getComponentManager is final and
   * caches whatever this returns.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  // Injects this view once, through its generated component.
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((ChatClipFileFragmentComponent) generatedComponent()).inject(((ChatClipFileFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
