/*
 * Protobuf 2.x message for classroom socket commands, with three required fields: a user id
 * string, a Type enum and a content string. Command_Message does not change once built. Its
 * Builder tracks which fields are set with one has-bit per field in bitField0_, and build()
 * rejects a message that is missing any of them. Parsing goes through PARSER into the stream
 * constructor, which reads tags until the input ends. The static block at the bottom builds the
 * file descriptor from embedded serialized bytes. It also fills in the descriptor and the
 * reflection accessor table that both classes look up.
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

/**
 * Classroom socket message, in the protoc 2.x generated style of the files beside it, for:
 * <pre>
 * message Command_Message {
 *   required string userLid = 1;
 *   required Type type = 2;
 *   required string content = 3;
 *   enum Type { AUTH = 1; PING = 2; IN_CLASS_ROOM = 3; EXIT_CLASS_ROOM = 4; NETWORK_DATA_IN_CLASS_ROOM = 5; }
 * }
 * </pre>
 */
public final class Protocols {

    private Protocols() {
    }

    /**
     * Returns the file descriptor that the assigner stores in the static block below.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Read-only view shared by the message and its Builder, so code can accept either one.
     */
    public interface Command_MessageOrBuilder extends MessageOrBuilder {

        boolean hasUserLid();

        String getUserLid();

        boolean hasType();

        Command_Message.Type getType();

        boolean hasContent();

        String getContent();
    }

    /**
     * The message cannot change after construction. Its fields are set only by the parsing
     * constructor, initFields and Builder.buildPartial.
     */
    public static final class Command_Message extends GeneratedMessage implements Command_MessageOrBuilder {
        /**
         * Shared empty instance. It is created with the no-init constructor, and its fields are
         * filled with defaults by the static block that follows.
         */
        private static final Command_Message defaultInstance = new Command_Message(true);
        private static final long serialVersionUID = 0;
        /**
         * Each parse builds a new message through the stream constructor. The library's parseFrom
         * methods then throw if any required field is missing.
         */
        public static Parser<Command_Message> PARSER = new AbstractParser<Command_Message>() {
            public Command_Message parsePartialFrom(CodedInputStream input,
                                                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Command_Message(input, extensionRegistry);
            }
        };

        static {
            // Runs after the instance exists, so the defaults replace the nulls that the no-init
            // constructor leaves behind.
            defaultInstance.initFields();
        }

        /**
         * Fields the parser did not recognise, kept so that writeTo can write them out again.
         */
        private final UnknownFieldSet unknownFields;
        /**
         * Has-bits: 0x1 marks userLid, 0x2 marks type, 0x4 marks content.
         */
        private int bitField0_;
        private String userLid_;
        private Type type_;
        private String content_;
        /**
         * -1 means not yet computed, 0 means a required field is missing, 1 means complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached once, which depends on the message never changing after construction.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Used by Builder.buildPartial, which then copies the fields and has-bits in.
         */
        private Command_Message(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. The fields stay null until initFields runs in the
         * static block.
         */
        private Command_Message(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Starts from the defaults, then for each tag sets the matching field and its has-bit. If
         * a field appears twice, the last value read wins.
         */
        private Command_Message(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // A tag is the field number shifted left by 3, OR-ed with the wire type. So 10
                    // = 1<<3|2 (userLid, length-delimited), 16 = 2<<3|0 (type, varint), 26 =
                    // 3<<3|2 (content), and 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0_ |= 0x00000001;
                            this.userLid_ = input.readBytes().toStringUtf8();
                            break;
                        case 16:
                            int rawValue = input.readEnum();
                            Type value = Type.valueOf(rawValue);
                            // An enum number outside 1 to 5 leaves type unset and is kept as
                            // unknown varint field 2, so writeTo sends it back out. For example, 9
                            // lands in unknownFields and hasType() stays false.
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                this.bitField0_ |= 0x00000002;
                                this.type_ = value;
                            }
                            break;
                        case 26:
                            this.bitField0_ |= 0x00000004;
                            this.content_ = input.readBytes().toStringUtf8();
                            break;
                        default:
                            // Other tags are kept as unknown fields. parseUnknownField returns
                            // false on an end-group tag, which also ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the fields read so far, so Builder.mergeFrom can still merge them.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other IO failures are rethrown as the protobuf exception type, with the partial
                // message attached.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partial message ends up with a
                // non-null unknownFields set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Command_Message getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Protocols.internal_static_Command_Message_descriptor;
        }

        /**
         * Throws if the bytes are malformed or any of the three required fields is absent.
         */
        public static Command_Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Returns a new builder with no has-bits set.
         */
        public static Command_Message.Builder newBuilder() {
            return Command_Message.Builder.create();
        }

        public Command_Message.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the fields that are set in prototype, along with its unknown fields.
         */
        public static Command_Message.Builder newBuilder(Command_Message prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Command_Message.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the protobuf runtime to create a builder bound to a parent builder.
         */
        protected Command_Message.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Command_Message.Builder(parent);
        }

        public Command_Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * On first use, binds the reflection accessors named UserLid, Type and Content to these
         * two classes.
         */
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return Protocols.internal_static_Command_Message_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Command_Message.class, Command_Message.Builder.class);
        }

        public Parser<Command_Message> getParserForType() {
            return PARSER;
        }

        public boolean hasUserLid() {
            return ((this.bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns the default empty value when the field is unset; use hasUserLid to tell an unset
         * field from one set to empty.
         */
        public String getUserLid() {
            return this.userLid_;
        }

        /**
         * Encodes to UTF-8 on every call; nothing is cached.
         */
        public ByteString getUserLidBytes() {
            return ByteString.copyFromUtf8(this.userLid_);
        }

        public boolean hasType() {
            return ((this.bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns AUTH when unset, the same as an explicit AUTH, so use hasType to tell the two
         * apart.
         */
        public Type getType() {
            return this.type_;
        }

        public boolean hasContent() {
            return ((this.bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        /**
         * Defaults used when a field is absent: empty strings, and AUTH, the first enum value.
         */
        private void initFields() {
            this.userLid_ = "";
            this.type_ = Type.AUTH;
            this.content_ = "";
        }

        /**
         * The result is cached in memoizedIsInitialized, so the three has-bit checks run once per
         * message.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (!hasUserLid() || !hasType() || !hasContent()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Calls getSerializedSize first so the cached size is ready before writing. Only fields
         * with their has-bit set are written, in field-number order, followed by the unknown
         * fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, ByteString.copyFromUtf8(this.userLid_));
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(2, this.type_.getNumber());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, ByteString.copyFromUtf8(this.content_));
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Adds up the tag, length and payload of each set field. For example, userLid "ab", type
         * PING and content "x" give 1+1+2, 1+1 and 1+1+1, for a total of 9 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((this.bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, ByteString.copyFromUtf8(this.userLid_));
            }
            if (((this.bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeEnumSize(2, this.type_.getNumber());
            }
            if (((this.bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(this.content_));
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each constant has a declaration index (0-based, used for descriptor lookup) and a wire
         * number (1-based, written to and read from the wire).
         */
        public enum Type implements ProtocolMessageEnum {
            AUTH(0, 1),
            PING(1, 2),
            IN_CLASS_ROOM(2, 3),
            EXIT_CLASS_ROOM(3, 4),
            NETWORK_DATA_IN_CLASS_ROOM(4, 5);

            /**
             * Lookup from wire number to constant for the protobuf runtime; it delegates to
             * valueOf(int).
             */
            private static Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                public Type findValueByNumber(int number) {
                    return Type.valueOf(number);
                }
            };
            /**
             * Cached copy of values(), so lookups do not allocate a new array each time.
             */
            private static final Type[] VALUES = values();
            private final int index;
            private final int value;

            Type(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public final int getNumber() {
                return this.value;
            }

            /**
             * Linear search over the five constants. It returns null for unknown numbers such as 0
             * or 6, which the parser then keeps as unknown fields.
             */
            public static Type valueOf(int value) {
                for (Type type : VALUES) {
                    if (type.value == value) {
                        return type;
                    }
                }
                return null;
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // index matches the order in which the values appear in the enum descriptor.
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Type is the only enum nested in Command_Message, hence index 0.
                return Command_Message.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Rejects a descriptor that belongs to another enum. Otherwise it maps the descriptor
             * by position, which matches index.
             */
            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Mutable builder with its own copy of the three fields and their has-bits. buildPartial
         * copies them into a new message, so later builder changes do not reach messages already
         * built.
         */
        public static final class Builder extends GeneratedMessage.Builder<Command_Message.Builder>
                implements Command_MessageOrBuilder {
            private int bitField0_;
            private String userLid_ = "";
            private Type type_ = Type.AUTH;
            private String content_ = "";

            private Builder() {
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
            }

            private static Command_Message.Builder create() {
                return new Command_Message.Builder();
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return Protocols.internal_static_Command_Message_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Command_Message.class, Command_Message.Builder.class);
            }

            /**
             * Restores every field to its default and clears all has-bits, after the base class
             * has cleared its own state.
             */
            public Command_Message.Builder clear() {
                super.clear();
                this.userLid_ = "";
                this.type_ = Type.AUTH;
                this.content_ = "";
                this.bitField0_ = 0;
                return this;
            }

            /**
             * Copies through a partial build, so cloning works even while required fields are
             * missing.
             */
            public Command_Message.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Protocols.internal_static_Command_Message_descriptor;
            }

            public Command_Message getDefaultInstanceForType() {
                return Command_Message.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when any required field is unset.
             */
            public Command_Message build() {
                Command_Message result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the field values and has-bits as they are, without checking required fields.
             * onBuilt lets the base class notify a parent builder.
             */
            public Command_Message buildPartial() {
                Command_Message result = new Command_Message(this);
                result.userLid_ = this.userLid_;
                result.type_ = this.type_;
                result.content_ = this.content_;
                result.bitField0_ = this.bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Messages of other types fall back to the base class's descriptor-driven merge.
             */
            public Command_Message.Builder mergeFrom(Message other) {
                if (other instanceof Command_Message) {
                    return mergeFrom((Command_Message) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Only fields whose has-bit is set in other overwrite this builder; unset ones keep
             * the builder's current values. The default instance has no bits set, so it returns
             * early.
             */
            public Command_Message.Builder mergeFrom(Command_Message other) {
                if (other == Command_Message.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUserLid()) {
                    setUserLid(other.getUserLid());
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasContent()) {
                    setContent(other.getContent());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Unlike the message, this result is not cached, because the builder can still change.
             */
            public final boolean isInitialized() {
                return hasUserLid() && hasType() && hasContent();
            }

            /**
             * Parses from the stream and merges the result. On a parse error, whatever was read
             * before the error is still merged before the exception propagates.
             */
            public Command_Message.Builder mergeFrom(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Command_Message parsedMessage = null;
                try {
                    parsedMessage = Command_Message.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Command_Message) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasUserLid() {
                return ((this.bitField0_ & 0x00000001) == 0x00000001);
            }

            public String getUserLid() {
                return this.userLid_;
            }

            /**
             * Rejects null, sets the has-bit, and reports the change to any parent builder through
             * onChanged.
             */
            public Command_Message.Builder setUserLid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000001;
                this.userLid_ = value;
                onChanged();
                return this;
            }

            public ByteString getUserLidBytes() {
                return ByteString.copyFromUtf8(this.userLid_);
            }

            /**
             * Decodes the bytes as UTF-8; invalid sequences are replaced rather than rejected.
             */
            public Command_Message.Builder setUserLidBytes(ByteString value) {
                return setUserLid(value.toStringUtf8());
            }

            /**
             * Clears the has-bit and restores the default, so hasUserLid returns false again.
             */
            public Command_Message.Builder clearUserLid() {
                this.bitField0_ = (this.bitField0_ & ~0x00000001);
                this.userLid_ = "";
                onChanged();
                return this;
            }

            public boolean hasType() {
                return ((this.bitField0_ & 0x00000002) == 0x00000002);
            }

            public Type getType() {
                return this.type_;
            }

            /**
             * Same contract as setUserLid: rejects null, sets bit 0x2, and calls onChanged.
             */
            public Command_Message.Builder setType(Type value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000002;
                this.type_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to AUTH with the has-bit off, so build() fails until type is set again.
             */
            public Command_Message.Builder clearType() {
                this.bitField0_ = (this.bitField0_ & ~0x00000002);
                this.type_ = Type.AUTH;
                onChanged();
                return this;
            }

            public boolean hasContent() {
                return ((this.bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getContent() {
                return this.content_;
            }

            /**
             * Same contract as setUserLid: rejects null, sets bit 0x4, and calls onChanged.
             */
            public Command_Message.Builder setContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x00000004;
                this.content_ = value;
                onChanged();
                return this;
            }

            public ByteString getContentBytes() {
                return ByteString.copyFromUtf8(this.content_);
            }

            public Command_Message.Builder setContentBytes(ByteString value) {
                return setContent(value.toStringUtf8());
            }

            public Command_Message.Builder clearContent() {
                this.bitField0_ = (this.bitField0_ & ~0x00000004);
                this.content_ = "";
                onChanged();
                return this;
            }
        }
    }

    /**
     * These three statics are assigned by the assigner in the static block below, not at
     * declaration.
     */
    private static Descriptors.Descriptor internal_static_Command_Message_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_Command_Message_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized descriptor of protocols.proto, split into string pieces and built into a
        // FileDescriptor when this class loads.
        String[] descriptorData = {
                "\n"
                    + "\017protocols.proto\"\274\001\n"
                    + "\017Command_Message\022\017\n"
                    + "\007userLid\030\001 \002(\t\022#\n"
                    + "\004type\030\002 \002(\0162\025.Command_Message.Typ"
                    + "e\022\017\n"
                    + "\007content\030\003 \002(\t\"b\n"
                    + "\004Type\022\010\n"
                    + "\004AUTH\020\001\022\010\n"
                    + "\004PING\020\002\022\021\n"
                    + "\015IN_CLASS_ROOM\020\003\022\023\n"
                    + "\017EXIT_CLASS_ROOM\020\004\022\036\n"
                    + "\032NETWORK_DATA_IN_CLASS_ROOM\020\005B2\n"
                    + "%cn.fs.aienglish.utils.socket.protocalB\tProtocols"
        };
        // Runs once the descriptor is built. It stores the descriptor and derives the message
        // descriptor and the field accessor table, whose names must match the accessor methods
        // getUserLid, getType and getContent.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_Command_Message_descriptor = getDescriptor().getMessageTypes().get(0);
                        internal_static_Command_Message_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                                internal_static_Command_Message_descriptor, new String[] {"UserLid", "Type", "Content"});
                        // No extensions are declared, so no registry is returned.
                        return null;
                    }
                };
        // There are no dependency files. A malformed descriptor here throws during static
        // initialization, so the class fails to load.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {}, assigner);
    }
}
