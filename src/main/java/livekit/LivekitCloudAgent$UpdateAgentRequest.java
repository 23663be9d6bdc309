package livekit;

public final class LivekitCloudAgent$UpdateAgentRequest extends com.google.protobuf.GeneratedMessageLite<LivekitCloudAgent$UpdateAgentRequest, LivekitCloudAgent$UpdateAgentRequest.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private LivekitCloudAgent$UpdateAgentRequest() {
        this.agentId_ = "";
        this.agentName_ = "";
        this.cpuReq_ = "";
        this.regions_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
        this.secrets_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(java.nio.ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(java.nio.ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(com.google.protobuf.ByteString byteString) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] bArr) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(byte[] bArr, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(java.io.InputStream inputStream) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(java.io.InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(java.io.InputStream inputStream) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitCloudAgent$UpdateAgentRequest parseDelimitedFrom(java.io.InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistryLite) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static final int AGENT_ID_FIELD_NUMBER = 1;
    private String agentId_;
    public String getAgentId() {
        return this.agentId_;
    }
    public com.google.protobuf.ByteString
        getAgentIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.agentId_);
    }
    private void setAgentId(
        String value) {
        value.getClass();
  
      this.agentId_ = value;
    }
    private void setAgentIdBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
      this.agentId_ = value.toStringUtf8();
    }
  
    private void clearAgentId() {
  
      this.agentId_ = getDefaultInstance().getAgentId();
    }
  
    public static final int AGENT_NAME_FIELD_NUMBER = 2;
    private String agentName_;
    @java.lang.Deprecated
    public String getAgentName() {
        return this.agentName_;
    }
    @java.lang.Deprecated
    public com.google.protobuf.ByteString
        getAgentNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.agentName_);
    }
    private void setAgentName(
        String value) {
        value.getClass();
  
      this.agentName_ = value;
    }
    private void setAgentNameBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
      this.agentName_ = value.toStringUtf8();
    }
  
    private void clearAgentName() {
  
      this.agentName_ = getDefaultInstance().getAgentName();
    }
  
    public static final int REPLICAS_FIELD_NUMBER = 3;
    private int replicas_;
    @java.lang.Deprecated
    public int getReplicas() {
        return this.replicas_;
    }
    private void setReplicas(int value) {
      this.replicas_ = value;
    }
    private void clearReplicas() {
      this.replicas_ = 0;
    }
  
    public static final int MAX_REPLICAS_FIELD_NUMBER = 4;
    private int maxReplicas_;
    @java.lang.Deprecated
    public int getMaxReplicas() {
        return this.maxReplicas_;
    }
    private void setMaxReplicas(int value) {
      this.maxReplicas_ = value;
    }
    private void clearMaxReplicas() {
      this.maxReplicas_ = 0;
    }
  
    public static final int CPU_REQ_FIELD_NUMBER = 5;
    private String cpuReq_;
    @java.lang.Deprecated
    public String getCpuReq() {
        return this.cpuReq_;
    }
    @java.lang.Deprecated
    public com.google.protobuf.ByteString
        getCpuReqBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.cpuReq_);
    }
    private void setCpuReq(
        String value) {
        value.getClass();
  
      this.cpuReq_ = value;
    }
    private void setCpuReqBytes(
        com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
      this.cpuReq_ = value.toStringUtf8();
    }
  
    private void clearCpuReq() {
  
      this.cpuReq_ = getDefaultInstance().getCpuReq();
    }
  
    public static final int REGIONS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<String> regions_;
    public java.util.List<String>
        getRegionsList() {
      return this.regions_;
    }
    public int getRegionsCount() {
      return this.regions_.size();
    }
    public String getRegions(int index) {
      return this.regions_.get(index);
    }
    public com.google.protobuf.ByteString
        getRegionsBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          this.regions_.get(index));
    }
    private void setRegions(
        int index, String value) {
    value.getClass();
  
      ensureRegionsIsMutable();
      this.regions_.set(index, value);
    }
    private void addRegions(
        String value) {
  value.getClass();
  
      ensureRegionsIsMutable();
      this.regions_.add(value);
    }
    private void addAllRegions(
        Iterable<String> values) {
      ensureRegionsIsMutable();
      com.google.protobuf.AbstractMessageLite
          .addAll(values, regions_);
    }
    private void clearRegions() {
      this.regions_ = emptyProtobufList();
    }
    private void addRegionsBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
  
      ensureRegionsIsMutable();
      regions_.add(value.toStringUtf8());
    }
    // Replaces a shared immutable list with a private mutable copy before writing.
    private void ensureRegionsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<String> tmp = this.regions_;
      if (!tmp.isModifiable()) {
        this.regions_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
  
    public static final int SECRETS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<LivekitCloudAgent$AgentSecret> secrets_;
    public java.util.List<LivekitCloudAgent$AgentSecret> getSecretsList() {
      return this.secrets_;
    }
    public java.util.List<? extends LivekitCloudAgent$AgentSecretOrBuilder>
            getSecretsOrBuilderList() {
      return this.secrets_;
    }
    public int getSecretsCount() {
      return this.secrets_.size();
    }
    public LivekitCloudAgent$AgentSecret getSecrets(int index) {
      return this.secrets_.get(index);
    }
    public LivekitCloudAgent$AgentSecretOrBuilder getSecretsOrBuilder(
        int index) {
      return this.secrets_.get(index);
    }
    private void ensureSecretsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<LivekitCloudAgent$AgentSecret> tmp = this.secrets_;
      if (!tmp.isModifiable()) {
        this.secrets_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
  
    private void setSecrets(
        int index, LivekitCloudAgent$AgentSecret value) {
      value.getClass();
    ensureSecretsIsMutable();
      this.secrets_.set(index, value);
    }
    private void addSecrets(LivekitCloudAgent$AgentSecret value) {
      value.getClass();
    ensureSecretsIsMutable();
      this.secrets_.add(value);
    }
    private void addSecrets(
        int index, LivekitCloudAgent$AgentSecret value) {
      value.getClass();
    ensureSecretsIsMutable();
      this.secrets_.add(index, value);
    }
    private void addAllSecrets(
        Iterable<? extends LivekitCloudAgent$AgentSecret> values) {
      ensureSecretsIsMutable();
      com.google.protobuf.AbstractMessageLite
          .addAll(values, secrets_);
    }
    private void removeSecrets(int index) {
      ensureSecretsIsMutable();
      secrets_.remove(index);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LivekitCloudAgent$UpdateAgentRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          LivekitCloudAgent$UpdateAgentRequest, Builder> implements
        com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
    }
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new LivekitCloudAgent$UpdateAgentRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "agentId_",
            "agentName_",
            "replicas_",
            "maxReplicas_",
            "cpuReq_",
            "regions_",
            "secrets_",
            LivekitCloudAgent$AgentSecret.class,
          };
          String info =
              "\0\u0007\0\0\u0001\u0007\u0007\0\u0002\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u021a\u0007\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<LivekitCloudAgent$UpdateAgentRequest> parser = PARSER;
          if (parser == null) {
            synchronized (LivekitCloudAgent$UpdateAgentRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<LivekitCloudAgent$UpdateAgentRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }
  
  
    private static final LivekitCloudAgent$UpdateAgentRequest DEFAULT_INSTANCE;
    static {
      LivekitCloudAgent$UpdateAgentRequest defaultInstance = new LivekitCloudAgent$UpdateAgentRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        LivekitCloudAgent$UpdateAgentRequest.class, defaultInstance);
    }
  
    public static LivekitCloudAgent$UpdateAgentRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<LivekitCloudAgent$UpdateAgentRequest> PARSER;
  
    public static com.google.protobuf.Parser<LivekitCloudAgent$UpdateAgentRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
