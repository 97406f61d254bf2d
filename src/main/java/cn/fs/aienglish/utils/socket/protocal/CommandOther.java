/*
 * Defines the OtherCommand protocol buffer message, which carries an optional OtherType code and a
 * required byte payload named Context, along with its builder, parser and enum. Readers turn bytes
 * into an OtherCommand through PARSER, whose stream constructor decodes the message one tag at a
 * time. Writers fill an OtherCommand.Builder and call build, which rejects a message without
 * Context. The message and the builder both read their descriptor and reflection accessor table
 * from static fields of the outer class, which its static initializer fills from an embedded
 * serialized file descriptor. Each message caches its size and its required-field check, which
 * works because no public method changes a message once it is built.
 */
package cn.fs.aienglish.utils.socket.protocal;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for the file-level descriptor and the single message type; it has no instances.
 */
public final class CommandOther {

    private CommandOther() {
    }

    /**
     * Calling this forces the static initializer at the bottom of the class, so the returned
     * descriptor is already built.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Registers nothing, because the descriptor declares no extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    /**
     * Read-only view shared by OtherCommand and its Builder, so code can inspect either one
     * without knowing which it holds.
     */
    public interface OtherCommandOrBuilder extends MessageOrBuilder {

        boolean hasOType();

        OtherCommand.OtherType getOType();

        boolean hasContext();

        ByteString getContext();
    }

    /**
     * Immutable message value: setters exist only on Builder, and every public route to an
     * instance goes through the parser, build/buildPartial or the default instance.
     */
    public static final class OtherCommand extends GeneratedMessage implements OtherCommandOrBuilder {
        /**
         * Shared empty message built with the no-init constructor; mergeFrom compares against it
         * by identity to skip work.
         */
        private static final OtherCommand defaultInstance = new OtherCommand(true);
        private static final long serialVersionUID = 0;
        /**
         * Every static parseFrom/parseDelimitedFrom overload delegates here, and parsePartialFrom
         * ends up in the private stream constructor.
         */
        public static Parser<OtherCommand> PARSER = new AbstractParser<OtherCommand>() {
            public OtherCommand parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new OtherCommand(input, extensionRegistry);
            }
        };

        static {
            // Gives the default instance its field defaults, since the noInit constructor leaves
            // oType_ and context_ null.
            defaultInstance.initFields();
        }

        public static final int OTYPE_FIELD_NUMBER = 1;
        public static final int CONTEXT_FIELD_NUMBER = 2;
        /**
         * Fields that are unknown or that carry enum numbers outside OtherType are kept here and
         * written back out by writeTo, so they survive a parse-and-reserialize round trip.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Presence bits: 0x1 means oType was set and 0x2 means Context was set. The getters return
         * defaults when a bit is clear, so only these bits tell "absent" from "set to default".
         */
        private int bitField0_;
        private OtherType oType_;
        private ByteString context_;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 0 means false and 1 means
         * true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not computed yet; getSerializedSize fills it on first call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used only by Builder.buildPartial, which then copies field values and presence bits into
         * the new object.
         */
        private OtherCommand(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; the flag is ignored and field defaults are set later
         * by initFields.
         */
        private OtherCommand(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static OtherCommand getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CommandOther.internal_static_CommandOther_OtherCommand_descriptor;
        }

        public static OtherCommand parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OtherCommand parseFrom(ByteString data,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OtherCommand parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OtherCommand parseFrom(byte[] data,
                                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OtherCommand parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static OtherCommand parseFrom(InputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static OtherCommand parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static OtherCommand parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static OtherCommand parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static OtherCommand parseFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static OtherCommand.Builder newBuilder() {
            return OtherCommand.Builder.create();
        }

        public OtherCommand.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields the prototype marks as present, plus its unknown fields.
         */
        public static OtherCommand.Builder newBuilder(OtherCommand prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public OtherCommand.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder tied to a parent builder, so the base class can notify the parent of changes
         * through onChanged.
         */
        protected OtherCommand.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new OtherCommand.Builder(parent);
        }

        public OtherCommand getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Wire decoder. Tags combine the field number with the wire type (number << 3 | type), so
         * 8 is field 1 as a varint and 18 is field 2 as length-delimited bytes.
         */
        private OtherCommand(CodedInputStream input,
                             ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in first, so a field missing from the input reads as ClassroomFinish or
            // empty bytes, while its presence bit stays clear.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at end of input, which is the normal way out of the
                        // loop.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            OtherType value = OtherType.valueOf(rawValue);
                            // A number OtherType does not know, such as 12345, is kept as unknown
                            // varint field 1 rather than dropped, and hasOType stays false.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000001;
                                this.oType_ = value;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 0x00000002;
                            this.context_ = input.readBytes();
                            break;
                        default:
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // this message.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can still merge what
                // was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even on failure, so the unfinished message handed out with the exception
                // still has its unknown fields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reflection table mapping descriptor fields to this class's accessors; the first call
         * binds it, and later calls reuse it.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return CommandOther.internal_static_CommandOther_OtherCommand_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            OtherCommand.class,
                            OtherCommand.Builder.class);
        }

        public Parser<OtherCommand> getParserForType() {
            return PARSER;
        }

        public boolean hasOType() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns ClassroomFinish when the field was absent or held an unknown number; check
         * hasOType to tell the cases apart.
         */
        public OtherType getOType() {
            return this.oType_;
        }

        public boolean hasContext() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns ByteString.EMPTY when absent, which a present but empty payload also returns;
         * hasContext separates them.
         */
        public ByteString getContext() {
            return this.context_;
        }

        private void initFields() {
            this.oType_ = OtherType.ClassroomFinish;
            this.context_ = ByteString.EMPTY;
        }

        /**
         * Context is the only required field, so this is false exactly when its presence bit is
         * clear; oType may be missing.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasContext()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order, then the preserved
         * unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing, so later size queries reuse the value.
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, this.oType_.getNumber());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, this.context_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Worked example: oType ClassroomFinish (30001) costs 1 tag byte plus 3 varint bytes,
         * since 30001 lies between 16384 and 2097151, and a 5-byte Context costs 1 tag, 1 length
         * and 5 data bytes, giving 4 + 7 = 11 bytes before unknown fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, this.oType_.getNumber());
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, this.context_);
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization writes whatever the base class's writeReplace returns in place of
         * this object.
         */
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each constant carries two numbers: index is its position in the descriptor's value list,
         * used for reflection, and value is the number sent on the wire.
         */
        public enum OtherType implements ProtocolMessageEnum {
            ClassroomFinish(0, 30001),
            ClassroomBeginVideo(1, 30002),
            ClassroomPullStars(2, 30003),
            ClassroomExamFinish(3, 30004);

            public static final int ClassroomFinish_VALUE = 30001;
            public static final int ClassroomBeginVideo_VALUE = 30002;
            public static final int ClassroomPullStars_VALUE = 30003;
            public static final int ClassroomExamFinish_VALUE = 30004;
            /**
             * Number-to-constant lookup handed to the protobuf runtime; it has the same
             * null-on-unknown behaviour as valueOf(int).
             */
            private static Internal.EnumLiteMap<OtherType> internalValueMap = new Internal.EnumLiteMap<OtherType>() {
                public OtherType findValueByNumber(int number) {
                    return OtherType.valueOf(number);
                }
            };
            /**
             * Cached copy of values(), which the descriptor-based valueOf indexes by descriptor
             * index.
             */
            private static final OtherType[] VALUES = values();
            private final int index;
            private final int value;

            OtherType(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return this.value;
            }

            /**
             * Maps a wire number to its constant. Numbers outside 30001..30004 give null, which
             * the parser treats as an unknown field.
             */
            public static OtherType valueOf(int value) {
                switch (value) {
                    case 30001:
                        return ClassroomFinish;
                    case 30002:
                        return ClassroomBeginVideo;
                    case 30003:
                        return ClassroomPullStars;
                    case 30004:
                        return ClassroomExamFinish;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<OtherType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Looks the constant up by index, which relies on the declaration order matching the
             * descriptor's value order.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * The first, and only, enum type nested in OtherCommand's descriptor.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return OtherCommand.getDescriptor().getEnumTypes().get(0);
            }

            public static OtherType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Rejects value descriptors from any other enum, because their indexes would pick
                // an unrelated constant.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Mutable builder with its own copy of the fields and presence bits; build or buildPartial
         * copies them into a new immutable OtherCommand.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<OtherCommand.Builder>
                implements OtherCommandOrBuilder {
            private int bitField0_;

            private OtherType oType_;

            private ByteString context_;

            /**
             * Starts with the same defaults as OtherCommand.initFields and with no presence bits
             * set.
             */
            private Builder() {
                this.oType_ = OtherType.ClassroomFinish;
                this.context_ = ByteString.EMPTY;

                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.oType_ = OtherType.ClassroomFinish;
                this.context_ = ByteString.EMPTY;


                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CommandOther.internal_static_CommandOther_OtherCommand_descriptor;
            }

            private static OtherCommand.Builder create() {
                return new OtherCommand.Builder();
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return CommandOther.internal_static_CommandOther_OtherCommand_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                OtherCommand.class,
                                OtherCommand.Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (OtherCommand.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets each field to its default and clears its presence bit, after the base class
             * clears unknown fields.
             */
            public OtherCommand.Builder clear() {
                super.clear();
                this.oType_ = OtherType.ClassroomFinish;
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.context_ = ByteString.EMPTY;
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Goes through buildPartial, so a builder still missing Context can be cloned without
             * an exception.
             */
            public OtherCommand.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CommandOther.internal_static_CommandOther_OtherCommand_descriptor;
            }

            public OtherCommand getDefaultInstanceForType() {
                return OtherCommand.getDefaultInstance();
            }

            /**
             * Throws when Context was never set, because the required-field check runs on the
             * built result.
             */
            public OtherCommand build() {
                OtherCommand result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Field values are copied even when their bits are clear, so an absent field keeps its
             * default and still reads as absent on the result.
             */
            public OtherCommand buildPartial() {
                OtherCommand result = new OtherCommand(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.oType_ = this.oType_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.context_ = this.context_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Same-type messages take the typed path below; any other Message goes through the
             * base class's descriptor-driven merge.
             */
            public OtherCommand.Builder mergeFrom(Message other) {
                if ((other instanceof OtherCommand)) {
                    return mergeFrom((OtherCommand) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Later values win: each field present in other overwrites this builder's value, and
             * absent fields leave it as it is.
             */
            public OtherCommand.Builder mergeFrom(OtherCommand other) {
                // Identity check only; a separately built empty message still goes through the
                // field checks below.
                if (other == OtherCommand.getDefaultInstance()) {
                    return this;
                }
                if (other.hasOType()) {
                    setOType(other.getOType());
                }
                if (other.hasContext()) {
                    setContext(other.getContext());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Same rule as OtherCommand.isInitialized, applied to the builder's own presence bits.
             */
            public final boolean isInitialized() {
                if (!hasContext()) {
                    return false;
                }
                return true;
            }

            /**
             * Merges one parsed message into this builder; when parsing fails, whatever was
             * decoded before the error is merged in the finally block before the exception
             * propagates.
             */
            public OtherCommand.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                OtherCommand parsedMessage = null;
                try {
                    parsedMessage = OtherCommand.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (OtherCommand) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasOType() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            public OtherType getOType() {
                return this.oType_;
            }

            /**
             * Null is refused here, so the message side never has to check oType_ for null.
             */
            public OtherCommand.Builder setOType(OtherType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.oType_ = value;
                onChanged();
                return this;
            }

            /**
             * Clears presence and restores ClassroomFinish; onChanged tells a parent builder about
             * the change.
             */
            public OtherCommand.Builder clearOType() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.oType_ = OtherType.ClassroomFinish;
                onChanged();
                return this;
            }

            public boolean hasContext() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            public ByteString getContext() {
                return this.context_;
            }

            /**
             * An empty ByteString is accepted and still counts as present, which satisfies the
             * required-field check.
             */
            public OtherCommand.Builder setContext(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.context_ = value;
                onChanged();
                return this;
            }

            public OtherCommand.Builder clearContext() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                // Restores the default instance's value, which initFields set to ByteString.EMPTY.
                this.context_ = getDefaultInstance().getContext();
                onChanged();
                return this;
            }
        }
    }

    /**
     * Filled by the assigner during the static initializer below and read by the getDescriptor
     * methods of the message and the builder.
     */
    private static Descriptors.Descriptor
            internal_static_CommandOther_OtherCommand_descriptor;
    /**
     * Accessor table whose methods are bound lazily on first reflection access.
     */
    private static GeneratedMessage.FieldAccessorTable
            internal_static_CommandOther_OtherCommand_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor for the message type and its enum.
        String[] descriptorData = {
                "\n\023command_other.proto\022\014CommandOther\"\310\001\n"
                    + "\014OtherCommand\0223\n"
                    + "\005oType\030\001 \001(\0162$.CommandO"
                    + "ther.OtherCommand.OtherType\022\017\n"
                    + "\007Context\030\002 \002(\f\"r\n"
                    + "\tOtherType\022\025\n"
                    + "\017ClassroomFinish\020\261\352\001\022\031\n"
                    + "\023ClassroomBeginVideo\020\262\352\001\022\030\n"
                    + "\022ClassroomPullStars\020\263\352\001\022\031\n"
                    + "\023ClassroomExamFinish\020\264\352\001B\047\n"
                    + "\045cn.fs.aienglish.utils.socket.protocal"
        };
        // Callback run once the runtime has parsed the descriptor data, to store the results in
        // the static fields.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        // The file has one top-level message type, so index 0 is OtherCommand.
                        internal_static_CommandOther_OtherCommand_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // These names are matched to the class's accessors when the table is
                        // bound, such as getOType and setContext, so they must follow the field
                        // names.
                        internal_static_CommandOther_OtherCommand_fieldAccessorTable =
                                new GeneratedMessage.FieldAccessorTable(
                                        internal_static_CommandOther_OtherCommand_descriptor,
                                        new String[]{"OType", "Context"});
                        // No extension registry is needed because the descriptor declares no
                        // extensions.
                        return null;
                    }
                };
        // Builds the descriptor with an empty dependency array, since it refers to no other
        // descriptor files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }
}
