/*
 * Defines one contract: implementers hand out an OkHttpClient through a single read-only property.
 */
package network.api

import okhttp3.OkHttpClient

interface HttpClientProvider {
  val client: OkHttpClient
}
