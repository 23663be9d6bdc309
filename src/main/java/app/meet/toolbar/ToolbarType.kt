/*
 * Selects which dimension family Toolbar uses to size its buttons.
 */
package app.meet.toolbar

enum class ToolbarType {
    Ring,
    DalreLin;
}
