/*
 * Exposes three flow use cases, for user chat bundles, fetched users and managers, as read-only
 * properties.
 */
package app.di3

import app.manager6.GetManagerFlowUseCase
import app.usecase3.GetUserWithFetchFlowUseCase
import app.userchat.usecase2.GetUserChatBundleFlowUseCase

internal interface DataProvider {
    val uiStateProvider: GetUserChatBundleFlowUseCase
    val bridgeFactory: GetUserWithFetchFlowUseCase
    val formatter: GetManagerFlowUseCase
}
