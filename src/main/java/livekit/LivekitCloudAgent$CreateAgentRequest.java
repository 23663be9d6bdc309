package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class LivekitCloudAgent$CreateAgentRequest extends GeneratedMessageLite<LivekitCloudAgent$CreateAgentRequest, LivekitCloudAgent$CreateAgentRequest.Builder> implements MessageLiteOrBuilder {
    public static final int AGENT_NAME_FIELD_NUMBER = 1;
    public static final int CPU_REQ_FIELD_NUMBER = 5;
    public static final int MAX_REPLICAS_FIELD_NUMBER = 4;
    private static volatile Parser<LivekitCloudAgent$CreateAgentRequest> PARSER = null;
    public static final int REGIONS_FIELD_NUMBER = 6;
    public static final int REPLICAS_FIELD_NUMBER = 3;
    public static final int SECRETS_FIELD_NUMBER = 2;
    private int maxReplicas_;
    private int replicas_;
    private static final LivekitCloudAgent$CreateAgentRequest DEFAULT_INSTANCE = new LivekitCloudAgent$CreateAgentRequest();
    private String agentName_ = "";
    private Internal.ProtobufList<LivekitCloudAgent$AgentSecret> secrets_ = emptyProtobufList();
    private String cpuReq_ = "";
    private Internal.ProtobufList<String> regions_ = emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitCloudAgent$CreateAgentRequest.class, DEFAULT_INSTANCE);
    }

    private LivekitCloudAgent$CreateAgentRequest() {
    }

    @Deprecated
    public String getAgentName() {
        return this.agentName_;
    }

    @Deprecated
    public ByteString getAgentNameBytes() {
        return ByteString.copyFromUtf8(this.agentName_);
    }

    private void setAgentName(String value) {
        Objects.requireNonNull(value);
        this.agentName_ = value;
    }

    private void setAgentNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.agentName_ = value.toStringUtf8();
    }

    private void clearAgentName() {
        this.agentName_ = getDefaultInstance().getAgentName();
    }

    public List<LivekitCloudAgent$AgentSecret> getSecretsList() {
        return this.secrets_;
    }

    public List<? extends SnippetState> getSecretsOrBuilderList() {
        return this.secrets_;
    }

    public int getSecretsCount() {
        return this.secrets_.size();
    }

    public LivekitCloudAgent$AgentSecret getSecrets(int index) {
        return this.secrets_.get(index);
    }

    public SnippetState getSecretsOrBuilder(int index) {
        return this.secrets_.get(index);
    }

    private void ensureSecretsIsMutable() {
        Internal.ProtobufList<LivekitCloudAgent$AgentSecret> tmp = this.secrets_;
        if (!tmp.isModifiable()) {
            this.secrets_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSecrets(int index, LivekitCloudAgent$AgentSecret value) {
        Objects.requireNonNull(value);
        ensureSecretsIsMutable();
        this.secrets_.set(index, value);
    }

    private void addSecrets(LivekitCloudAgent$AgentSecret value) {
        Objects.requireNonNull(value);
        ensureSecretsIsMutable();
        this.secrets_.add(value);
    }

    private void addSecrets(int index, LivekitCloudAgent$AgentSecret value) {
        Objects.requireNonNull(value);
        ensureSecretsIsMutable();
        this.secrets_.add(index, value);
    }

    private void addAllSecrets(Iterable<? extends LivekitCloudAgent$AgentSecret> values) {
        ensureSecretsIsMutable();
        AbstractMessageLite.addAll(values, this.secrets_);
    }

    private void clearSecrets() {
        this.secrets_ = emptyProtobufList();
    }

    private void removeSecrets(int index) {
        ensureSecretsIsMutable();
        this.secrets_.remove(index);
    }

    @Deprecated
    public int getReplicas() {
        return this.replicas_;
    }

    private void setReplicas(int value) {
        this.replicas_ = value;
    }

    private void clearReplicas() {
        this.replicas_ = 0;
    }

    @Deprecated
    public int getMaxReplicas() {
        return this.maxReplicas_;
    }

    private void setMaxReplicas(int value) {
        this.maxReplicas_ = value;
    }

    private void clearMaxReplicas() {
        this.maxReplicas_ = 0;
    }

    @Deprecated
    public String getCpuReq() {
        return this.cpuReq_;
    }

    @Deprecated
    public ByteString getCpuReqBytes() {
        return ByteString.copyFromUtf8(this.cpuReq_);
    }

    private void setCpuReq(String value) {
        Objects.requireNonNull(value);
        this.cpuReq_ = value;
    }

    private void setCpuReqBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.cpuReq_ = value.toStringUtf8();
    }

    private void clearCpuReq() {
        this.cpuReq_ = getDefaultInstance().getCpuReq();
    }

    public List<String> getRegionsList() {
        return this.regions_;
    }

    public int getRegionsCount() {
        return this.regions_.size();
    }

    public String getRegions(int index) {
        return this.regions_.get(index);
    }

    public ByteString getRegionsBytes(int index) {
        return ByteString.copyFromUtf8(this.regions_.get(index));
    }

    private void ensureRegionsIsMutable() {
        Internal.ProtobufList<String> tmp = this.regions_;
        if (!tmp.isModifiable()) {
            this.regions_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setRegions(int index, String value) {
        Objects.requireNonNull(value);
        ensureRegionsIsMutable();
        this.regions_.set(index, value);
    }

    private void addRegions(String value) {
        Objects.requireNonNull(value);
        ensureRegionsIsMutable();
        this.regions_.add(value);
    }

    private void addAllRegions(Iterable<String> values) {
        ensureRegionsIsMutable();
        AbstractMessageLite.addAll(values, this.regions_);
    }

    private void clearRegions() {
        this.regions_ = emptyProtobufList();
    }

    private void addRegionsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureRegionsIsMutable();
        this.regions_.add(value.toStringUtf8());
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitCloudAgent$CreateAgentRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"agentName_", "secrets_", LivekitCloudAgent$AgentSecret.class, "replicas_", "maxReplicas_", "cpuReq_", "regions_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0006\u0006\0\u0002\0\u0001\u0208\u0002\u001b\u0003\u0004\u0004\u0004\u0005\u0208\u0006\u021a", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<LivekitCloudAgent$CreateAgentRequest> p = PARSER;
                if (p == null) {
                    synchronized (LivekitCloudAgent$CreateAgentRequest.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitCloudAgent$CreateAgentRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitCloudAgent$CreateAgentRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitCloudAgent$CreateAgentRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LivekitCloudAgent$CreateAgentRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitCloudAgent$CreateAgentRequest, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(LivekitCloudAgent$CreateAgentRequest.DEFAULT_INSTANCE);
        }
    }
}
