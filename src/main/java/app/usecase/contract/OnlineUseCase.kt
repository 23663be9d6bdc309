/*
 * Extends the desk view model contract so callers can also read its Request.
 */
package app.usecase.contract

import app.request.Request
import types.descriptor.DeskViewModel

interface OnlineUseCase: DeskViewModel {
    fun getRequest(): Request
}
