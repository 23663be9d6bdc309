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
            wq0.f_2.b(context);
            wq0.f_2.b(viewModel);
            return new RoomComponentImpl(viewModel, context);
        }
    }

    /**
     * The supplier and creator fields below are all assigned in initialize and read by later
     * statements there. roomFactoryProvider is the only one that get() reads.
     */
    private static final class RoomComponentImpl implements RoomComponent {
        private final RoomComponentImpl roomComponent;
        private vw0.a_2<i11.z_2> resumeRequestMicProvider;
        private vw0.a_2<i11.z_2> responseBuilderProvider;
        private vw0.a_2<i11.h0_2.a_2> serializerProvider;
        private vw0.a_2<kotlinx.serialization.json.b_2> jsonProvider;
        private vw0.a_2<Context> contextProvider;
        private vw0.a_2<app.network.NetworkTypeSource> networkTypeProvider;
        private vw0.a_2<io.livekit.android.room.l_2> chatRepositoryProvider;
        private vw0.a_2<ChatMessageRepository> chatTagsHolderProvider;
        private vw0.a_2<AudioDeviceModule> moduleProvider;
        private vw0.a_2<ix0.l_2<JavaAudioDeviceModule.Builder, ww0.j0_2>> modulesProvider;
        private vw0.a_2<audioconfig.AudioConfig> configProvider;
        private vw0.a_2<audioconfig.AudioConfig> audioEngineProvider2;
        private vw0.a_2<AudioAttributes> audioAttributesProvider;
        private vw0.a_2<app.closeable.CloseableRegistry> dispatcherProvider;
        private vw0.a_2<Boolean> enabledFlagProvider;
        private vw0.a_2<audio.AudioPolicyConfig> audioPolicyConfigProvider;
        private vw0.a_2<audio.AudioPolicy> audioPolicyProvider;
        private vw0.a_2<audio.AudioDeviceConfig> audioDeviceConfigProvider;
        private vw0.a_2<audio.AudioDeviceOptions> audioDeviceOptionsProvider;
        private vw0.a_2<AudioDeviceModule> audioDeviceModuleProvider;
        private vw0.a_2<EglBase> eglBaseProvider2;
        private vw0.a_2<EglBase> egl;
        private vw0.a_2<EglBase.Context> eglContextProvider;
        private vw0.a_2<VideoEncoderFactory> videoEncoderProvider;
        private vw0.a_2<VideoEncoderFactory> videoEncoderFactoryProvider;
        private vw0.a_2<VideoDecoderFactory> videoDecoderFactoryProvider;
        private vw0.a_2<VideoDecoderFactory> fallbackVideoDecoderFactoryProvider;
        private vw0.a_2<PeerConnectionFactory.Options> peerConnectionOptionsProvider;
        private vw0.a_2<audio.AudioSettings> audioSettingsProvider;
        private vw0.a_2<rtc.Scheduler> audioEngineHolderProvider;
        private vw0.a_2<AudioProcessingFactory> audioProcessingFactoryProvider;
        private vw0.a_2<rtc.PeerConnectionFactoryManager> schedulerProvider;
        private vw0.a_2<PeerConnectionFactory> peerConnectionFactoryProvider;
        private vw0.a_2<features.FeatureFlags> featureFlagsProvider;
        private io.livekit.android.room.c_2 engineFactory;
        private vw0.a_2<io.livekit.android.room.a_2.a_3> engineFactoryProvider;
        private vw0.a_2<io.livekit.android.room.f_2> roomEngineProvider;
        private vw0.a_2<connection.SharedObjects> sharedObjectsProvider;
        private vw0.a_2<tracks.VideoTrack.Factory> videoTrackFactoryProvider;
        private tracks.VideoTrackCreator videoTrackCreator;
        private tracks.ComposedVideoTrackCreator composedVideoTrackCreator;
        private vw0.a_2<tracks.ComposedVideoTrack.Factory> composedVideoTrackFactoryProvider;
        private vw0.a_2<audio.AudioTrackConfig> audioTrackConfigProvider;
        private vw0.a_2<audio.AudioDevice> audioDeviceProvider;
        private tracks.AudioTrackCreator audioTrackCreator;
        private vw0.a_2<tracks.AudioTrack.Factory> audioTrackFactoryProvider;
        private vw0.a_2<ix0.l_2<MediaStreamTrack.MediaType, RtpCapabilities>> rtpCapabilitiesProvider;
        private vw0.a_2<signals.RoomSignalHandler> roomEngineProvider2;
        private participants.ParticipantInjector participantInjector;
        private vw0.a_2<io.livekit.android.room.participant.a_2.a_3> participantFactoryProvider;
        private vw0.a_2<audio.AudioEngineConfig> audioEngineConfigProvider;
        private vw0.a_2<audio.AudioEngine> audioEngineProvider;
        private vw0.a_2<audio.AudioEngine> scopedAudioEngineProvider;
        private messaging.MessageStore messageStoreImplProvider;
        private vw0.a_2<messaging.MessageChannel.Factory> messageStoreProvider;
        private vw0.a_2<app.webrtc.WebRtcFactoryConfig> webRtcFactoryConfigProvider;
        private vw0.a_2<ConnectivityManager> connectivityManagerProvider;
        private vw0.a_2<network.NetworkMonitor> networkMonitorProvider;
        private vw0.a_2<ix0.l_2<ConnectivityManager.NetworkCallback, network.NetworkEvent>> networkCallbackProvider;
        private connection.LookupFactory lookupFactory;
        private vw0.a_2<io.livekit.android.room.h_2.a_2> lookupFactoryProvider;
        private vw0.a_2<download.DownloadManager> downloadManagerProvider;
        private vw0.a_2<download.DownloadTask> downloadTaskProvider;
        private tracks.BasicTrackCreator basicTrackCreator;
        private vw0.a_2<tracks.BasicTrack.Factory> basicTrackFactoryProvider;
        private tracks.AsyncTrackCreator asyncTrackCreator;
        private vw0.a_2<tracks.AsyncTrack.Factory> asyncTrackFactoryProvider;
        private participants.TrackParticipantInjector trackParticipantInjector;
        private vw0.a_2<io.livekit.android.room.participant.f_2.a_2> trackParticipantFactoryProvider;
        private io.livekit.android.room.j_2 roomCreator;
        private vw0.a_2<Room.a_2> roomFactoryProvider;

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
            responseBuilderProvider = wq0.b_2.b(SerializerProvider.create(resumeRequestMicProvider));
            serializerProvider = ResponseBuilderProvider.create(responseBuilderProvider);
            jsonProvider = wq0.i_2.a(DefaultJsonFactory.create());
            // contextProvider wraps the Context given to create and feeds the network type source,
            // chat tags holder, audio device module, both video track creators, participants,
            // audio engine config and connectivity manager.
            contextProvider = wq0.d_2.a(context);
            networkTypeProvider = wq0.i_2.a(ContextResourcesProvider.create(contextProvider));
            // The chat repository combines both client-derived suppliers, jsonProvider, the work
            // dispatcher from SchedulerProvider and the network type source.
            chatRepositoryProvider = wq0.b_2.b(connection.ChatRepositoryModule.create(serializerProvider, jsonProvider, responseBuilderProvider, SchedulerProvider.instance(), networkTypeProvider));
            chatTagsHolderProvider = wq0.b_2.b(ChatTagsHolder.create(contextProvider));
            moduleProvider = ChatModuleProvider.create(viewModel);
            modulesProvider = ModulesProvider.create(viewModel);
            configProvider = AudioModuleBuilderFactory.create(viewModel);
            audioEngineProvider2 = ElementBinderProvider.create(configProvider);
            // audioEngineProvider2 holds an AudioConfig, not an engine. It feeds the audio
            // attributes here, the audio policy and later scopedAudioEngineProvider.
            audioAttributesProvider = AudioAttributesProvider.create(audioEngineProvider2);
            // dispatcherProvider holds the CloseableRegistry that the audio policy, audio device
            // module, egl, ClientFactory, network callback and room creator all receive.
            dispatcherProvider = wq0.b_2.b(DispatcherFactory.create());
            enabledFlagProvider = EnabledFlagFactory.create(viewModel);
            audioPolicyConfigProvider = wq0.b_2.b(audio.AudioPolicyHelper.create(SchedulerProvider.instance()));
            audioPolicyProvider = wq0.b_2.b(AudioPolicyProvider.create(enabledFlagProvider, audioEngineProvider2, dispatcherProvider, audioPolicyConfigProvider));
            audioDeviceConfigProvider = wq0.b_2.b(AudioConfigFactory.create());
            audioDeviceOptionsProvider = wq0.b_2.b(VideoConfigFactory.create());
            // The audio device module gathers the view model's module and builder function, the
            // derived attributes, Context, registry, policy and both device config suppliers.
            // AudioDeviceModuleProvider resolves them in that argument order.
            audioDeviceModuleProvider = wq0.b_2.b(AudioDeviceModuleProvider.create(moduleProvider, modulesProvider, audioAttributesProvider, contextProvider, dispatcherProvider, audioPolicyProvider, audioDeviceConfigProvider, audioDeviceOptionsProvider));
            // EGL chain: the view model's EglBase plus the registry give egl, whose context feeds
            // both the encoder and decoder factories below.
            eglBaseProvider2 = EglBaseProviderFactory.create(viewModel);
            egl = wq0.b_2.b(EglBaseFactory.create(eglBaseProvider2, dispatcherProvider));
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
            audioEngineHolderProvider = wq0.b_2.b(SchedulerProvider2.create(chatTagsHolderProvider, audioSettingsProvider));
            audioProcessingFactoryProvider = AudioProcessingFactoryProvider.create(audioEngineHolderProvider);
            // schedulerProvider holds the PeerConnectionFactoryManager, which combines the audio
            // device module, encoder and decoder factories, connection options, registry and audio
            // processing factory. The PeerConnectionFactory and featureFlagsProvider are both
            // derived from it.
            schedulerProvider = wq0.b_2.b(ClientFactory.create(chatTagsHolderProvider, audioDeviceModuleProvider, videoEncoderFactoryProvider, fallbackVideoDecoderFactoryProvider, peerConnectionOptionsProvider, dispatcherProvider, audioProcessingFactoryProvider));
            peerConnectionFactoryProvider = wq0.b_2.b(PeerConnectionFactoryFactory.create(schedulerProvider));
            featureFlagsProvider = wq0.i_2.a(SignalingClientFactory.create(schedulerProvider));
            // The engine factory uses the work dispatcher, the PeerConnectionFactory,
            // EngineSettingsFactory and the feature flags. roomEngineProvider then adds the chat
            // repository.
            engineFactory = io.livekit.android.room.c_2.a(SchedulerProvider.instance(), peerConnectionFactoryProvider, EngineSettingsFactory.create(), featureFlagsProvider);
            engineFactoryProvider = io.livekit.android.room.d_2.b(engineFactory);
            roomEngineProvider = wq0.b_2.b(io.livekit.android.room.g_2.a(chatRepositoryProvider, engineFactoryProvider, SchedulerProvider.instance(), featureFlagsProvider));
            sharedObjectsProvider = wq0.b_2.b(connection.SharedObjectsFactory.create());
            // The video track factory depends on itself, so it is handed out first and its delegate is set afterwards.
            videoTrackFactoryProvider = new wq0.a_2<>();
            // VideoTrackCreator receives videoTrackFactoryProvider together with the
            // PeerConnectionFactory, Context, egl, shared objects and feature flags.
            videoTrackCreator = tracks.VideoTrackCreator.create(peerConnectionFactoryProvider, contextProvider, egl, sharedObjectsProvider, videoTrackFactoryProvider, featureFlagsProvider);
            // ComposedVideoTrackCreator and ParticipantInjector must stay after this statement.
            // They receive videoTrackFactoryProvider, and this is where its delegate, the
            // VideoTrackFactoryImpl over videoTrackCreator, is set.
            wq0.a_2.a(videoTrackFactoryProvider, tracks.VideoTrackFactoryImpl.create(videoTrackCreator));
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
            participantInjector = participants.ParticipantInjector.create(roomEngineProvider, peerConnectionFactoryProvider, contextProvider, egl, composedVideoTrackFactoryProvider, videoTrackFactoryProvider, audioTrackFactoryProvider, sharedObjectsProvider, DispatcherProvider.instance(), rtpCapabilitiesProvider, (vw0.a_2) roomEngineProvider2);
            participantFactoryProvider = io.livekit.android.room.participant.b_2.b(participantInjector);
            audioEngineConfigProvider = wq0.b_2.b(audio.AudioEngineConfigFactory.create(contextProvider));
            audioEngineProvider = AudioEngineOverrideFactory.create(viewModel);
            // scopedAudioEngineProvider combines the AudioEngineConfig built from Context, the
            // view model's audio engine and the derived AudioConfig.
            scopedAudioEngineProvider = wq0.b_2.b(AudioEngineProvider.create(audioEngineConfigProvider, audioEngineProvider, audioEngineProvider2));
            messageStoreImplProvider = messaging.MessageStore.create(peerConnectionFactoryProvider);
            messageStoreProvider = messaging.MessageChannelFactoryImpl.create(messageStoreImplProvider);
            webRtcFactoryConfigProvider = rtcconfig.WebRtcFactoryConfigFactory.create(egl, audioDeviceModuleProvider);
            // Network chain: Context gives the ConnectivityManager, which gives the
            // NetworkMonitor, which together with the registry gives networkCallbackProvider.
            connectivityManagerProvider = ConnectivityManagerProvider.create(contextProvider);
            networkMonitorProvider = NetworkMonitorProvider.create(connectivityManagerProvider);
            networkCallbackProvider = wq0.i_2.a(NetworkCallbackProvider.create(dispatcherProvider, networkMonitorProvider));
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
                    messageStoreProvider, audioPolicyProvider, audioTrackConfigProvider, webRtcFactoryConfigProvider, networkCallbackProvider, audioDeviceModuleProvider, lookupFactoryProvider, downloadTaskProvider, audioDeviceProvider, (vw0.a_2) events.EventSourceFactory.create(), trackParticipantFactoryProvider);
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
