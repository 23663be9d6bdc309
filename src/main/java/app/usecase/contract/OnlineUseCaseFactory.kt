package app.usecase.contract

import app.request.Request

/**
 * Factory for creating OnlineUseCase instances.
 */
interface OnlineUseCaseFactory {
    /**
     * Creates an OnlineUseCase for the given request.
     */
    fun create(request: Request): OnlineUseCase
}
