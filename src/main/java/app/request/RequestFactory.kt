/*
 * Builds a Request from the request context, attempt details, batch items and batch metadata.
 */
package app.request

import app.batch.BatchItem
import app.context.RequestContext

interface RequestFactory {
    fun create(
        requestContext: RequestContext,
        executionContext: RequestExecutionContext,
        batchData: List<BatchItem>,
        batchMetadata: ByteArray
    ): Request
}
