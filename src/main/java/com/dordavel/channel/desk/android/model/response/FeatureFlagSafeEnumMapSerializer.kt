/*
 * Binds SafeEnumMapSerializer to FeatureFlagKey keys and FeatureFlagState values, passing each
 * enum's generated serializer to the base class, which does all of the map encoding and decoding.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagKey
import com.dordavel.channel.desk.android.model.enumerate.FeatureFlagState
import io.channel.desk.android.domain.serialization.serializer.SafeEnumMapSerializer

internal class FeatureFlagSafeEnumMapSerializer : SafeEnumMapSerializer<FeatureFlagKey, FeatureFlagState>(
    FeatureFlagKey.serializer(),
    FeatureFlagState.serializer()
)
