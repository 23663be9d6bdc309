package app.ui.text

/**
 * Exposes a nested CallHeaderModel text group as mcpTool.
 */
class McpToolHolder(
  val mcpTool: CallHeaderModel = CallHeaderModel(),
)
