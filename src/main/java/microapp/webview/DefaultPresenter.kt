/*
 * Implements the presenter by delegating to stored preference readers. Both properties are
 * getters, so each read queries its provider again instead of caching a value.
 */
package microapp.webview

import app.preferences.AccountNameProvider
import app.preferences.StoredValueReader

internal class DefaultPresenter(
    private val getSessionJwtUseCase: AccountNameProvider,
    private val getAppearanceUseCase: StoredValueReader,
) : MicroAppPresenter {
    override val sessionJwt: String
        get() = getSessionJwtUseCase.getAccountName()

    override val appearance: String
        get() = getAppearanceUseCase.getStoredValue()
}
