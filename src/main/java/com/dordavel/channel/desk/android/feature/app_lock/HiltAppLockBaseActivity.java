/*
 * Abstract AppCompatActivity base that supplies its own component manager and injects an
 * AppLockActivity2 once. The manager is built lazily on first use; generatedComponent() delegates to it, and
 * inject casts that result to AppLockBaseInjector. The constructor's listener calls inject.
 * onCreate passes the default creation extras to a holder taken from the manager, and onDestroy
 * calls clear() on that holder.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class HiltAppLockBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application implements GeneratedComponentManager, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder viewModelHolder;

  private final Object componentManagerLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  HiltAppLockBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        HiltAppLockBaseActivity.this.inject();
      }
    });
  }

  private void initCreationExtras() {
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder =
          componentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the second null check under componentManagerLock ensures that
   * concurrent first callers all keep one manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable, and called by componentManager at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initCreationExtras();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppLockBaseInjector) generatedComponent()).inject((AppLockActivity2) UnsafeCasts.unsafeCast(this));
    }
  }
}
