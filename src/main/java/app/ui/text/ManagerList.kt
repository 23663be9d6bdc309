/*
 * Exposes a single title text object under the name managerList, built fresh by default.
 */
package app.ui.text

class ManagerList(
    val managerList: TitleText20 = TitleText20()
)
