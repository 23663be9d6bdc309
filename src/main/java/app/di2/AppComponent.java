/*
 * The application's component, written out in the form the generated one takes: AppComponent
 * holds the app-wide objects, each built once on first use, and injects the ChannelDeskApplication.
 * Hilt's managers reach the inner components through the entry points it implements: a retained
 * component per activity task, an activity component per activity (it injects the screens of the
 * start: the splash and its error screen, the main screen and the app lock base) and a view model
 * component per view model. A screen whose injector is not implemented here is not wired yet.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockActivity2;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockBaseInjector;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockLauncher;
import com.dordavel.channel.desk.android.feature.app_lock.AppLockMemberInjector;
import com.dordavel.channel.desk.android.feature.main2.MainActivity;
import com.dordavel.channel.desk.android.feature.main2.MainActivityInjector;
import com.dordavel.channel.desk.android.feature.signin.SignInActivity;
import com.dordavel.channel.desk.android.feature.signin.SignInInjector;
import com.dordavel.channel.desk.android.feature.signin.SignInViewModel;
import com.dordavel.channel.desk.android.feature.splash.SplashActivity;
import com.dordavel.channel.desk.android.feature.splash.SplashErrorActivity;
import com.dordavel.channel.desk.android.feature.splash.SplashErrorInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashMembersInjector;
import com.dordavel.channel.desk.android.feature.splash.SplashPresenter2;
import com.dordavel.channel.desk.android.global.ChannelDeskApplication;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import account.socket.AccountSocketConnectionManager;
import account.socket.AccountSocketManager;
import account.socket.ChannelSocketManager;
import app.channel.remote.ChatRemoteDataSourceImpl;
import app.channel.remote.GroupApiImpl;
import app.channel.remote.MediumDataSourceImpl;
import app.channel.remote.OnlineStatusRemoteDataSourceImpl;
import app.channel.remote.RealtimeSubscriptions;
import app.channel.remote.RemoteDirectChatDataSource;
import app.channel.remote.RemoteManagerDataSource;
import app.channel.remote.UserRemoteDataSourceImpl;
import app.chat.state3.ChatMetaViewModelDelegateImpl;
import app.chat.state3.ChatRepository;
import app.chat2.ChatManagerUpdateUseCase;
import app.chat2.JoinChatUseCase;
import app.chatname.ChatNameFlowUseCase;
import app.chatname.GetChatLinkUseCase;
import app.chatname.ManagerOnlineItemsUseCase;
import app.datasource.local.GroupLocalDataSource;
import app.datasource.local.LocalBillSettingDataSourceImpl;
import app.datasource.local.LocalBotDataSourceImpl;
import app.datasource.local.LocalChannelOperationDataSourceImpl;
import app.datasource.local.LocalChatSessionDataSourceImpl;
import app.datasource.local.LocalChatTagDataSourceImpl;
import app.datasource.local.LocalDirectChatDataSourceImpl;
import app.datasource.local.LocalDownloadFileDataSourceImpl;
import app.datasource.local.LocalMessageDataSourceImpl;
import app.datasource.local.LocalOnlineDataSourceImpl;
import app.datasource.local.LocalTeamDataSourceImpl;
import app.datasource.local.LocalUserChatDataSourceImpl;
import app.datasource.local.LocalUserDataSourceImpl;
import app.datasource.local.LocalZalviLixDataSourceImpl;
import app.datasource.local.RoleDataSourceImpl;
import app.datasource.local.TeamChatSectionDataSourceImpl;
import app.directchat.DirectChatUseCase;
import app.download2.FileDownloader;
import app.link.DeepLinkGenerator;
import app.manager3.ManagerBadgeUseCase;
import app.manager6.GetAllManagerOnlineItemsUseCase;
import app.manager6.GetManagerFlowUseCase2;
import app.manager6.GetManagerOnlineItemFlowUseCase;
import app.manager6.GetManagersFlowUseCase;
import app.manager6.GetManagersUseCase;
import app.medium.MediumIdentityCollector;
import app.session.AwaitFreshSessionJwtUseCase;
import app.session.ObserveFreshSessionJwtUseCase;
import app.snippet.SnippetManager;
import app.socket3.SocketProvider;
import app.usecase.user.UserSubscriptionUpdater;
import app.usecase.user.UserValueUpdater;
import app.usecase3.GetUserWithOnlineUseCase;
import app.usecase3.GetUsersUseCase;
import app.usecase4.CreateGroupRequestUseCase;
import app.userchat.usecase.UpdateUserChatPropertyUseCase;
import app.userchat.usecase.UpdateUserChatValueUseCase;
import domain.online.GetOnlinesUseCase;
import download2.DeleteDownloadFileUseCase;
import download2.ObserveDownloadFilesUseCase;
import repository.BotRepositoryImpl;
import repository.ChatRepositoryImpl;
import repository.ChatStateRepository;
import repository.ChatThreadRepository;
import repository.DirectChatRepositoryImpl;
import repository.DownloadFileRepositoryImpl;
import repository.GroupRepositoryImpl;
import repository.ManagerBadgeRepositoryImpl;
import repository.ManagerRepositoryImpl;
import repository.MediumRepositoryImpl;
import repository.OnlineRepositoryImpl;
import repository.SocketRepositoryImpl;
import repository.UserChatRepository;
import repository.UserRepositoryImpl;
import usecase.DisconnectAccountSocketUseCase;
import usecase.GetPersonUseCase;
import usecase.GetTeamUseCase;
import repository.TeamRepositoryImpl;
import repository.TutorialRepository;
import repository.TutorialRepositoryImpl;
import app.channel.remote.TutorialRemoteSourceImpl;
import app.channel.remote.TeamRemoteDataSourceImpl;
import app.datasource.local.LocalTeamDataSourceImpl;
import app.datasource.local.EmojiSnapshotLocalDataSource;
import app.channel.remote.CustomEmojisRemoteDataSourceImpl;
import app.di3.DependencyProvider;
import app.network5.DocumentApiProvider;
import app.util2.VideoMediaSourceFactory;
import emoji.CustomEmojiApi;
import emoji.EmojiCountStore;
import emoji.FrequentEmojiSource;
import repository.CustomEmojiRepositoryImpl;
import repository.EmojiRepositoryImpl;
import app.channel.remote.AccountServiceImpl;
import app.data.NotificationStore;
import app.domain.usecase.UpdateMfaUseCase;
import app.usecase2.AccountRefresher;
import app.channel.remote.ChannelRepositoryImpl;
import app.channel.remote.GoogleAuthRepository;
import app.channel.remote.PackageRemoteDataSourceImpl;
import app.channel.remote.RemoteAuthDataSource;
import app.channel.remote.RemoteCyneTixEventDataSourceImpl;
import app.channel.remote.SamlRemoteSourceImpl;
import app.database.DatabaseProvider;
import app.datasource.local.LocalAccountBadgeDataSourceImpl;
import app.datasource.local.LocalAccountDataSourceImpl;
import app.datasource.local.LocalAuthTokenDataSourceImpl;
import app.datasource.local.LocalChannelDataSourceImpl;
import app.datasource.local.LocalCyneTixEventDataSourceImpl;
import app.datasource.local.LocalManagerBadgeDataSourceImpl;
import app.datasource.local.LocalManagerDataSourceImpl;
import app.datasource.local.LocalOperatorStatusDataSourceImpl;
import app.device2.AppPreferenceStore;
import app.device2.PreferenceStore;
import app.device2.PreferenceStoreProvider;
import app.entrypoint.ChannelUseCaseEntryPoint;
import app.error.DefaultViewModelErrorHandleDelegateImpl;
import app.meet.diagnostics.DefaultMeetLogger;
import app.meet.diagnostics.MeetLogger;
import app.network5.AccountHeaderInterceptor;
import app.network5.AuthHeaderInterceptor;
import app.network5.CancelableFactory;
import app.network5.DeskApi;
import app.network5.TokenAuthenticator;
import app.network5.TokenRefresherImpl;
import app.oauth.google.GoogleEmailVerifiedTokenUseCase;
import app.packages.PackageFetcher;
import app.saml.ChannelLookupUseCase;
import app.saml.FindChannelsByEmailUseCase;
import app.session3.SessionMutationGate;
import app.splash.usecase.GetBadgeAfterTouchRequestUseCase;
import app.splash.usecase.GetPreferenceValuesUseCase;
import app.splash.usecase.UpdateMyChannelsRequestUseCase;
import auth.GetLatestSignInMethodUseCase;
import auth.SignInUseCase;
import auth.appstore.ClearAppStoreAuthTokenUseCase;
import auth.mfa.SignInMfaUseCase;
import buildvariant.DefaultBuildVariant;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dalriro.ActivityTracker;
import dalriro.ActivityTrackerImpl;
import network.api.ApiServiceFactory;
import network.api.HttpClientFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import repository.AccountRepository;
import repository.AccountRepositoryImpl;
import repository.AppStoreAuthTokenRepositoryImpl;
import repository.GoogleOAuthRepositoryImpl;
import repository.SamlRepositoryImpl;
import repository.PackageRepositoryImpl;
import repository.PreferenceRepositoryImpl;
import usecase.GetIsAppLockOnUseCase;
import app.channel.remote.BillSettingDataSourceImpl;
import app.channel.remote.ChannelOperationApiImpl;
import app.channel.remote.FeatureFlagRemoteSourceImpl;
import app.channel.remote.FeatureRemoteSourceImpl;
import app.channel.remote.OperatorStatusDataSourceImpl;
import app.channel.remote.RemoteAttachmentDataSourceImpl;
import app.channel.remote.UserTagDataSourceImpl;
import app.channel.remote.VelviFenRemoteDataSourceImpl;
import app.channeloperation.ObserveChannelOperation;
import app.datasource.local.LocalMobiusInputSnapshotDataSourceImpl;
import app.datasource.local.LocalTranslationDataSourceImpl;
import app.datasource.local.LocalUserTagDataSourceImpl;
import app.device3.ClientIdGenerator;
import app.main2.usercontact.SharingControlRegistry;
import app.network2.UnitCallAdapterFactory;
import app.network5.ChatApi;
import app.usecase.GetChannelFlowUseCase;
import app.usecase2.AccountFetcher;
import app.usecase2.ConnectChannelSocketUseCase;
import app.usecase2.GetManagerIdByChannelIdUseCase;
import app.usecase2.InitMainUseCase;
import app.util2.ReportingJson;
import app.velvifen.VelviFenViewModel;
import com.dordavel.channel.desk.android.feature.main2.MainViewModelDelegateImpl;
import feature.main2.ui.MainSideDrawerViewModel;
import network.api.ServerAddress;
import okhttp3.MediaType;
import repository.BillSettingRepositoryImpl;
import repository.ChannelOperationRepositoryImpl;
import repository.FeatureFlagRepositoryImpl;
import repository.LocalTranslationRepositoryImpl;
import repository.MobiusInputSnapshotRepositoryImpl;
import repository.OperatorStatusRepositoryImpl;
import repository.RoleRepositoryImpl;
import repository.UserTagRepositoryImpl;
import repository.VelviFenRepositoryImpl;
import repository.ZalviLixRepositoryImpl;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import velvifen.GetVelviFenMessagesUseCase;
import velvifen.GetVelviFenSuggestedPromptsUseCase;
import velvifen.SendVelviFenMessageUseCase;
import velvifen.UploadVelviFenAttachmentUseCase;
import velvifen.VelviFenMessageUseCase;
import wr.AttachmentRepositoryImpl;

public final class AppComponent implements app.di3.AppComponent, app.thread3.Router, database.DatabaseAccess,
    app.di3.DeskDaggerComponent, ApplicationComponent, PreferenceStoreProvider, ChannelUseCaseEntryPoint,
    DependencyProvider, DocumentApiProvider, VideoMediaSourceFactory.HttpClientProvider,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

  private final ApplicationContextModule activityContextModule;

  private final HttpClientFactory httpClientFactory = new HttpClientFactory();

  private final ApiServiceFactory apiServiceFactory = new ApiServiceFactory();

  private final DatabaseProvider databaseProvider = new DatabaseProvider();

  private final repository.RingRepository ringRepository = new repository.RingRepository();

  private final Provider<PreferenceStore> preferenceStoreProvider = DoubleCheck.provider(
      (dagger.internal.Provider<PreferenceStore>) () -> new AppPreferenceStore(context(),
          apiServiceFactory.provideSharedPreferences(context())));

  private final Provider<PreferenceRepositoryImpl> appPreferencesProvider = DoubleCheck.provider(
      (dagger.internal.Provider<PreferenceRepositoryImpl>) () -> new PreferenceRepositoryImpl(preferenceStoreProvider.get()));

  private final Provider<ActivityTracker> activityTrackerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ActivityTracker>) ActivityTrackerImpl::new);

  private final Provider<AppLockLauncher> appLockLauncherProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AppLockLauncher>) () -> new AppLockLauncher(new GetIsAppLockOnUseCase(preferenceStoreProvider.get())));

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChuckerInterceptor>) () -> httpClientFactory.createChuckerInterceptor(context()));

  private final Provider<SessionMutationGate> sessionMutationGateProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SessionMutationGate>) SessionMutationGate::new);

  private final Provider<CancelableFactory> cancelableFactoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<CancelableFactory>) CancelableFactory::new);

  private final Provider<TokenRefresherImpl> tokenRefresherProvider = DoubleCheck.provider(
      (dagger.internal.Provider<TokenRefresherImpl>) () -> new TokenRefresherImpl(preferenceStoreProvider.get(),
          sessionMutationGateProvider.get(),
          httpClientFactory.createLoggingOnlyClient(chuckerInterceptorProvider.get(), Collections.<Interceptor>emptySet())));

  private final Provider<OkHttpClient> baseOkHttpClientProvider = DoubleCheck.provider(
      (dagger.internal.Provider<OkHttpClient>) () -> httpClientFactory.createDefaultClient(
          chuckerInterceptorProvider.get(),
          new AuthHeaderInterceptor(preferenceStoreProvider.get(), tokenRefresherProvider.get(), cancelableFactoryProvider.get()),
          new AccountHeaderInterceptor(preferenceStoreProvider.get()),
          new TokenAuthenticator(tokenRefresherProvider.get(), cancelableFactoryProvider.get()),
          Collections.<Interceptor>emptySet()));

  private final Provider<DeskApi> deskApiProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DeskApi>) () -> apiServiceFactory.createDeskApi(baseOkHttpClientProvider.get()));

  private final Provider<MeetLogger> meetLoggerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<MeetLogger>) () -> new DefaultMeetLogger(
          new LocalCyneTixEventDataSourceImpl(databaseProvider.provideCyneTixEventEntityDao(context())),
          new RemoteCyneTixEventDataSourceImpl(deskApiProvider.get())));

  private final Provider<AccountRepositoryImpl> accountRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AccountRepositoryImpl>) () -> new AccountRepositoryImpl(
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new AccountServiceImpl(deskApiProvider.get()),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          preferenceStoreProvider.get(),
          sessionMutationGateProvider.get(),
          tokenRefresherProvider.get()));

  private final Provider<repository.ChannelRepositoryImpl> channelRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ChannelRepositoryImpl>) () -> new repository.ChannelRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new ChannelRepositoryImpl(deskApiProvider.get())));

  private final Provider<AppStoreAuthTokenRepositoryImpl> authRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AppStoreAuthTokenRepositoryImpl>) () -> new AppStoreAuthTokenRepositoryImpl(
          new RemoteAuthDataSource(apiServiceFactory.createAppStoreApi(baseOkHttpClientProvider.get())),
          new LocalAuthTokenDataSourceImpl(databaseProvider.provideAuthTokenDao(context()))));

  private final Provider<SamlRepositoryImpl> samlRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SamlRepositoryImpl>) () -> new SamlRepositoryImpl(
          new SamlRemoteSourceImpl(deskApiProvider.get()), preferenceStoreProvider.get(),
          sessionMutationGateProvider.get()));

  private final Provider<GoogleOAuthRepositoryImpl> googleOAuthRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<GoogleOAuthRepositoryImpl>) () -> new GoogleOAuthRepositoryImpl(
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new GoogleAuthRepository(deskApiProvider.get()), preferenceStoreProvider.get(),
          sessionMutationGateProvider.get()));

  private final Provider<ManagerRepositoryImpl> managerRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ManagerRepositoryImpl>) () -> new ManagerRepositoryImpl(
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new RemoteManagerDataSource(deskApiProvider.get()),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          appPreferencesProvider.get()));

  private final Provider<OnlineRepositoryImpl> onlineRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<OnlineRepositoryImpl>) () -> new OnlineRepositoryImpl(
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new OnlineStatusRemoteDataSourceImpl(deskApiProvider.get())));

  private final Provider<UserRepositoryImpl> userRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<UserRepositoryImpl>) () -> new UserRepositoryImpl(
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new UserRemoteDataSourceImpl(deskApiProvider.get())));

  private final Provider<GroupRepositoryImpl> groupRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<GroupRepositoryImpl>) () -> new GroupRepositoryImpl(
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new GroupApiImpl(deskApiProvider.get()),
          new GroupLocalDataSource(databaseProvider.provideGroupDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  private final Provider<repository.UserChatRepositoryImpl> userChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.UserChatRepositoryImpl>) () -> new repository.UserChatRepositoryImpl(
          new app.channel.remote.UserChatRepositoryImpl(deskApiProvider.get(),
              new SnippetManager(apiServiceFactory.createSnippetApi(baseOkHttpClientProvider.get()))),
          new LocalUserChatDataSourceImpl(databaseProvider.provideUserChatDao(context())),
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  private final Provider<DownloadFileRepositoryImpl> downloadFileRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DownloadFileRepositoryImpl>) () -> new DownloadFileRepositoryImpl(
          new LocalDownloadFileDataSourceImpl(databaseProvider.provideDownloadFileDao(context())),
          new FileDownloader(context())));

  private final Provider<BotRepositoryImpl> botRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<BotRepositoryImpl>) () -> new BotRepositoryImpl(
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  private final Provider<ManagerBadgeRepositoryImpl> managerBadgeRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ManagerBadgeRepositoryImpl>) () -> new ManagerBadgeRepositoryImpl(
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context()))));

  private final Provider<DirectChatRepositoryImpl> directChatRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DirectChatRepositoryImpl>) () -> new DirectChatRepositoryImpl(
          new RemoteDirectChatDataSource(deskApiProvider.get()),
          new LocalDirectChatDataSourceImpl(databaseProvider.provideDirectChatDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  private final Provider<repository.ThreadRepository> threadRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<repository.ThreadRepository>) () -> new repository.ThreadRepositoryImpl(
          new app.channel.remote.RemoteThreadDataSource(deskApiProvider.get()),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context()))));

  private final Provider<ChatThreadRepository> chatThreadRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatThreadRepository>) () -> new ChatRepositoryImpl(
          new ChatRemoteDataSourceImpl(deskApiProvider.get()),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context()))));

  private final Provider<TeamRepositoryImpl> teamRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<TeamRepositoryImpl>) () -> new TeamRepositoryImpl(
          new TeamRemoteDataSourceImpl(deskApiProvider.get()),
          new LocalTeamDataSourceImpl(databaseProvider.provideTeamDao(context()))));

  private final Provider<AwaitFreshSessionJwtUseCase> awaitFreshSessionJwtProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AwaitFreshSessionJwtUseCase>) () -> new AwaitFreshSessionJwtUseCase(
          new ObserveFreshSessionJwtUseCase(accountRepositoryProvider.get(), tokenRefresherProvider.get())));

  private final Provider<ChatStateRepository> chatStateRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatStateRepository>) () -> new SocketRepositoryImpl(
          new LocalChannelDataSourceImpl(databaseProvider.provideChannelDao(context())),
          new LocalAccountDataSourceImpl(databaseProvider.provideAccountDao(context())),
          new LocalAccountBadgeDataSourceImpl(databaseProvider.provideAccountBadgeDao(context())),
          new LocalManagerDataSourceImpl(databaseProvider.provideManagerDao(context())),
          new LocalTeamDataSourceImpl(databaseProvider.provideTeamDao(context())),
          new LocalManagerBadgeDataSourceImpl(databaseProvider.provideManagerBadgeDao(context())),
          new LocalUserDataSourceImpl(databaseProvider.provideUserDao(context())),
          new LocalBotDataSourceImpl(databaseProvider.provideBotDao(context())),
          new LocalMessageDataSourceImpl(databaseProvider.provideMessageDao(context())),
          new LocalOnlineDataSourceImpl(databaseProvider.provideOnlineDao(context())),
          new LocalChatTagDataSourceImpl(databaseProvider.provideChatTagDao(context())),
          new LocalUserChatDataSourceImpl(databaseProvider.provideUserChatDao(context())),
          new RoleDataSourceImpl(databaseProvider.provideRoleDao(context())),
          preferenceStoreProvider.get(),
          new LocalBillSettingDataSourceImpl(databaseProvider.provideBillSettingDao(context())),
          new LocalZalviLixDataSourceImpl(databaseProvider.provideZalviLixDao(context())),
          new LocalChatSessionDataSourceImpl(databaseProvider.provideChatSessionDao(context())),
          new TeamChatSectionDataSourceImpl(databaseProvider.provideTeamChatSectionDao(context())),
          new LocalDirectChatDataSourceImpl(databaseProvider.provideDirectChatDao(context())),
          new GroupLocalDataSource(databaseProvider.provideGroupDao(context())),
          new LocalChannelOperationDataSourceImpl(databaseProvider.provideChannelOperationDao(context())),
          new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
              databaseProvider.provideOperatorStatusTypePresetDao(context())),
          new RealtimeSubscriptions(new AccountSocketManager(awaitFreshSessionJwtProvider.get()),
              new ChannelSocketManager(awaitFreshSessionJwtProvider.get(), deskApiProvider.get()))));

  private final Provider<AccountSocketConnectionManager> accountSocketConnectionManagerProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AccountSocketConnectionManager>) () -> new AccountSocketConnectionManager(
          chatStateRepositoryProvider.get()));

  private final Provider<DeepLinkGenerator> deepLinkGeneratorProvider = DoubleCheck.provider(
      (dagger.internal.Provider<DeepLinkGenerator>) () -> new DeepLinkGenerator(channelRepositoryProvider.get(),
          groupRepositoryProvider.get(), directChatRepositoryProvider.get(), userChatRepositoryProvider.get(),
          managerRepositoryProvider.get()));

  private final Provider<EmojiRepositoryImpl> emojiRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<EmojiRepositoryImpl>) () -> new EmojiRepositoryImpl(
          new EmojiSnapshotLocalDataSource(databaseProvider.provideEmojiSnapshotDao(context()))));

  private final Provider<ChatApi> chatApiProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChatApi>) () -> apiServiceFactory.createRetrofitService(new Retrofit.Builder()
          .baseUrl(ServerAddress.INSTANCE.of("media"))
          .client(baseOkHttpClientProvider.get())
          .addCallAdapterFactory(new UnitCallAdapterFactory())
          .addConverterFactory(KotlinSerializationConverterFactory.create(ReportingJson.INSTANCE.getJson(),
              MediaType.get("application/json")))
          .build()));

  private final Provider<AttachmentRepositoryImpl> attachmentRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<AttachmentRepositoryImpl>) () -> new AttachmentRepositoryImpl(appPreferencesProvider.get(),
          new MobiusInputSnapshotRepositoryImpl(
              new LocalMobiusInputSnapshotDataSourceImpl(databaseProvider.provideMobiusInputSnapshotDao(context()))),
          new RemoteAttachmentDataSourceImpl(context(), chatApiProvider.get())));

  private final Provider<VelviFenRepositoryImpl> velviFenRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<VelviFenRepositoryImpl>) () -> new VelviFenRepositoryImpl(new VelviFenRemoteDataSourceImpl(
          apiServiceFactory.createAlfDeskSecondaryApi(baseOkHttpClientProvider.get()))));

  private final Provider<ChannelOperationRepositoryImpl> channelOperationRepositoryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<ChannelOperationRepositoryImpl>) () -> new ChannelOperationRepositoryImpl(
          new ChannelOperationApiImpl(deskApiProvider.get()),
          new LocalChannelOperationDataSourceImpl(databaseProvider.provideChannelOperationDao(context()))));

  private final Provider<SharingControlRegistry> sharingControlRegistryProvider = DoubleCheck.provider(
      (dagger.internal.Provider<SharingControlRegistry>) SharingControlRegistry::new);

  private final Provider<MainViewModelDelegateImpl> mainViewModelDelegateProvider = DoubleCheck.provider(
      (dagger.internal.Provider<MainViewModelDelegateImpl>) () -> new MainViewModelDelegateImpl(context(),
          new usecase.GetChannelUseCase(channelRepositoryProvider.get()),
          new GetManagerIdByChannelIdUseCase(managerRepositoryProvider.get(), accountRepositoryProvider.get(),
              appPreferencesProvider.get()),
          new AccountFetcher(accountRepositoryProvider.get()),
          new InitMainUseCase(chatStateRepositoryProvider.get(), channelRepositoryProvider.get(),
              managerRepositoryProvider.get(),
              new UserTagRepositoryImpl(new LocalUserTagDataSourceImpl(databaseProvider.provideUserTagDao(context())),
                  new UserTagDataSourceImpl(deskApiProvider.get())),
              teamRepositoryProvider.get(), tutorialRepository(),
              new RoleRepositoryImpl(new RoleDataSourceImpl(databaseProvider.provideRoleDao(context())),
                  new app.channel.remote.RoleDataSourceImpl(deskApiProvider.get())),
              new BillSettingRepositoryImpl(
                  new LocalBillSettingDataSourceImpl(databaseProvider.provideBillSettingDao(context())),
                  new BillSettingDataSourceImpl(deskApiProvider.get())),
              new ZalviLixRepositoryImpl(new FeatureRemoteSourceImpl(deskApiProvider.get()),
                  new LocalZalviLixDataSourceImpl(databaseProvider.provideZalviLixDao(context()))),
              new FeatureFlagRepositoryImpl(new FeatureFlagRemoteSourceImpl(deskApiProvider.get(),
                  apiServiceFactory.createFeatureFlagsApi(baseOkHttpClientProvider.get()))),
              new OperatorStatusRepositoryImpl(new OperatorStatusDataSourceImpl(deskApiProvider.get()),
                  new LocalOperatorStatusDataSourceImpl(databaseProvider.provideOperatorStatusDao(context()),
                      databaseProvider.provideOperatorStatusTypePresetDao(context()))),
              new MediumRepositoryImpl(new MediumDataSourceImpl(deskApiProvider.get())),
              onlineRepositoryProvider.get(),
              new LocalTranslationRepositoryImpl(
                  new LocalTranslationDataSourceImpl(databaseProvider.provideTranslationDao(context())))),
          new ConnectChannelSocketUseCase(chatStateRepositoryProvider.get())));

  private AppComponent(ApplicationContextModule activityContextModule) {
    this.activityContextModule = activityContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(activityContextModule);
  }

  @Override
  public void inject(ChannelDeskApplication application) {
    ApplicationFieldInjector.setAppLockManager(application, appLockLauncherProvider.get());
    ApplicationFieldInjector.setNotificationManager(application, baseOkHttpClientProvider.get());
    ApplicationFieldInjector.setChatManager(application, meetLoggerProvider.get());
    ApplicationFieldInjector.setOperatorManager(application, activityTrackerProvider.get());
  }

  @Override
  public PreferenceStore getPreferenceStore() {
    return preferenceStoreProvider.get();
  }

  @Override
  public usecase.channel.GetChannelUseCase getChannelUseCase() {
    return new usecase.channel.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public app.thread3.Router router() {
    return this;
  }

  @Override
  public database.DatabaseAccess databaseAccess() {
    return this;
  }

  @Override
  public app.di3.DeskDaggerComponent deviceInfo() {
    return this;
  }

  @Override
  public repository.RingRepository getRingRepository() {
    return ringRepository;
  }

  @Override
  public usecase.channel.GetChannelUseCase subscriptionManager() {
    return getChannelUseCase();
  }

  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public NotificationStore notificationStore() {
    return new NotificationStore(accountRepositoryProvider.get());
  }

  @Override
  public AccountRefresher trackingService() {
    return new AccountRefresher(accountRepositoryProvider.get(), appPreferencesProvider.get());
  }

  @Override
  public SignInMfaUseCase webSocketConnector() {
    return new SignInMfaUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get());
  }

  @Override
  public UpdateMfaUseCase realtimeClient() {
    return new UpdateMfaUseCase(accountRepositoryProvider.get());
  }

  @Override
  public usecase.channel.UpdateChannelUseCase uploadService() {
    return new usecase.channel.UpdateChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public app.channel.GetChannelUseCase pushService() {
    return new app.channel.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public usecase.GetChannelUseCase imageLoader() {
    return new usecase.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public app.chat2.GetChannelUseCase featureFlags() {
    return new app.chat2.GetChannelUseCase(channelRepositoryProvider.get());
  }

  @Override
  public AudioManager audioManager() {
    return (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
  }

  @Override
  public ManagerOnlineItemsUseCase managerOnlineItems() {
    return new ManagerOnlineItemsUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get(),
        appPreferencesProvider.get());
  }

  @Override
  public CreateGroupRequestUseCase syncScheduler() {
    return new CreateGroupRequestUseCase(groupRepositoryProvider.get());
  }

  @Override
  public ChatManagerUpdateUseCase networkModule() {
    return new ChatManagerUpdateUseCase(chatThreadRepositoryProvider.get());
  }

  @Override
  public GetManagersFlowUseCase entityMapper() {
    return new GetManagersFlowUseCase(managerRepositoryProvider.get());
  }

  @Override
  public UpdateUserChatValueUseCase templateStore() {
    return new UpdateUserChatValueUseCase(userChatRepositoryProvider.get());
  }

  @Override
  public GetAllManagerOnlineItemsUseCase retryPolicy() {
    return new GetAllManagerOnlineItemsUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  @Override
  public JoinChatUseCase sessionDataSource() {
    return new JoinChatUseCase(chatStateRepositoryProvider.get());
  }

  @Override
  public ManagerBadgeUseCase cacheManager() {
    return new ManagerBadgeUseCase(managerRepositoryProvider.get(), appPreferencesProvider.get(),
        managerBadgeRepositoryProvider.get());
  }

  @Override
  public GetUserWithOnlineUseCase logger() {
    return new GetUserWithOnlineUseCase(userRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  @Override
  public ChatRepository chatRepository() {
    return new ChatMetaViewModelDelegateImpl(
        new GetManagersUseCase(managerRepositoryProvider.get()),
        new GetUsersUseCase(userRepositoryProvider.get()),
        new GetOnlinesUseCase(onlineRepositoryProvider.get()),
        new SocketProvider(chatStateRepositoryProvider.get()),
        new MediumIdentityCollector(new MediumRepositoryImpl(new MediumDataSourceImpl(deskApiProvider.get()))));
  }

  @Override
  public UpdateUserChatPropertyUseCase clock() {
    return new UpdateUserChatPropertyUseCase(userChatRepositoryProvider.get());
  }

  @Override
  public DisconnectAccountSocketUseCase channelRepository() {
    return new DisconnectAccountSocketUseCase(accountSocketConnectionManagerProvider.get());
  }

  @Override
  public GetManagerOnlineItemFlowUseCase badgeRepository() {
    return new GetManagerOnlineItemFlowUseCase(managerRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  @Override
  public ChatNameFlowUseCase eventBus() {
    return new ChatNameFlowUseCase(managerRepositoryProvider.get(), userRepositoryProvider.get(),
        appPreferencesProvider.get());
  }

  @Override
  public GetChatLinkUseCase localStorage() {
    return new GetChatLinkUseCase(deepLinkGeneratorProvider.get());
  }

  @Override
  public GetManagerFlowUseCase2 profileRepository() {
    return new GetManagerFlowUseCase2(managerRepositoryProvider.get());
  }

  @Override
  public UserChatRepository messageDispatcher() {
    return userChatRepositoryProvider.get();
  }

  @Override
  public GetPersonUseCase chatEventHandler() {
    return new GetPersonUseCase(botRepositoryProvider.get(), managerRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  @Override
  public DeleteDownloadFileUseCase draftStore() {
    return new DeleteDownloadFileUseCase(downloadFileRepositoryProvider.get());
  }

  @Override
  public app.usecase.GetChannelsRequestUseCase channelsRequest() {
    return new app.usecase.GetChannelsRequestUseCase(channelRepositoryProvider.get());
  }

  @Override
  public ObserveDownloadFilesUseCase pollingService() {
    return new ObserveDownloadFilesUseCase(downloadFileRepositoryProvider.get());
  }

  @Override
  public UserSubscriptionUpdater preferenceStore() {
    return new UserSubscriptionUpdater(userRepositoryProvider.get());
  }

  @Override
  public DirectChatUseCase searchRepository() {
    return new DirectChatUseCase(directChatRepositoryProvider.get());
  }

  @Override
  public UserValueUpdater settingStore() {
    return new UserValueUpdater(userRepositoryProvider.get());
  }

  @Override
  public ChatThreadRepository chatThreadRepository() {
    return chatThreadRepositoryProvider.get();
  }

  @Override
  public repository.ThreadRepository threadRepository() {
    return threadRepositoryProvider.get();
  }

  @Override
  public GetTeamUseCase getGetTeamUseCase() {
    return new GetTeamUseCase(teamRepositoryProvider.get());
  }

  @Override
  public TutorialRepository tutorialRepository() {
    return new TutorialRepositoryImpl(new TutorialRemoteSourceImpl(deskApiProvider.get()));
  }

  @Override
  public FrequentEmojiSource getConfigProvider() {
    return new FrequentEmojiSource(emojiRepositoryProvider.get());
  }

  @Override
  public PreferenceRepositoryImpl getNetworkProvider() {
    return appPreferencesProvider.get();
  }

  @Override
  public EmojiCountStore getStorageProvider() {
    return new EmojiCountStore(emojiRepositoryProvider.get());
  }

  @Override
  public CustomEmojiApi getAnalyticsProvider() {
    return new CustomEmojiApi(new CustomEmojiRepositoryImpl(new CustomEmojisRemoteDataSourceImpl(deskApiProvider.get())));
  }

  @Override
  public DeskApi getServiceClient() {
    return deskApiProvider.get();
  }

  @Override
  public OkHttpClient getClient() {
    return baseOkHttpClientProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder();
  }

  public static final class Builder {
    private ApplicationContextModule activityContextModule;

    private Builder() {
    }

    public Builder activityContextModule(ApplicationContextModule activityContextModule) {
      this.activityContextModule = Preconditions.checkNotNull(activityContextModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(activityContextModule, ApplicationContextModule.class);
      return new AppComponent(activityContextModule);
    }
  }

  private final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public RetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new RetainedComponent();
    }
  }

  private final class RetainedComponent extends PresenterComponentBase {
    private final Provider<ActivityRetainedLifecycle> lifecycleProvider = DoubleCheck.provider(
        (dagger.internal.Provider<ActivityRetainedLifecycle>)
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }
  }

  private final class ActivityBuilder implements ActivityComponentBuilder {
    private Activity activity;

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl();
    }
  }

  private final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint, AppLockBaseInjector, SplashInjector,
      SplashErrorInjector, MainActivityInjector, SignInInjector {

    private SplashPresenter2 splashPresenter(SplashActivity view) {
      return new SplashPresenter2(
          view,
          new PackageFetcher(new PackageRepositoryImpl(new PackageRemoteDataSourceImpl(deskApiProvider.get()),
              preferenceStoreProvider.get())),
          new GetBadgeAfterTouchRequestUseCase(accountRepositoryProvider.get(), appPreferencesProvider.get()),
          new GetPreferenceValuesUseCase(appPreferencesProvider.get()),
          new UpdateMyChannelsRequestUseCase(channelRepositoryProvider.get()),
          new ClearAppStoreAuthTokenUseCase(authRepositoryProvider.get()),
          new DefaultBuildVariant());
    }

    @Override
    public void inject(AppLockActivity2 activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }

    @Override
    public void inject(SplashActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
      SplashMembersInjector.injectDependency(activity, splashPresenter(activity));
    }

    @Override
    public void inject(SplashErrorActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }

    @Override
    public void injectMainActivity(MainActivity target) {
      AppLockMemberInjector.injectMember(target, appLockLauncherProvider.get());
    }

    @Override
    public void inject(SignInActivity activity) {
      AppLockMemberInjector.injectMember(activity, appLockLauncherProvider.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      Map<Class<?>, Boolean> keys = new HashMap<>();
      keys.put(SignInViewModel.class, false);
      keys.put(VelviFenViewModel.class, false);
      keys.put(MainSideDrawerViewModel.class, false);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          keys, new ViewModelBuilder());
    }
  }

  private final class ViewModelBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentImpl build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl();
    }
  }

  private final class ViewModelComponentImpl extends RouteComponentBase {
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      map.put(SignInViewModel.class, () -> new SignInViewModel(
          new SignInUseCase(accountRepositoryProvider.get()),
          new FindChannelsByEmailUseCase(samlRepositoryProvider.get()),
          new ChannelLookupUseCase(samlRepositoryProvider.get()),
          new GoogleEmailVerifiedTokenUseCase(googleOAuthRepositoryProvider.get()),
          new GetLatestSignInMethodUseCase(preferenceStoreProvider.get()),
          new DefaultBuildVariant(),
          new DefaultViewModelErrorHandleDelegateImpl()));
      map.put(VelviFenViewModel.class, () -> new VelviFenViewModel(
          new GetVelviFenMessagesUseCase(velviFenRepositoryProvider.get()),
          new GetVelviFenSuggestedPromptsUseCase(velviFenRepositoryProvider.get()),
          new SendVelviFenMessageUseCase(velviFenRepositoryProvider.get()),
          new UploadVelviFenAttachmentUseCase(attachmentRepositoryProvider.get()),
          new VelviFenMessageUseCase(velviFenRepositoryProvider.get()),
          new ClientIdGenerator(),
          mainViewModelDelegateProvider.get(),
          new DefaultViewModelErrorHandleDelegateImpl()));
      map.put(MainSideDrawerViewModel.class, () -> new MainSideDrawerViewModel(
          mainViewModelDelegateProvider.get(),
          new GetChannelFlowUseCase(channelRepositoryProvider.get()),
          channelsRequest(),
          new ObserveChannelOperation(channelOperationRepositoryProvider.get()),
          cacheManager(),
          sharingControlRegistryProvider.get()));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
