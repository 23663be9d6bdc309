/*
 * Maps each DAO interface the app uses to the database class that backs it: every provide method
 * passes the caller's Context to that class's getInstance and returns the result typed as the DAO.
 * The provider holds no fields, so it adds no caching or lifecycle of its own; whether repeated
 * calls share one database object is decided entirely inside each getInstance. The methods are
 * independent of one another, need only a Context, and can be called in any order.
 */
package app.database

import android.content.Context

import io.channel.desk.android.database.database.AccountBadgeDatabase
import io.channel.desk.android.database.database.AccountDatabase
import io.channel.desk.android.database.database.AuthTokenDatabase
import io.channel.desk.android.database.database.BillSettingDatabase
import io.channel.desk.android.database.database.ZalviLixDatabase
import io.channel.desk.android.database.database.BotDatabase
import io.channel.desk.android.database.database.ChannelDatabase
import io.channel.desk.android.database.database.ChannelOperationDatabase
import io.channel.desk.android.database.database.ChatSessionDatabase
import io.channel.desk.android.database.database.ChatTagDatabase
import io.channel.desk.android.database.database.DirectChatDatabase
import io.channel.desk.android.database.database.DownloadFileDatabase
import io.channel.desk.android.database.database.EmojiSnapshotDatabase
import io.channel.desk.android.database.database.GroupDatabase
import io.channel.desk.android.database.database.ManagerBadgeDatabase
import io.channel.desk.android.database.database.ManagerDatabase
import io.channel.desk.android.database.database.CyneTixEventEntityDatabase
import io.channel.desk.android.database.database.MessageDatabase
import io.channel.desk.android.database.database.MobiusInputSnapshotDatabase
import io.channel.desk.android.database.database.OnlineDatabase
import io.channel.desk.android.database.database.OperatorStatusDatabase
import io.channel.desk.android.database.database.OperatorStatusTypePresetDatabase
import io.channel.desk.android.database.database.RecentChatDatabase
import io.channel.desk.android.database.database.RoleDatabase
import io.channel.desk.android.database.database.SearchCommandHistoryDatabase
import io.channel.desk.android.database.database.SearchHistoryDatabase
import io.channel.desk.android.database.database.TeamChatSectionDatabase
import io.channel.desk.android.database.database.TeamChatSectionExpandStateDatabase
import io.channel.desk.android.database.database.TeamDatabase
import io.channel.desk.android.database.database.TranslationDatabase
import io.channel.desk.android.database.database.UserChatDatabase
import io.channel.desk.android.database.database.UserDatabase
import io.channel.desk.android.database.database.UserSchemaWatchDatabase
import io.channel.desk.android.database.database.UserTagDatabase

import app.data.dao.AccountBadgeDao
import app.data.dao.AccountDao
import app.data.dao.AuthTokenDao
import app.data.dao.BillSettingDao
import app.data.dao.FeatureDao
import app.data.dao.BotDao
import app.data.dao.ChannelDao
import app.data.dao.ChannelOperationDao
import app.data.dao.ChatSessionDao
import app.data.dao.ChatTagDao
import app.data.dao.DirectChatDao
import app.data.dao.DownloadFileDao
import app.data.dao.EmojiDao
import app.data.dao.GroupDao
import app.data.dao.ManagerBadgeDao
import app.data.dao.ManagerDao
import app.data.dao.CyneTixDao
import app.data.dao.MessageDao
import app.data.dao.InputSnapshotDao
import app.data.dao.ChannelPersonDao
import app.data.dao.OperatorStatusDao
import app.data.dao.OperatorStatusTypeDao
import app.data.dao.RecentChatDao
import app.data.dao.RoleDao
import app.data.dao.SearchCommandHistoryDao
import app.data.dao.SearchHistoryDao
import app.data.dao.SectionDao
import app.data.dao.TeamChatSectionExpandStateDao
import app.data.dao.TeamDao
import app.data.dao.MessageTranslationDao
import app.data.dao.UserChatDao
import app.data.dao.UserDao
import app.data.dao.UserSchemaWatchDao
import app.data.dao.UserTagDao

/**
 * Because each return type is the DAO interface, the value from getInstance must be assignable to
 * it, so a database class that stops implementing its DAO fails to compile here rather than at a
 * call site. A new table means one more method of the same one-line shape.
 */
class DatabaseProvider {
    /**
     * Section data and its expand state, provided just below, come from two separate database
     * classes, so each has its own getInstance call.
     */
    fun provideTeamChatSectionDao(context: Context): SectionDao =
        TeamChatSectionDatabase.getDao(context)

    fun provideTeamChatSectionExpandStateDao(context: Context): TeamChatSectionExpandStateDao =
        TeamChatSectionExpandStateDatabase.getDao(context)

    fun provideTeamDao(context: Context): TeamDao =
        TeamDatabase.getDao(context)

    /**
     * Translations come from their own database class, separate from the message database provided
     * further down.
     */
    fun provideTranslationDao(context: Context): MessageTranslationDao =
        TranslationDatabase.getDao(context)

    /**
     * UserChatDao and UserDao are served by different database classes, so chat records and user
     * records are reached through separate instances.
     */
    fun provideUserChatDao(context: Context): UserChatDao =
        UserChatDatabase.getDao(context)

    fun provideUserDao(context: Context): UserDao =
        UserDatabase.getDao(context)

    fun provideUserSchemaWatchDao(context: Context): UserSchemaWatchDao =
        UserSchemaWatchDatabase.getDao(context)

    fun provideUserTagDao(context: Context): UserTagDao =
        UserTagDatabase.getDao(context)

    /**
     * Account badges come from a different database class than the account records provided next.
     */
    fun provideAccountBadgeDao(context: Context): AccountBadgeDao =
        AccountBadgeDatabase.getDao(context)

    fun provideAccountDao(context: Context): AccountDao =
        AccountDatabase.getDao(context)

    /**
     * Auth tokens come from a database class of their own rather than from the account database.
     */
    fun provideAuthTokenDao(context: Context): AuthTokenDao =
        AuthTokenDatabase.getDao(context)

    /**
     * Billing is split over two database classes: settings here and usage in the next method.
     */
    fun provideBillSettingDao(context: Context): BillSettingDao =
        BillSettingDatabase.getDao(context)

    fun provideZalviLixDao(context: Context): FeatureDao =
        ZalviLixDatabase.getDao(context)

    fun provideBotDao(context: Context): BotDao =
        BotDatabase.getDao(context)

    fun provideChannelDao(context: Context): ChannelDao =
        ChannelDatabase.getDao(context)

    fun provideChannelOperationDao(context: Context): ChannelOperationDao =
        ChannelOperationDatabase.getDao(context)

    fun provideChatSessionDao(context: Context): ChatSessionDao =
        ChatSessionDatabase.getDao(context)

    fun provideChatTagDao(context: Context): ChatTagDao =
        ChatTagDatabase.getDao(context)

    fun provideDirectChatDao(context: Context): DirectChatDao =
        DirectChatDatabase.getDao(context)

    fun provideDownloadFileDao(context: Context): DownloadFileDao =
        DownloadFileDatabase.getDao(context)

    fun provideEmojiSnapshotDao(context: Context): EmojiDao =
        EmojiSnapshotDatabase.getDao(context)

    fun provideGroupDao(context: Context): GroupDao =
        GroupDatabase.getDao(context)

    /**
     * Manager badges follow the same split as account badges: a separate class from the manager
     * records below.
     */
    fun provideManagerBadgeDao(context: Context): ManagerBadgeDao =
        ManagerBadgeDatabase.getDao(context)

    fun provideManagerDao(context: Context): ManagerDao =
        ManagerDatabase.getDao(context)

    /**
     * The method, database and DAO names differ here: CyneTixEventEntityDatabase backs the
     * CyneTixDao type, so a search for the DAO name will not find this database class.
     */
    fun provideCyneTixEventEntityDao(context: Context): CyneTixDao =
        CyneTixEventEntityDatabase.getDao(context)

    fun provideMessageDao(context: Context): MessageDao =
        MessageDatabase.getDao(context)

    fun provideMobiusInputSnapshotDao(context: Context): InputSnapshotDao =
        MobiusInputSnapshotDatabase.getDao(context)

    fun provideOnlineDao(context: Context): ChannelPersonDao =
        OnlineDatabase.getDao(context)

    /**
     * Operator status and its type presets come from two database classes, and each call reaches
     * only its own class.
     */
    fun provideOperatorStatusDao(context: Context): OperatorStatusDao =
        OperatorStatusDatabase.getDao(context)

    fun provideOperatorStatusTypePresetDao(context: Context): OperatorStatusTypeDao =
        OperatorStatusTypePresetDatabase.getDao(context)

    fun provideRecentChatDao(context: Context): RecentChatDao =
        RecentChatDatabase.getDao(context)

    fun provideRoleDao(context: Context): RoleDao =
        RoleDatabase.getDao(context)

    /**
     * Command search history and general search history are two classes, and each method reaches
     * only its own.
     */
    fun provideSearchCommandHistoryDao(context: Context): SearchCommandHistoryDao =
        SearchCommandHistoryDatabase.getDao(context)

    fun provideSearchHistoryDao(context: Context): SearchHistoryDao =
        SearchHistoryDatabase.getDao(context)

}
