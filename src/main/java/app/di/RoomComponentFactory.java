/*
 * Wires the object graph behind a LiveKit Room factory for one Context and one
 * ValreToViewModel. A caller obtains a RoomComponent.Factory from createFactory and
 * calls create with both objects. The component it gets back has a get() that returns the Room.a_2
 * at the end of the chain. All wiring happens once, in initialize, which the constructor runs:
 * each field is assigned a supplier built from suppliers assigned before it, starting from the
 * view model's getters and the Context and ending in roomFactoryProvider.
 */
package app.di;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.ConnectivityManager;

import io.livekit.android.room.Room;

import livekit.org.webrtc.AudioProcessingFactory;
import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.RtpCapabilities;
import livekit.org.webrtc.VideoDecoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;
import livekit.org.webrtc.audio.AudioDeviceModule;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.WebSocket;
import io.livekit.android.room.participant.Participant;

public final class RoomComponentFactory {
    /**
     * Each call returns a new ComponentFactoryImpl with no state, so separate factories share
     * nothing.
     */
    public static RoomComponent.Factory createFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements RoomComponent.Factory {
        @Override
        public RoomComponent create(Context context, ValreToViewModel viewModel) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(viewModel);
            return new RoomComponentImpl(viewModel, context);
        }
    }

    /**
     * The supplier and creator fields below are all assigned in initialize and read by later
     * statements there. roomFactoryProvider is the only one that get() reads.
     */
    private static final class RoomComponentImpl implements RoomComponent {
        private final RoomComponentImpl roomComponent;
        private Provider<OkHttpClient> resumeRequestMicProvider;
        private Provider<OkHttpClient> responseBuilderProvider;
        private Provider<WebSocket.Factory> serializerProvider;
        private Provider<kotlinx.serialization.json.b_2> jsonProvider;
        private Provider<Context> contextProvider;
        private Provider<app.network.NetworkTypeSource> networkTypeProvider;
        private Provider<io.livekit.android.room.l_2> chatRepositoryProvider;
        private Provider<ChatMessageRepository> chatTagsHolderProvider;
        private Provider<AudioDeviceModule> moduleProvider;
        private Provider<Function1<JavaAudioDeviceModule.Builder, Unit>> modulesProvider;
        private Provider<audioconfig.AudioConfig> configProvider;
        private Provider<audioconfig.AudioConfig> audioEngineProvider2;
        private Provider<AudioAttributes> audioAttributesProvider;
        private Provider<app.closeable.CloseableRegistry> dispatcherProvider;
        private Provider<Boolean> enabledFlagProvider;
        private Provider<audio.AudioPolicyConfig> audioPolicyConfigProvider;
        private Provider<audio.AudioPolicy> audioPolicyProvider;
        private Provider<audio.AudioDeviceConfig> audioDeviceConfigProvider;
        private Provider<audio.AudioDeviceOptions> audioDeviceOptionsProvider;
        private Provider<AudioDeviceModule> audioDeviceModuleProvider;
        private Provider<EglBase> eglBaseProvider2;
        private Provider<EglBase> egl;
        private Provider<EglBase.Context> eglContextProvider;
        private Provider<VideoEncoderFactory> videoEncoderProvider;
        private Provider<VideoEncoderFactory> videoEncoderFactoryProvider;
        private Provider<VideoDecoderFactory> videoDecoderFactoryProvider;
        private Provider<VideoDecoderFactory> fallbackVideoDecoderFactoryProvider;
        private Provider<PeerConnectionFactory.Options> peerConnectionOptionsProvider;
        private Provider<audio.AudioSettings> audioSettingsProvider;
        private Provider<rtc.Scheduler> audioEngineHolderProvider;
        private Provider<AudioProcessingFactory> audioProcessingFactoryProvider;
        private Provider<rtc.PeerConnectionFactoryManager> schedulerProvider;
        private Provider<PeerConnectionFactory> peerConnectionFactoryProvider;
        private Provider<features.FeatureFlags> featureFlagsProvider;
        private io.livekit.android.room.c_2 engineFactory;
        private Provider<io.livekit.android.room.a_2.a_3> engineFactoryProvider;
        private Provider<io.livekit.android.room.f_2> roomEngineProvider;
        private Provider<connection.SharedObjects> sharedObjectsProvider;
        private Provider<tracks.VideoTrack.Factory> videoTrackFactoryProvider;
        private tracks.VideoTrackCreator videoTrackCreator;
        private tracks.ComposedVideoTrackCreator composedVideoTrackCreator;
        private Provider<tracks.ComposedVideoTrack.Factory> composedVideoTrackFactoryProvider;
        private Provider<audio.AudioTrackConfig> audioTrackConfigProvider;
        private Provider<audio.AudioDevice> audioDeviceProvider;
        private tracks.AudioTrackCreator audioTrackCreator;
        private Provider<tracks.AudioTrack.Factory> audioTrackFactoryProvider;
        private Provider<Function1<MediaStreamTrack.MediaType, RtpCapabilities>> rtpCapabilitiesProvider;
        private Provider<signals.RoomSignalHandler> roomEngineProvider2;
        private participants.ParticipantInjector participantInjector;
        private Provider<Participant.a_3> participantFactoryProvider;
        private Provider<audio.AudioEngineConfig> audioEngineConfigProvider;
        private Provider<audio.AudioEngine> audioEngineProvider;
        private Provider<audio.AudioEngine> scopedAudioEngineProvider;
        private messaging.MessageStore messageStoreImplProvider;
        private Provider<messaging.MessageChannel.Factory> messageStoreProvider;
        private Provider<app.webrtc.WebRtcFactoryConfig> webRtcFactoryConfigProvider;
        private Provider<ConnectivityManager> connectivityManagerProvider;
        private Provider<network.NetworkMonitor> networkMonitorProvider;
        private Provider<Function1<ConnectivityManager.NetworkCallback, network.NetworkEvent>> networkCallbackProvider;
        private connection.LookupFactory lookupFactory;
        private Provider<io.livekit.android.room.h_2.a_2> lookupFactoryProvider;
        private Provider<download.DownloadManager> downloadManagerProvider;
        private Provider<download.DownloadTask> downloadTaskProvider;
        private tracks.BasicTrackCreator basicTrackCreator;
        private Provider<tracks.BasicTrack.Factory> basicTrackFactoryProvider;
        private tracks.AsyncTrackCreator asyncTrackCreator;
        private Provider<tracks.AsyncTrack.Factory> asyncTrackFactoryProvider;
        private participants.TrackParticipantInjector trackParticipantInjector;
        private Provider<io.livekit.android.room.participant.f_2.a_2> trackParticipantFactoryProvider;
        private io.livekit.android.room.j_2 roomCreator;
        private Provider<Room.a_2> roomFactoryProvider;

        /**
         * Order matters here because Java starts every field as null, so each statement must come
         * after the ones that assign the fields it reads. For example, moving the
         * audioAttributesProvider line above the audioEngineProvider2 line would pass null into
         * AudioAttributesProvider.create, and every get() through it would then throw
         * NullPointerException.
         */
        private void initialize(ValreToViewModel viewModel, Context context) {
            // Client chain: the view model's getClient feeds SerializerProvider, whose result is
            // held in responseBuilderProvider. That field then feeds ResponseBuilderProvider,
            // whose result is held in serializerProvider.
            resumeRequestMicProvider = ComponentHandleProvider.create(viewModel);
            // responseBuilderProvider is reused by chatRepositoryProvider, lookupFactory and
            // downloadManagerProvider, so all three start from this one wrapped supplier.
            responseBuilderProvider = DoubleCheck.provider(SerializerProvider.create(resumeRequestMicProvider));
            serializerProvider = ResponseBuilderProvider.create(responseBuilderProvider);
            jsonProvider = SingleCheck.provider(DefaultJsonFactory.create());
            // contextProvider wraps the Context given to create and feeds the network type source,
            // chat tags holder, audio device module, both video track creators, participants,
            // audio engine config and connectivity manager.
            contextProvider = InstanceFactory.create(context);
            networkTypeProvider = SingleCheck.provider(ContextResourcesProvider.create(contextProvider));
            // The chat repository combines both client-derived suppliers, jsonProvider, the work
            // dispatcher from SchedulerProvider and the network type source.
            chatRepositoryProvider = DoubleCheck.provider(connection.ChatRepositoryModule.create(serializerProvider, jsonProvider, responseBuilderProvider, SchedulerProvider.instance(), networkTypeProvider));
            chatTagsHolderProvider = DoubleCheck.provider(ChatTagsHolder.create(contextProvider));
            moduleProvider = ChatModuleProvider.create(viewModel);
            modulesProvider = ModulesProvider.create(viewModel);
            configProvider = AudioModuleBuilderFactory.create(viewModel);
            audioEngineProvider2 = ElementBinderProvider.create(configProvider);
            // audioEngineProvider2 holds an AudioConfig, not an engine. It feeds the audio
            // attributes here, the audio policy and later scopedAudioEngineProvider.
            audioAttributesProvider = AudioAttributesProvider.create(audioEngineProvider2);
            // dispatcherProvider holds the CloseableRegistry that the audio policy, audio device
            // module, egl, ClientFactory, network callback and room creator all receive.
            dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create());
            enabledFlagProvider = EnabledFlagFactory.create(viewModel);
            audioPolicyConfigProvider = DoubleCheck.provider(audio.AudioPolicyHelper.create(SchedulerProvider.instance()));
            audioPolicyProvider = DoubleCheck.provider(AudioPolicyProvider.create(enabledFlagProvider, audioEngineProvider2, dispatcherProvider, audioPolicyConfigProvider));
            audioDeviceConfigProvider = DoubleCheck.provider(AudioConfigFactory.create());
            audioDeviceOptionsProvider = DoubleCheck.provider(VideoConfigFactory.create());
            // The audio device module gathers the view model's module and builder function, the
            // derived attributes, Context, registry, policy and both device config suppliers.
            // AudioDeviceModuleProvider resolves them in that argument order.
            audioDeviceModuleProvider = DoubleCheck.provider(AudioDeviceModuleProvider.create(moduleProvider, modulesProvider, audioAttributesProvider, contextProvider, dispatcherProvider, audioPolicyProvider, audioDeviceConfigProvider, audioDeviceOptionsProvider));
            // EGL chain: the view model's EglBase plus the registry give egl, whose context feeds
            // both the encoder and decoder factories below.
            eglBaseProvider2 = EglBaseProviderFactory.create(viewModel);
            egl = DoubleCheck.provider(EglBaseFactory.create(eglBaseProvider2, dispatcherProvider));
            eglContextProvider = EglContextFactory.create(egl);
            videoEncoderProvider = VideoEncoderFactoryProvider.create(viewModel);
            // The encoder and decoder factories are built the same way: from the chat tags holder,
            // a fresh HardwareAccelFactory.create() each, the EGL context and the view model's own
            // factory.
            videoEncoderFactoryProvider = VideoEncoderFactoryFactory.create(chatTagsHolderProvider, HardwareAccelFactory.create(), eglContextProvider, videoEncoderProvider);
            videoDecoderFactoryProvider = VideoDecoderFactoryProvider.create(viewModel);
            fallbackVideoDecoderFactoryProvider = VideoDecoderFactoryFactory.create(chatTagsHolderProvider, HardwareAccelFactory.create(), eglContextProvider, videoDecoderFactoryProvider);
            peerConnectionOptionsProvider = PeerConnectionOptionsProvider.create(viewModel);
            audioSettingsProvider = VideoTrackFactory.create(viewModel);
            // audioEngineHolderProvider holds an rtc.Scheduler built from the chat tags holder and
            // the view model's audio settings. Both the audio processing factory and the audio
            // track config read it.
            audioEngineHolderProvider = DoubleCheck.provider(SchedulerProvider2.create(chatTagsHolderProvider, audioSettingsProvider));
            audioProcessingFactoryProvider = AudioProcessingFactoryProvider.create(audioEngineHolderProvider);
            // schedulerProvider holds the PeerConnectionFactoryManager, which combines the audio
            // device module, encoder and decoder factories, connection options, registry and audio
            // processing factory. The PeerConnectionFactory and featureFlagsProvider are both
            // derived from it.
            schedulerProvider = DoubleCheck.provider(ClientFactory.create(chatTagsHolderProvider, audioDeviceModuleProvider, videoEncoderFactoryProvider, fallbackVideoDecoderFactoryProvider, peerConnectionOptionsProvider, dispatcherProvider, audioProcessingFactoryProvider));
            peerConnectionFactoryProvider = DoubleCheck.provider(PeerConnectionFactoryFactory.create(schedulerProvider));
            featureFlagsProvider = SingleCheck.provider(SignalingClientFactory.create(schedulerProvider));
            // The engine factory uses the work dispatcher, the PeerConnectionFactory,
            // EngineSettingsFactory and the feature flags. roomEngineProvider then adds the chat
            // repository.
            engineFactory = io.livekit.android.room.c_2.a(SchedulerProvider.instance(), peerConnectionFactoryProvider, EngineSettingsFactory.create(), featureFlagsProvider);
            engineFactoryProvider = io.livekit.android.room.d_2.b(engineFactory);
            roomEngineProvider = DoubleCheck.provider(io.livekit.android.room.g_2.a(chatRepositoryProvider, engineFactoryProvider, SchedulerProvider.instance(), featureFlagsProvider));
            sharedObjectsProvider = DoubleCheck.provider(connection.SharedObjectsFactory.create());
            // The video track factory depends on itself, so it is handed out first and its delegate is set afterwards.
            videoTrackFactoryProvider = new DelegateFactory<>();
            // VideoTrackCreator receives videoTrackFactoryProvider together with the
            // PeerConnectionFactory, Context, egl, shared objects and feature flags.
            videoTrackCreator = tracks.VideoTrackCreator.create(peerConnectionFactoryProvider, contextProvider, egl, sharedObjectsProvider, videoTrackFactoryProvider, featureFlagsProvider);
            // ComposedVideoTrackCreator and ParticipantInjector must stay after this statement.
            // They receive videoTrackFactoryProvider, and this is where its delegate, the
            // VideoTrackFactoryImpl over videoTrackCreator, is set.
            DelegateFactory.setDelegate(videoTrackFactoryProvider, tracks.VideoTrackFactoryImpl.create(videoTrackCreator));
            composedVideoTrackCreator = tracks.ComposedVideoTrackCreator.create(peerConnectionFactoryProvider, contextProvider, egl, sharedObjectsProvider, videoTrackFactoryProvider, featureFlagsProvider);
            composedVideoTrackFactoryProvider = tracks.ComposedVideoTrackFactoryImpl.create(composedVideoTrackCreator);
            // Audio track path: the Scheduler gives the AudioTrackConfig, and the audio device
            // module gives the AudioDevice. AudioTrackCreator combines both with
            // DispatcherProvider's dispatcher, both device config suppliers and the feature flags.
            audioTrackConfigProvider = TrackFactoryProvider.create(audioEngineHolderProvider);
            audioDeviceProvider = AudioDeviceProvider.create(audioDeviceModuleProvider);
            audioTrackCreator = tracks.AudioTrackCreator.create(audioTrackConfigProvider, DispatcherProvider.instance(), audioDeviceConfigProvider, audioDeviceOptionsProvider, audioDeviceProvider, featureFlagsProvider);
            audioTrackFactoryProvider = tracks.AudioTrackFactoryImpl.create(audioTrackCreator);
            rtpCapabilitiesProvider = RtpCapabilitiesProvider.create(peerConnectionFactoryProvider);
            roomEngineProvider2 = signals.ChatSectionEngineProvider.create(roomEngineProvider);
            // ParticipantInjector receives all three track factories, the room engine twice (once
            // directly and once through ChatSectionEngineProvider) and the RTP capabilities read
            // from the PeerConnectionFactory.
            participantInjector = participants.ParticipantInjector.create(roomEngineProvider, peerConnectionFactoryProvider, contextProvider, egl, composedVideoTrackFactoryProvider, videoTrackFactoryProvider, audioTrackFactoryProvider, sharedObjectsProvider, DispatcherProvider.instance(), rtpCapabilitiesProvider, (Provider) roomEngineProvider2);
            participantFactoryProvider = io.livekit.android.room.participant.b_2.b(participantInjector);
            audioEngineConfigProvider = DoubleCheck.provider(audio.AudioEngineConfigFactory.create(contextProvider));
            audioEngineProvider = AudioEngineOverrideFactory.create(viewModel);
            // scopedAudioEngineProvider combines the AudioEngineConfig built from Context, the
            // view model's audio engine and the derived AudioConfig.
            scopedAudioEngineProvider = DoubleCheck.provider(AudioEngineProvider.create(audioEngineConfigProvider, audioEngineProvider, audioEngineProvider2));
            messageStoreImplProvider = messaging.MessageStore.create(peerConnectionFactoryProvider);
            messageStoreProvider = messaging.MessageChannelFactoryImpl.create(messageStoreImplProvider);
            webRtcFactoryConfigProvider = rtcconfig.WebRtcFactoryConfigFactory.create(egl, audioDeviceModuleProvider);
            // Network chain: Context gives the ConnectivityManager, which gives the
            // NetworkMonitor, which together with the registry gives networkCallbackProvider.
            connectivityManagerProvider = ConnectivityManagerProvider.create(contextProvider);
            networkMonitorProvider = NetworkMonitorProvider.create(connectivityManagerProvider);
            networkCallbackProvider = SingleCheck.provider(NetworkCallbackProvider.create(dispatcherProvider, networkMonitorProvider));
            lookupFactory = connection.LookupFactory.create(responseBuilderProvider, jsonProvider);
            lookupFactoryProvider = io.livekit.android.room.i_2.b(lookupFactory);
            downloadManagerProvider = download.DownloadManagerFactory.create(responseBuilderProvider);
            downloadTaskProvider = ModuleResolverProvider.create(downloadManagerProvider);
            // The basic and async track factories feed TrackParticipantInjector, which also takes
            // the chat repository and both dispatcher singletons. Only the async creator uses
            // DispatcherProvider directly.
            basicTrackCreator = tracks.BasicTrackCreator.create(featureFlagsProvider);
            basicTrackFactoryProvider = tracks.BasicTrackFactoryImpl.create(basicTrackCreator);
            asyncTrackCreator = tracks.AsyncTrackCreator.create(DispatcherProvider.instance(), featureFlagsProvider);
            asyncTrackFactoryProvider = tracks.AsyncTrackFactoryImpl.create(asyncTrackCreator);
            trackParticipantInjector = participants.TrackParticipantInjector.create(chatRepositoryProvider, SchedulerProvider.instance(), DispatcherProvider.instance(), basicTrackFactoryProvider, asyncTrackFactoryProvider);
            trackParticipantFactoryProvider = io.livekit.android.room.participant.g_2.b(trackParticipantInjector);
            // roomCreator is the end of the graph. It draws on most suppliers above, including
            // both dispatcher singletons, the registry, the audio policy, the audio device module
            // and both participant factories, and roomFactoryProvider wraps it.
            roomCreator = io.livekit.android.room.j_2.a(roomEngineProvider, egl, participantFactoryProvider, sharedObjectsProvider, DispatcherProvider.instance(), SchedulerProvider.instance(), scopedAudioEngineProvider, dispatcherProvider,
                    messageStoreProvider, audioPolicyProvider, audioTrackConfigProvider, webRtcFactoryConfigProvider, networkCallbackProvider, audioDeviceModuleProvider, lookupFactoryProvider, downloadTaskProvider, audioDeviceProvider, (Provider) events.EventSourceFactory.create(), trackParticipantFactoryProvider);
            roomFactoryProvider = io.livekit.android.room.k_2.b(roomCreator);
        }

        /**
         * Reads roomFactoryProvider, which the constructor's call to initialize always assigns, so
         * after construction this field is never null.
         */
        @Override
        public Room.a_2 get() {
            return roomFactoryProvider.get();
        }

        /**
         * All wiring runs inside the constructor, so create only returns a fully wired component.
         * An exception from any create call aborts construction.
         */
        private RoomComponentImpl(ValreToViewModel viewModel, Context context) {
            this.roomComponent = this;
            initialize(viewModel, context);
        }
    }
}
