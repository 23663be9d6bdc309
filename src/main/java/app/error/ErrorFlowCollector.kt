package app.error

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that has error state
 */
interface ErrorFlowCollector<T> : FlowCollector<T>, ErrorContext
