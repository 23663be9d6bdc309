/*
 * A feature that also exposes a request repository and its config.
 */
package feature

import app.request.RequestFactory
import featurecore.FeatureConfig

interface ExtendedFeature : Feature2 {

    val repository: RequestFactory

    fun getConfig(): FeatureConfig
}
