/*
 * Abstract AppCompatActivity base that supplies its own component manager and injects an
 * AppLockActivity2 once. The manager is built lazily on first use; m1() delegates to it, and
 * inject casts that result to AppLockBaseInjector. The constructor's listener calls inject.
 * onCreate passes the default creation extras to a holder taken from the manager, and onDestroy
 * calls a() on that holder.
 */
package com.dordavel.channel.desk.android.feature.app_lock;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import sq0.g_2;

public abstract class HiltAppLockBaseActivity extends AppCompatActivity implements vq0.c_2 {
  /**
   * Stays null unless the application implements vq0.b_2, which is why onDestroy checks it.
   */
  private g_2 viewModelHolder;

  private final Object componentManagerLock = new Object();

  private volatile sq0.a_2 componentManager;

  private boolean injected = false;

  HiltAppLockBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new k.b_2() {
      @Override
      public void a(Context context) {
        HiltAppLockBaseActivity.this.inject();
      }
    });
  }

  private void initCreationExtras() {
    if (getApplication() instanceof vq0.b_2) {
      viewModelHolder =
          getComponentManager().b();
      if (viewModelHolder.b()) {
        viewModelHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return rq0.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the second null check under componentManagerLock ensures that
   * concurrent first callers all keep one manager.
   */
  public final sq0.a_2 getComponentManager() {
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
  public final Object m1() {
    return getComponentManager().m1();
  }

  /**
   * Overridable, and called by getComponentManager at most once per instance.
   */
  protected sq0.a_2 createComponentManager() {
    return new sq0.a_2(this);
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
      viewModelHolder.a();
    }
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppLockBaseInjector) m1()).inject((AppLockActivity2) vq0.e_2.a(this));
    }
  }
}
