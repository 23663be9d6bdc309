/*
 * Creates the AuthDataSource from an Android Context through
 * BaseBindingActivity.INSTANCE.provideAuthDataSource. get() fetches the Context from its provider
 * first.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSessionFactory implements Factory<AuthDataSource> {

    private final Provider<Context> contextProvider;

    public AppSessionFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppSessionFactory create(Provider<Context> contextProvider) {
        return new AppSessionFactory(contextProvider);
    }

    /**
     * Static so that code already holding a Context can build the source without an instance; the
     * result passes through Preconditions.checkNotNull before being returned.
     */
    public static AuthDataSource provide(Context context) {
        return Preconditions.checkNotNull(BaseBindingActivity.INSTANCE.provideAuthDataSource(context));
    }

    @Override
    public AuthDataSource get() {
        return provide(this.contextProvider.get());
    }
}
