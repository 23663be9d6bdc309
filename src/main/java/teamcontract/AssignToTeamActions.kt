/*
 * What the assign-to-team screen asks of its presenter.
 */
package teamcontract

interface AssignToTeamActions {
    fun setAdapterModel(adapterModel: AssignToTeamAdapterModel)
    fun initialize(channelId: String, teamId: String?)
    fun selectTeam(value: String?)
    fun search(query: String)
    fun updateChat(channelId: String?, chatId: String?)
}
