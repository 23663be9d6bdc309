/*
 * Exposes two manager flow use cases as read-only properties for injection.
 */
package app.di3

import app.manager6.GetManagerFlowUseCase2
import app.manager6.GetManagersByIdsFlowUseCase

internal interface UseCaseProvider {
    val syncUseCase: GetManagerFlowUseCase2
    val cleanupUseCase: GetManagersByIdsFlowUseCase
}
