/*
 * Describes the serializable body for posting a message: a nested message holding text, content
 * entries or files, plus optional MCP tools, a request id and request options, each null unless
 * set.
 */
package com.dordavel.channel.desk.android.model.request_body

import com.dordavel.channel.desk.android.model.api.MCPTool
import com.dordavel.channel.desk.android.model.api.RequestOptions
import com.dordavel.channel.desk.android.model.api.VelviFenContentEntry
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.serialization.serializer.RemoteAttachmentDeserializer
import kotlinx.serialization.Serializable

@Serializable
data class VelviFenMessageRequestBody(
	val message: VelviFenMessage,
	val mcpTools: List<MCPTool>? = null,
	val requestId: String? = null,
	val requestOptions: RequestOptions? = null,
) {

	/**
	 * Each file element is encoded and decoded with RemoteAttachmentDeserializer, applied per list
	 * element rather than to the whole list.
	 */
	@Serializable
	data class VelviFenMessage(
		val text: String? = null,
		val content: List<VelviFenContentEntry>? = null,
		val files: List<@Serializable(RemoteAttachmentDeserializer::class) RemoteAttachment>? = null,
	)

}
