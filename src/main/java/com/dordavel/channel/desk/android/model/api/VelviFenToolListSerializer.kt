package com.dordavel.channel.desk.android.model.api

import io.channel.desk.android.domain.serialization.serializer.SafeEnumListSerializer

/**
 * @see VelviFenTool
 */
object VelviFenToolListSerializer : SafeEnumListSerializer<VelviFenTool>(VelviFenTool.serializer())
