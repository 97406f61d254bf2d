/*
 * Defines protocol buffer messages for vote commands and converts them between Java objects and
 * the binary wire format. Each message class is immutable and is read through an OrBuilder
 * interface that it shares with its mutable Builder. Bytes come in through the static PARSER,
 * whose private constructor loops over field tags, and go out through writeTo, which relies on the
 * memoized getSerializedSize. Builders collect values and presence bits, and build refuses a
 * message whose required fields are unset. The outer class's static block builds the schema
 * descriptor once, and every getDescriptor call and every reflective field access reads the static
 * fields it fills.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Container for the nested message types and the static descriptor fields they all read; it holds
 * no per-instance state, and the private constructor below keeps it from being instantiated.
 */
public final class CommandVote {
  private CommandVote() {}
  /**
   * The body is empty, so the passed registry is left unchanged; parsing still keeps unrecognized
   * fields as unknown fields.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both VoteCommand and its Builder, so code that only reads oType
   * and Context can accept either a finished message or one still being assembled.
   */
  public interface VoteCommandOrBuilder
      extends MessageOrBuilder {
    boolean hasOType();

    CommandVote.VoteCommand.VoteType getOType();

    boolean hasContext();

    ByteString getContext();
  }

  /**
   * Protobuf type {@code CommandVote.VoteCommand}
   */
  public static final class VoteCommand extends GeneratedMessage
      implements VoteCommandOrBuilder {
    /**
     * Takes only the unknown fields from the builder; buildPartial assigns the field values and
     * presence bits right after this constructor returns, so the object is not complete until
     * then.
     */
    private VoteCommand(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block at the end of this class to create the default instance;
     * oType_ and context_ stay null until initFields runs there, and the noInit argument itself is
     * not read.
     */
    private VoteCommand(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with no presence bits set; Builder.mergeFrom compares against it by identity
     * to skip work, and clearContext reads its Context as the reset value.
     */
    private static final VoteCommand defaultInstance;
    public static VoteCommand getDefaultInstance() {
      return defaultInstance;
    }

    public VoteCommand getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields with tags this type does not recognize, plus enum numbers it cannot map; they are
     * kept so that writeTo emits them again and a message passed through this code keeps them.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Decodes one message until end of input or an end-group tag; a field that appears more than
     * once keeps its last value, because each case simply overwrites it.
     */
    private VoteCommand(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs first so that a field missing from the input still reads as its default
      // (OrdinaryVoteType, empty bytes) rather than null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs field number and wire type as (field << 3) | type; readTag yields 0 at the
          // end of the input or of the current length limit, which case 0 treats as the end of the
          // message.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not matched below, including field 1 or 2 arriving with an unexpected wire
            // type, is copied into unknownFields; parseUnknownField returns false on an end-group
            // tag, which also stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
            case 8: {
              int rawValue = input.readEnum();
              CommandVote.VoteCommand.VoteType value = CommandVote.VoteCommand.VoteType.valueOf(rawValue);
              // A number with no matching constant, say 50002, is not dropped: it is kept as an
              // unknown varint under field 1, the presence bit stays clear, and getOType keeps
              // returning the default.
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                oType_ = value;
              }
              break;
            }
            // Tag 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2 = 18; the bytes
            // are read whole into a ByteString, and bit 0x2 is what makes the required Context
            // count as present.
            case 18: {
              bitField0_ |= 0x00000002;
              context_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so Builder.mergeFrom can still merge
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rewrapped so callers of the parser only handle
        // InvalidProtocolBufferException, which again carries the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message attached to an exception has a
        // built unknown-field set instead of a null field.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor that the outer class's static block assigns; the first access to that
     * static field is what runs the block, per normal Java class initialization.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_VoteCommand_descriptor;
    }

    /**
     * The accessor table maps field names to this class's has/get methods and the Builder's
     * setters by reflection; ensureFieldAccessorsInitialized resolves them on the first call and
     * returns the same table afterwards.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_VoteCommand_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.VoteCommand.class, CommandVote.VoteCommand.Builder.class);
    }

    /**
     * Entry point for every parseFrom and parseDelimitedFrom overload; parsePartialFrom builds
     * through the private constructor above and does not check required fields, while
     * AbstractParser's parseFrom methods add that check.
     */
    public static Parser<VoteCommand> PARSER =
        new AbstractParser<VoteCommand>() {
      public VoteCommand parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VoteCommand(input, extensionRegistry);
      }
    };

    @Override
    public Parser<VoteCommand> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code CommandVote.VoteCommand.VoteType}
     */
    public enum VoteType
        implements ProtocolMessageEnum {
      /**
       * <code>OrdinaryVoteType = 50001;</code>
       */
      OrdinaryVoteType(0, 50001),
      ;

      /**
       * <code>OrdinaryVoteType = 50001;</code>
       */
      public static final int OrdinaryVoteType_VALUE = 50001;


      /**
       * Returns the wire number, not the position: OrdinaryVoteType gives 50001 while its index is
       * 0.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to a constant; any number other than 50001 yields null, which the
       * parsing constructor turns into an unknown field instead of an error.
       */
      public static VoteType valueOf(int value) {
        switch (value) {
          case 50001: return OrdinaryVoteType;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<VoteType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup the library uses to resolve enum numbers; it defers to valueOf(int), so it also
       * returns null for an unmatched number.
       */
      private static Internal.EnumLiteMap<VoteType>
          internalValueMap =
            new Internal.EnumLiteMap<VoteType>() {
              public VoteType findValueByNumber(int number) {
                return VoteType.valueOf(number);
              }
            };

      /**
       * Resolves through the stored index, so the index given to each constant must match its
       * position in the descriptor's value list.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * Takes the enum type at position 0 among VoteCommand's nested enum types in the descriptor.
       */
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return CommandVote.VoteCommand.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), since values() allocates a new array on every call.
       */
      private static final VoteType[] VALUES = values();

      /**
       * Reverse of getValueDescriptor: a descriptor from any other enum type is rejected by
       * identity, otherwise its index selects from VALUES, so index 0 gives OrdinaryVoteType.
       */
      public static VoteType valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * index is the position in the descriptor's value list and value is the wire number; both
       * are fixed per constant.
       */
      private final int index;
      private final int value;

      /**
       * Each constant passes its position and wire number here, as in OrdinaryVoteType(0, 50001).
       */
      private VoteType(int index, int value) {
        this.index = index;
        this.value = value;
      }


    }

    /**
     * Presence bits: 0x1 means oType was read or set, 0x2 means Context was. A value alone cannot
     * tell absence from an explicit default, so the has-methods, writeTo and getSerializedSize all
     * consult these bits.
     */
    private int bitField0_;
    public static final int OTYPE_FIELD_NUMBER = 1;
    private CommandVote.VoteCommand.VoteType oType_;
    /**
     * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
     */
    public boolean hasOType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
     */
    public CommandVote.VoteCommand.VoteType getOType() {
      // When hasOType is false this still returns OrdinaryVoteType from initFields, so only
      // hasOType tells an explicit OrdinaryVoteType apart from an absent field.
      return oType_;
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    private ByteString context_;
    /**
     * <code>required bytes Context = 2;</code>
     */
    public boolean hasContext() {
      // Only the bit is tested, so an empty ByteString that was explicitly read or set still
      // counts as present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required bytes Context = 2;</code>
     */
    public ByteString getContext() {
      return context_;
    }

    /**
     * Defaults for absent fields; called from the parsing constructor and the static block, while
     * buildPartial copies the builder's values instead.
     */
    private void initFields() {
      oType_ = CommandVote.VoteCommand.VoteType.OrdinaryVoteType;
      context_ = ByteString.EMPTY;
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true; caching holds because a
     * finished message's fields are not reassigned.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Context is the only field checked; a message without oType still passes because that field
      // is optional.
      if (!hasContext()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect of filling memoizedSerializedSize; the returned value is not
      // used here.
      getSerializedSize();
      // Fields are written in field-number order and only when their presence bit is set, so an
      // unset oType takes no bytes even though getOType returns a value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, oType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, context_);
      }
      // Unknown fields, including unmapped enum numbers, are appended after the known ones.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length and payload bytes for each present field. Example: oType 50001 takes 1 tag
     * byte plus a 3-byte varint (50001 lies between 16384 and 2097151), so 4; a 5-byte Context
     * takes 1 + 1 + 5 = 7; total 11 before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, oType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, context_);
      }
      size += getUnknownFields().getSerializedSize();
      // Stored after the first computation; -1 marks not yet computed, which no real size can
      // equal.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the replacement object supplied by the superclass, which
     * carries the encoded message bytes rather than these fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete buffer; because it goes through AbstractParser, a result whose Context is
     * missing is rejected with InvalidProtocolBufferException rather than returned.
     */
    public static CommandVote.VoteCommand parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.VoteCommand parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Parses the whole array as one message; any trailing bytes are read as further fields of the
     * same message.
     */
    public static CommandVote.VoteCommand parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.VoteCommand parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads until the stream ends, so it cannot separate several messages sent back to back on one
     * stream; the delimited variants below handle that case.
     */
    public static CommandVote.VoteCommand parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.VoteCommand parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at a clean end of stream before the prefix it returns null rather than throwing.
     */
    public static CommandVote.VoteCommand parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.VoteCommand parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from a caller-owned CodedInputStream; parsing stops at the end of its data or its
     * current limit, and the stream's position advances past what was consumed.
     */
    public static CommandVote.VoteCommand parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.VoteCommand parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from a builder whose fields hold the defaults with no presence bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields set on prototype, plus its unknown fields, into a fresh builder.
     */
    public static Builder newBuilder(CommandVote.VoteCommand prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Editing the returned builder does not change this message; build yields a new instance.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message is edited inside another builder; edits to the
     * returned builder are reported to that parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.VoteCommand}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.VoteCommandOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_VoteCommand_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_VoteCommand_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.VoteCommand.class, CommandVote.VoteCommand.Builder.class);
      }


      /**
       * A builder made here has no parent, so onChanged has no parent to notify.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (CommandVote.VoteCommand.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both values and clears their presence bits; super.clear also drops unknown fields
       * collected by earlier merges.
       */
      public Builder clear() {
        super.clear();
        oType_ = CommandVote.VoteCommand.VoteType.OrdinaryVoteType;
        bitField0_ = (bitField0_ & ~0x00000001);
        context_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Builds a partial message and merges it into a new builder, so required fields need not be
       * set for cloning; unknown fields are carried across by the merge.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_VoteCommand_descriptor;
      }

      public CommandVote.VoteCommand getDefaultInstanceForType() {
        return CommandVote.VoteCommand.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException, an unchecked exception, when Context was never set;
       * buildPartial returns the message without this check.
       */
      public CommandVote.VoteCommand build() {
        CommandVote.VoteCommand result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value unconditionally but each presence bit only if set, so an unset field
       * carries its default value with its bit clear; the builder stays usable, and later edits do
       * not touch the returned message.
       */
      public CommandVote.VoteCommand buildPartial() {
        CommandVote.VoteCommand result = new CommandVote.VoteCommand(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.oType_ = oType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.context_ = context_;
        result.bitField0_ = to_bitField0_;
        // Resets the builder's dirty state so a later edit again notifies the parent builder, if
        // there is one.
        onBuilt();
        return result;
      }

      /**
       * Fast path for the same type; any other Message is merged by the superclass through
       * descriptors and reflection.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.VoteCommand) {
          return mergeFrom((CommandVote.VoteCommand)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields that other has set overwrite this builder's values; fields it lacks are left
       * alone, and the identity check skips the default instance, which has nothing set. Example:
       * this builder has oType and Context 'ab', other has only Context 'cd'; the result keeps
       * oType and ends with Context 'cd'.
       */
      public Builder mergeFrom(CommandVote.VoteCommand other) {
        if (other == CommandVote.VoteCommand.getDefaultInstance()) return this;
        if (other.hasOType()) {
          setOType(other.getOType());
        }
        if (other.hasContext()) {
          setContext(other.getContext());
        }
        // Unknown fields are combined rather than replaced, so entries from both sides remain.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on every call, unlike the message's cached check, because the builder can still
       * change.
       */
      public final boolean isInitialized() {
        if (!hasContext()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses into a temporary message and merges it here; on a parse error the partly read
       * message is still merged in the finally block before the exception propagates, so the
       * builder keeps the fields read up to the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.VoteCommand parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.VoteCommand) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 oType, 0x2 Context.
       */
      private int bitField0_;

      private CommandVote.VoteCommand.VoteType oType_ = CommandVote.VoteCommand.VoteType.OrdinaryVoteType;
      /**
       * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
       */
      public boolean hasOType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
       */
      public CommandVote.VoteCommand.VoteType getOType() {
        return oType_;
      }
      /**
       * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
       */
      public Builder setOType(CommandVote.VoteCommand.VoteType value) {
        // Rejects null before touching any state, so a failed call leaves the builder unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        oType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .CommandVote.VoteCommand.VoteType oType = 1;</code>
       */
      public Builder clearOType() {
        // Clearing the bit means writeTo omits oType, and the value goes back to OrdinaryVoteType.
        bitField0_ = (bitField0_ & ~0x00000001);
        oType_ = CommandVote.VoteCommand.VoteType.OrdinaryVoteType;
        onChanged();
        return this;
      }

      private ByteString context_ = ByteString.EMPTY;
      /**
       * <code>required bytes Context = 2;</code>
       */
      public boolean hasContext() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public ByteString getContext() {
        return context_;
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public Builder setContext(ByteString value) {
        // An empty ByteString is accepted; it still sets the bit and satisfies the required-field
        // check, and writeTo emits it as a tag plus a zero length, 2 bytes.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        context_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public Builder clearContext() {
        // Clearing the bit makes build fail until Context is set again; the value becomes the
        // default instance's empty bytes.
        bitField0_ = (bitField0_ & ~0x00000002);
        context_ = getDefaultInstance().getContext();
        onChanged();
        return this;
      }

    }

    static {
      // Every presence bit is clear, so the default instance itself fails isInitialized because
      // Context is required; it exists before any getDefaultInstance call because this block runs
      // at class initialization.
      defaultInstance = new VoteCommand(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view shared by OrdinaryVoteCommand and its Builder, exposing the operation type and
   * the Context payload.
   */
  public interface OrdinaryVoteCommandOrBuilder
      extends MessageOrBuilder {
    boolean hasOptType();

    CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType getOptType();

    boolean hasContext();

    ByteString getContext();
  }

  /**
   * Protobuf type {@code CommandVote.OrdinaryVoteCommand}
   */
  public static final class OrdinaryVoteCommand extends GeneratedMessage
      implements OrdinaryVoteCommandOrBuilder {
    /**
     * buildPartial fills optType_, context_ and bitField0_ after this constructor returns; only
     * unknown fields come from the builder here.
     */
    private OrdinaryVoteCommand(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private OrdinaryVoteCommand(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final OrdinaryVoteCommand defaultInstance;
    public static OrdinaryVoteCommand getDefaultInstance() {
      return defaultInstance;
    }

    public OrdinaryVoteCommand getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same decoding loop as VoteCommand: tag 8 carries optType as a varint and tag 18 carries
     * Context, and a repeated tag keeps the last value.
     */
    private OrdinaryVoteCommand(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType value = CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType.valueOf(rawValue);
              // Numbers other than 60001, 60002 and 60003 map to null and are kept as unknown
              // varints under field 1; for example 60004 leaves hasOptType false and getOptType
              // returning OrdinaryVoteOptSwitch.
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                optType_ = value;
              }
              break;
            }
            // (2 << 3) | 2 = 18: field 2, length-delimited; bit 0x2 records that the required
            // Context arrived.
            case 18: {
              bitField0_ |= 0x00000002;
              context_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly built message travels with the exception; the finally block below still
        // finishes its unknown-field set.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteCommand_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteCommand_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.OrdinaryVoteCommand.class, CommandVote.OrdinaryVoteCommand.Builder.class);
    }

    /**
     * Shared parser; parsePartialFrom does not check that Context is present, leaving that to the
     * parseFrom methods and to build.
     */
    public static Parser<OrdinaryVoteCommand> PARSER =
        new AbstractParser<OrdinaryVoteCommand>() {
      public OrdinaryVoteCommand parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OrdinaryVoteCommand(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OrdinaryVoteCommand> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType}
     */
    public enum OrdinaryVoteOptType
        implements ProtocolMessageEnum {
      /**
       * <code>OrdinaryVoteOptSwitch = 60001;</code>
       */
      OrdinaryVoteOptSwitch(0, 60001),
      /**
       * <code>OrdinaryVoteOptStart = 60002;</code>
       */
      OrdinaryVoteOptStart(1, 60002),
      /**
       * <code>OrdinaryVoteOptStop = 60003;</code>
       */
      OrdinaryVoteOptStop(2, 60003),
      ;

      /**
       * <code>OrdinaryVoteOptSwitch = 60001;</code>
       */
      public static final int OrdinaryVoteOptSwitch_VALUE = 60001;
      /**
       * <code>OrdinaryVoteOptStart = 60002;</code>
       */
      public static final int OrdinaryVoteOptStart_VALUE = 60002;
      /**
       * <code>OrdinaryVoteOptStop = 60003;</code>
       */
      public static final int OrdinaryVoteOptStop_VALUE = 60003;


      /**
       * Wire numbers run from 60001 to 60003 while indexes run from 0 to 2; this returns the wire
       * number.
       */
      public final int getNumber() { return value; }

      /**
       * Exact match only: 60002 returns OrdinaryVoteOptStart, while 0, 1 or 60000 return null.
       */
      public static OrdinaryVoteOptType valueOf(int value) {
        switch (value) {
          case 60001: return OrdinaryVoteOptSwitch;
          case 60002: return OrdinaryVoteOptStart;
          case 60003: return OrdinaryVoteOptStop;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<OrdinaryVoteOptType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Defers to valueOf(int), so an unmatched number gives null here too.
       */
      private static Internal.EnumLiteMap<OrdinaryVoteOptType>
          internalValueMap =
            new Internal.EnumLiteMap<OrdinaryVoteOptType>() {
              public OrdinaryVoteOptType findValueByNumber(int number) {
                return OrdinaryVoteOptType.valueOf(number);
              }
            };

      /**
       * Looks up by index, so OrdinaryVoteOptStop, with index 2, gives the third entry of the
       * descriptor's value list.
       */
      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * Takes the enum type at position 0 among OrdinaryVoteCommand's nested enum types.
       */
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return CommandVote.OrdinaryVoteCommand.getDescriptor().getEnumTypes().get(0);
      }

      private static final OrdinaryVoteOptType[] VALUES = values();

      /**
       * Rejects descriptors of other enum types by identity; an accepted descriptor with index 1
       * returns OrdinaryVoteOptStart.
       */
      public static OrdinaryVoteOptType valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private OrdinaryVoteOptType(int index, int value) {
        this.index = index;
        this.value = value;
      }


    }

    /**
     * Presence bits: 0x1 optType, 0x2 Context.
     */
    private int bitField0_;
    public static final int OPTTYPE_FIELD_NUMBER = 1;
    private CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType_;
    /**
     * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
     */
    public boolean hasOptType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
     */
    public CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType getOptType() {
      // An absent optType reads as OrdinaryVoteOptSwitch, the first constant, so hasOptType is the
      // only way to tell absence from an explicit OrdinaryVoteOptSwitch.
      return optType_;
    }

    public static final int CONTEXT_FIELD_NUMBER = 2;
    private ByteString context_;
    /**
     * <code>required bytes Context = 2;</code>
     */
    public boolean hasContext() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required bytes Context = 2;</code>
     */
    public ByteString getContext() {
      return context_;
    }

    /**
     * Defaults for absent fields: OrdinaryVoteOptSwitch and empty bytes.
     */
    private void initFields() {
      optType_ = CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType.OrdinaryVoteOptSwitch;
      context_ = ByteString.EMPTY;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Caches the check of the one required field, Context; optType may be absent.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasContext()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // optType is written only when its bit is set, not merely because getOptType has a value.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, optType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, context_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: optType 60003 costs 1 tag byte plus a 3-byte varint, 4 bytes; a set but empty
     * Context costs 2; total 6 plus unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, optType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, context_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects a message lacking Context, because AbstractParser checks isInitialized after the
     * partial parse.
     */
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed form, for a stream that carries several OrdinaryVoteCommand messages one
     * after another.
     */
    public static CommandVote.OrdinaryVoteCommand parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.OrdinaryVoteCommand parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteCommand parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The prototype's set fields and its unknown fields are copied; unset ones stay at the builder
     * defaults.
     */
    public static Builder newBuilder(CommandVote.OrdinaryVoteCommand prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.OrdinaryVoteCommand}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.OrdinaryVoteCommandOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteCommand_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteCommand_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.OrdinaryVoteCommand.class, CommandVote.OrdinaryVoteCommand.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (CommandVote.OrdinaryVoteCommand.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores defaults and clears both presence bits, and super.clear drops the unknown fields.
       */
      public Builder clear() {
        super.clear();
        optType_ = CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType.OrdinaryVoteOptSwitch;
        bitField0_ = (bitField0_ & ~0x00000001);
        context_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * The new builder gets the same values, presence bits and unknown fields; later edits to
       * either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteCommand_descriptor;
      }

      public CommandVote.OrdinaryVoteCommand getDefaultInstanceForType() {
        return CommandVote.OrdinaryVoteCommand.getDefaultInstance();
      }

      /**
       * Fails with UninitializedMessageException when Context has no presence bit, whatever
       * optType holds.
       */
      public CommandVote.OrdinaryVoteCommand build() {
        CommandVote.OrdinaryVoteCommand result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied whether set or not; only the bits that were set reach the result,
       * through to_bitField0_.
       */
      public CommandVote.OrdinaryVoteCommand buildPartial() {
        CommandVote.OrdinaryVoteCommand result = new CommandVote.OrdinaryVoteCommand(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.optType_ = optType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.context_ = context_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.OrdinaryVoteCommand) {
          return mergeFrom((CommandVote.OrdinaryVoteCommand)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Set fields of other replace this builder's values: an OrdinaryVoteCommand with only
       * optType 60002 set changes optType to OrdinaryVoteOptStart and keeps this builder's
       * Context.
       */
      public Builder mergeFrom(CommandVote.OrdinaryVoteCommand other) {
        if (other == CommandVote.OrdinaryVoteCommand.getDefaultInstance()) return this;
        if (other.hasOptType()) {
          setOptType(other.getOptType());
        }
        if (other.hasContext()) {
          setContext(other.getContext());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasContext()) {
          
          return false;
        }
        return true;
      }

      /**
       * On InvalidProtocolBufferException the unfinished message is still merged before the
       * rethrow, so fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.OrdinaryVoteCommand parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.OrdinaryVoteCommand) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType_ = CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType.OrdinaryVoteOptSwitch;
      /**
       * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
       */
      public boolean hasOptType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
       */
      public CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType getOptType() {
        return optType_;
      }
      /**
       * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
       */
      public Builder setOptType(CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType value) {
        // Null is refused; any constant, including OrdinaryVoteOptSwitch, sets the presence bit,
        // so it will be written.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        optType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType optType = 1;</code>
       */
      public Builder clearOptType() {
        // Clearing the bit means the field is omitted from output, and the value returns to
        // OrdinaryVoteOptSwitch.
        bitField0_ = (bitField0_ & ~0x00000001);
        optType_ = CommandVote.OrdinaryVoteCommand.OrdinaryVoteOptType.OrdinaryVoteOptSwitch;
        onChanged();
        return this;
      }

      private ByteString context_ = ByteString.EMPTY;
      /**
       * <code>required bytes Context = 2;</code>
       */
      public boolean hasContext() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public ByteString getContext() {
        return context_;
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public Builder setContext(ByteString value) {
        // The only check here is for null; the bytes are stored as given, with no length limit.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        context_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required bytes Context = 2;</code>
       */
      public Builder clearContext() {
        // The default instance's Context is empty bytes; with the bit cleared, build fails until
        // Context is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        context_ = getDefaultInstance().getContext();
        onChanged();
        return this;
      }

    }

    static {
      // Created with every bit clear, so this default instance fails isInitialized because Context
      // is required.
      defaultInstance = new OrdinaryVoteCommand(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view shared by OrdinaryVoteItem and its Builder; each text field has a String getter
   * and a raw UTF-8 bytes getter.
   */
  public interface OrdinaryVoteItemOrBuilder
      extends MessageOrBuilder {
    boolean hasItemId();

    String getItemId();

    ByteString
        getItemIdBytes();
    boolean hasItemImg();

    String getItemImg();

    ByteString
        getItemImgBytes();
    boolean hasItemText();

    String getItemText();

    ByteString
        getItemTextBytes();
  }

  /**
   * Protobuf type {@code CommandVote.OrdinaryVoteItem}
   */
  public static final class OrdinaryVoteItem extends GeneratedMessage
      implements OrdinaryVoteItemOrBuilder {
    private OrdinaryVoteItem(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private OrdinaryVoteItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final OrdinaryVoteItem defaultInstance;
    public static OrdinaryVoteItem getDefaultInstance() {
      return defaultInstance;
    }

    public OrdinaryVoteItem getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads three length-delimited text fields; the raw bytes are stored without UTF-8 validation,
     * and conversion to String waits until a getter asks for it.
     */
    private OrdinaryVoteItem(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 = (1 << 3) | 2: field 1, length-delimited.
            case 10: {
              bitField0_ |= 0x00000001;
              itemId_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              itemImg_ = input.readBytes();
              break;
            }
            // Tag 26 = (3 << 3) | 2: field 3, length-delimited; tag 18 above is field 2.
            case 26: {
              bitField0_ |= 0x00000004;
              itemText_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteItem_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.OrdinaryVoteItem.class, CommandVote.OrdinaryVoteItem.Builder.class);
    }

    public static Parser<OrdinaryVoteItem> PARSER =
        new AbstractParser<OrdinaryVoteItem>() {
      public OrdinaryVoteItem parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OrdinaryVoteItem(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OrdinaryVoteItem> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 itemId, 0x2 itemImg, 0x4 itemText; all three fields are required.
     */
    private int bitField0_;
    public static final int ITEMID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the getters below switch it between the two and cache
     * the result.
     */
    private Object itemId_;
    /**
     * <code>required string itemId = 1;</code>
     */
    public boolean hasItemId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string itemId = 1;</code>
     */
    public String getItemId() {
      // Decodes the stored bytes on the first call. The String replaces the bytes only when they
      // are valid UTF-8; otherwise every call decodes again, with replacement characters, and
      // getItemIdBytes still returns the original bytes.
      Object ref = itemId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          itemId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string itemId = 1;</code>
     */
    public ByteString
        getItemIdBytes() {
      // Encodes a cached String back to UTF-8 and keeps the bytes in its place, so writeTo and
      // getSerializedSize do not encode again on each call; switching forms changes neither the
      // text nor the bytes.
      Object ref = itemId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        itemId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ITEMIMG_FIELD_NUMBER = 2;
    private Object itemImg_;
    /**
     * <code>required string itemImg = 2;</code>
     */
    public boolean hasItemImg() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string itemImg = 2;</code>
     */
    public String getItemImg() {
      // Same lazy decoding as getItemId: bytes that are not valid UTF-8 are never replaced by the
      // decoded String.
      Object ref = itemImg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          itemImg_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string itemImg = 2;</code>
     */
    public ByteString
        getItemImgBytes() {
      Object ref = itemImg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        itemImg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ITEMTEXT_FIELD_NUMBER = 3;
    private Object itemText_;
    /**
     * <code>required string itemText = 3;</code>
     */
    public boolean hasItemText() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string itemText = 3;</code>
     */
    public String getItemText() {
      Object ref = itemText_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          itemText_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string itemText = 3;</code>
     */
    public ByteString
        getItemTextBytes() {
      // Returns the stored bytes directly when the field holds a ByteString, so parsed bytes reach
      // writeTo exactly as received.
      Object ref = itemText_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        itemText_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Absent text fields read as empty strings; an explicitly set empty string looks the same
     * through the getters, and only the has-methods tell the two apart.
     */
    private void initFields() {
      itemId_ = "";
      itemImg_ = "";
      itemText_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * All three fields are required; the first missing one found, in the order itemId, itemImg,
     * itemText, sets the cached result to 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasItemId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasItemImg()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasItemText()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each present field from its byte form, which may convert a String field to bytes and
     * cache it as a side effect.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getItemIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getItemImgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getItemTextBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: itemId 'a1', itemImg set to '' and itemText 'Yes' give (1+1+2) + (1+1+0) + (1+1+3)
     * = 11 bytes; a set but empty field still costs 2.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getItemIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getItemImgBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getItemTextBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Fails when any of the three required strings is missing from the input.
     */
    public static CommandVote.OrdinaryVoteItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.OrdinaryVoteItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CommandVote.OrdinaryVoteItem prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.OrdinaryVoteItem}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.OrdinaryVoteItemOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteItem_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.OrdinaryVoteItem.class, CommandVote.OrdinaryVoteItem.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (CommandVote.OrdinaryVoteItem.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all three fields to empty strings and clears bits 0x1, 0x2 and 0x4.
       */
      public Builder clear() {
        super.clear();
        itemId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        itemImg_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        itemText_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteItem_descriptor;
      }

      public CommandVote.OrdinaryVoteItem getDefaultInstanceForType() {
        return CommandVote.OrdinaryVoteItem.getDefaultInstance();
      }

      /**
       * Throws unless itemId, itemImg and itemText were all set, even if set to empty strings.
       */
      public CommandVote.OrdinaryVoteItem build() {
        CommandVote.OrdinaryVoteItem result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Passes each field's current form, String or ByteString, to the message without converting
       * it; the message's getters convert later.
       */
      public CommandVote.OrdinaryVoteItem buildPartial() {
        CommandVote.OrdinaryVoteItem result = new CommandVote.OrdinaryVoteItem(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.itemId_ = itemId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.itemImg_ = itemImg_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.itemText_ = itemText_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.OrdinaryVoteItem) {
          return mergeFrom((CommandVote.OrdinaryVoteItem)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies the raw field object rather than calling the getters, so bytes stay undecoded and
       * invalid UTF-8 passes through unchanged; only the fields set on other are copied.
       */
      public Builder mergeFrom(CommandVote.OrdinaryVoteItem other) {
        if (other == CommandVote.OrdinaryVoteItem.getDefaultInstance()) return this;
        if (other.hasItemId()) {
          bitField0_ |= 0x00000001;
          itemId_ = other.itemId_;
          onChanged();
        }
        if (other.hasItemImg()) {
          bitField0_ |= 0x00000002;
          itemImg_ = other.itemImg_;
          onChanged();
        }
        if (other.hasItemText()) {
          bitField0_ |= 0x00000004;
          itemText_ = other.itemText_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks the three required bits in order; not cached, because the builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasItemId()) {
          
          return false;
        }
        if (!hasItemImg()) {
          
          return false;
        }
        if (!hasItemText()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.OrdinaryVoteItem parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.OrdinaryVoteItem) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Starts as the empty String default; it may hold a ByteString after setItemIdBytes, a
       * merge, or a call to getItemIdBytes.
       */
      private Object itemId_ = "";
      /**
       * <code>required string itemId = 1;</code>
       */
      public boolean hasItemId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string itemId = 1;</code>
       */
      public String getItemId() {
        // Unlike the message getter, this caches the decoded String even when the bytes were not
        // valid UTF-8, so a later getItemIdBytes returns the re-encoded text instead of the
        // original bytes.
        Object ref = itemId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          itemId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string itemId = 1;</code>
       */
      public ByteString
          getItemIdBytes() {
        Object ref = itemId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          itemId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string itemId = 1;</code>
       */
      public Builder setItemId(
          String value) {
        // Stores the String as given; encoding to UTF-8 happens only when bytes are requested.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        itemId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string itemId = 1;</code>
       */
      public Builder clearItemId() {
        // Resets to the default instance's empty itemId and clears bit 0x1, so build fails until
        // itemId is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        itemId_ = getDefaultInstance().getItemId();
        onChanged();
        return this;
      }
      /**
       * <code>required string itemId = 1;</code>
       */
      public Builder setItemIdBytes(
          ByteString value) {
        // The bytes are stored as they are, without UTF-8 validation; getItemId decodes them
        // later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        itemId_ = value;
        onChanged();
        return this;
      }

      private Object itemImg_ = "";
      /**
       * <code>required string itemImg = 2;</code>
       */
      public boolean hasItemImg() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string itemImg = 2;</code>
       */
      public String getItemImg() {
        Object ref = itemImg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          itemImg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string itemImg = 2;</code>
       */
      public ByteString
          getItemImgBytes() {
        Object ref = itemImg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          itemImg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string itemImg = 2;</code>
       */
      public Builder setItemImg(
          String value) {
        // Any String, including an empty one, sets bit 0x2 and so satisfies the required-field
        // check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        itemImg_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string itemImg = 2;</code>
       */
      public Builder clearItemImg() {
        bitField0_ = (bitField0_ & ~0x00000002);
        itemImg_ = getDefaultInstance().getItemImg();
        onChanged();
        return this;
      }
      /**
       * <code>required string itemImg = 2;</code>
       */
      public Builder setItemImgBytes(
          ByteString value) {
        // No UTF-8 check is made on these bytes either; they are written out unchanged.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        itemImg_ = value;
        onChanged();
        return this;
      }

      private Object itemText_ = "";
      /**
       * <code>required string itemText = 3;</code>
       */
      public boolean hasItemText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string itemText = 3;</code>
       */
      public String getItemText() {
        Object ref = itemText_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          itemText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string itemText = 3;</code>
       */
      public ByteString
          getItemTextBytes() {
        Object ref = itemText_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          itemText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string itemText = 3;</code>
       */
      public Builder setItemText(
          String value) {
        // Any non-null String sets bit 0x4; the text itself is not inspected.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        itemText_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string itemText = 3;</code>
       */
      public Builder clearItemText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        itemText_ = getDefaultInstance().getItemText();
        onChanged();
        return this;
      }
      /**
       * <code>required string itemText = 3;</code>
       */
      public Builder setItemTextBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        itemText_ = value;
        onChanged();
        return this;
      }

    }

    static {
      // Default instance: three empty strings and no bits set, so it fails isInitialized.
      defaultInstance = new OrdinaryVoteItem(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view shared by OrdinaryVoteSwitch and its Builder: a required voteId plus an ordered
   * list of OrdinaryVoteItem.
   */
  public interface OrdinaryVoteSwitchOrBuilder
      extends MessageOrBuilder {
    boolean hasVoteId();

    String getVoteId();

    ByteString
        getVoteIdBytes();
    List<CommandVote.OrdinaryVoteItem>
        getListItemList();

    CommandVote.OrdinaryVoteItem getListItem(int index);

    int getListItemCount();

    List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
        getListItemOrBuilderList();

    CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
        int index);
  }

  /**
   * Protobuf type {@code CommandVote.OrdinaryVoteSwitch}
   */
  public static final class OrdinaryVoteSwitch extends GeneratedMessage
      implements OrdinaryVoteSwitchOrBuilder {
    private OrdinaryVoteSwitch(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private OrdinaryVoteSwitch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final OrdinaryVoteSwitch defaultInstance;
    public static OrdinaryVoteSwitch getDefaultInstance() {
      return defaultInstance;
    }

    public OrdinaryVoteSwitch getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Besides voteId, collects each occurrence of field 2 as one list element, in the order the
     * occurrences arrive.
     */
    private OrdinaryVoteSwitch(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag: bit 0x2 set means listItem_ has been replaced by a fresh ArrayList during this
      // parse, so the shared empty list from initFields is never written to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              voteId_ = input.readBytes();
              break;
            }
            case 18: {
              // Tag 18 = (2 << 3) | 2; the first item replaces the immutable empty list with a new
              // ArrayList, and later items are appended to it.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                listItem_ = new ArrayList<CommandVote.OrdinaryVoteItem>();
                mutable_bitField0_ |= 0x00000002;
              }
              // readMessage reads a length prefix and parses one item partially, so an item
              // missing required strings is accepted here and caught only by isInitialized.
              listItem_.add(input.readMessage(CommandVote.OrdinaryVoteItem.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list only if one was created, otherwise it stays the empty list from
        // initFields; because this runs after a failure too, a partial message also ends with a
        // read-only list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          listItem_ = Collections.unmodifiableList(listItem_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteSwitch_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteSwitch_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.OrdinaryVoteSwitch.class, CommandVote.OrdinaryVoteSwitch.Builder.class);
    }

    public static Parser<OrdinaryVoteSwitch> PARSER =
        new AbstractParser<OrdinaryVoteSwitch>() {
      public OrdinaryVoteSwitch parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OrdinaryVoteSwitch(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OrdinaryVoteSwitch> getParserForType() {
      return PARSER;
    }

    /**
     * Only bit 0x1, for voteId, is used on the message; the list has no presence bit, and its size
     * stands in for one.
     */
    private int bitField0_;
    public static final int VOTEID_FIELD_NUMBER = 1;
    private Object voteId_;
    /**
     * <code>required string voteId = 1;</code>
     */
    public boolean hasVoteId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public String getVoteId() {
      Object ref = voteId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          voteId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public ByteString
        getVoteIdBytes() {
      Object ref = voteId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        voteId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LISTITEM_FIELD_NUMBER = 2;
    /**
     * Not null after construction: an empty list by default, or a read-only list after parsing or
     * building.
     */
    private List<CommandVote.OrdinaryVoteItem> listItem_;
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
     */
    public List<CommandVote.OrdinaryVoteItem> getListItemList() {
      // Returns the internal list itself; it is read-only, so callers cannot change the message
      // through it.
      return listItem_;
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
     */
    public List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
        getListItemOrBuilderList() {
      return listItem_;
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
     */
    public int getListItemCount() {
      return listItem_.size();
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
     */
    public CommandVote.OrdinaryVoteItem getListItem(int index) {
      return listItem_.get(index);
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
     */
    public CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
        int index) {
      return listItem_.get(index);
    }

    private void initFields() {
      voteId_ = "";
      listItem_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Requires voteId and that every listed item passes its own check; an empty list passes. With
     * items [complete, missing itemImg] the loop stops at index 1 and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasVoteId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getListItemCount(); i++) {
        if (!getListItem(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size caches of this message and, through computeMessageSize, of each item, so
      // the item lengths needed by writeMessage are already stored.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getVoteIdBytes());
      }
      // Each item is written as its own tag-18 record in list order; an empty list writes nothing
      // for field 2.
      for (int i = 0; i < listItem_.size(); i++) {
        output.writeMessage(2, listItem_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: voteId 'v7' is 1 + 1 + 2 = 4 bytes; two items of 11 bytes each add 1 tag + 1 length
     * + 11 = 13 apiece; total 30 before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getVoteIdBytes());
      }
      for (int i = 0; i < listItem_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, listItem_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteSwitch parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.OrdinaryVoteSwitch parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteSwitch parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CommandVote.OrdinaryVoteSwitch prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.OrdinaryVoteSwitch}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.OrdinaryVoteSwitchOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteSwitch_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteSwitch_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.OrdinaryVoteSwitch.class, CommandVote.OrdinaryVoteSwitch.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Creates the list field builder up front only when the library's alwaysUseFieldBuilders
       * flag is on; otherwise the plain list is used until a nested builder is requested.
       */
      private void maybeForceBuilderInitialization() {
        if (CommandVote.OrdinaryVoteSwitch.alwaysUseFieldBuilders) {
          getListItemFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * With no field builder, the list is reset to the shared empty list and ownership bit 0x2 is
       * cleared; with one, the field builder empties itself instead.
       */
      public Builder clear() {
        super.clear();
        voteId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (listItemBuilder_ == null) {
          listItem_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          listItemBuilder_.clear();
        }
        return this;
      }

      /**
       * buildPartial also freezes this builder's list, so afterwards both builders share one
       * read-only list until either of them edits it and makes its own copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteSwitch_descriptor;
      }

      public CommandVote.OrdinaryVoteSwitch getDefaultInstanceForType() {
        return CommandVote.OrdinaryVoteSwitch.getDefaultInstance();
      }

      /**
       * Fails if voteId is unset or if any item lacks one of its three required strings.
       */
      public CommandVote.OrdinaryVoteSwitch build() {
        CommandVote.OrdinaryVoteSwitch result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies voteId in whatever form it is held and hands over the item list as described below.
       */
      public CommandVote.OrdinaryVoteSwitch buildPartial() {
        CommandVote.OrdinaryVoteSwitch result = new CommandVote.OrdinaryVoteSwitch(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.voteId_ = voteId_;
        // Without a field builder, a list this builder owns is wrapped read-only and the ownership
        // bit cleared, so the next edit here copies it first through ensureListItemIsMutable and
        // the built message never sees that edit.
        if (listItemBuilder_ == null) {
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            listItem_ = Collections.unmodifiableList(listItem_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.listItem_ = listItem_;
        } else {
          // With a field builder, its build produces the item list, building any nested item
          // builders as part of it.
          result.listItem_ = listItemBuilder_.build();
        }
        // Bit 0x2 is not carried over: on the message it has no meaning, and only voteId's bit is
        // copied.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.OrdinaryVoteSwitch) {
          return mergeFrom((CommandVote.OrdinaryVoteSwitch)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * voteId: other's raw object is copied if set. Items: when this builder's list is empty,
       * other's read-only list is adopted without copying and the ownership bit is cleared;
       * otherwise the items are appended. Example: this has [A], other has [B, C]; the result is
       * [A, B, C].
       */
      public Builder mergeFrom(CommandVote.OrdinaryVoteSwitch other) {
        if (other == CommandVote.OrdinaryVoteSwitch.getDefaultInstance()) return this;
        if (other.hasVoteId()) {
          bitField0_ |= 0x00000001;
          voteId_ = other.voteId_;
          onChanged();
        }
        if (listItemBuilder_ == null) {
          if (!other.listItem_.isEmpty()) {
            if (listItem_.isEmpty()) {
              listItem_ = other.listItem_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureListItemIsMutable();
              listItem_.addAll(other.listItem_);
            }
            onChanged();
          }
        } else {
          // Field-builder path: an empty field builder is discarded and other's list adopted, and
          // a new field builder is made only if alwaysUseFieldBuilders is on; a non-empty one
          // appends other's items.
          if (!other.listItem_.isEmpty()) {
            if (listItemBuilder_.isEmpty()) {
              listItemBuilder_.dispose();
              listItemBuilder_ = null;
              listItem_ = other.listItem_;
              bitField0_ = (bitField0_ & ~0x00000002);
              listItemBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getListItemFieldBuilder() : null;
            } else {
              listItemBuilder_.addAllMessages(other.listItem_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks voteId, then each item in order through getListItem, which reads from the field
       * builder when one exists.
       */
      public final boolean isInitialized() {
        if (!hasVoteId()) {
          
          return false;
        }
        for (int i = 0; i < getListItemCount(); i++) {
          if (!getListItem(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.OrdinaryVoteSwitch parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.OrdinaryVoteSwitch) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object voteId_ = "";
      /**
       * <code>required string voteId = 1;</code>
       */
      public boolean hasVoteId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public String getVoteId() {
        Object ref = voteId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          voteId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public ByteString
          getVoteIdBytes() {
        Object ref = voteId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          voteId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder clearVoteId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        voteId_ = getDefaultInstance().getVoteId();
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared immutable empty list; while bit 0x2 is clear the builder does not own
       * the list and must copy it before writing. It is null once getListItemFieldBuilder takes
       * over.
       */
      private List<CommandVote.OrdinaryVoteItem> listItem_ =
        Collections.emptyList();
      /**
       * Copy-on-write: copies into a new ArrayList only if the builder does not already own its
       * list. Example: after mergeFrom adopts another message's 3 items, the first addListItem
       * copies those 3 and appends, leaving the other message's list untouched.
       */
      private void ensureListItemIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          listItem_ = new ArrayList<CommandVote.OrdinaryVoteItem>(listItem_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Created lazily when nested builders are requested; from then on every list method goes
       * through it instead of listItem_.
       */
      private RepeatedFieldBuilder<
          CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder> listItemBuilder_;

      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public List<CommandVote.OrdinaryVoteItem> getListItemList() {
        // Returns a read-only view in either mode; changes have to go through the builder's own
        // methods.
        if (listItemBuilder_ == null) {
          return Collections.unmodifiableList(listItem_);
        } else {
          return listItemBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public int getListItemCount() {
        if (listItemBuilder_ == null) {
          return listItem_.size();
        } else {
          return listItemBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public CommandVote.OrdinaryVoteItem getListItem(int index) {
        if (listItemBuilder_ == null) {
          return listItem_.get(index);
        } else {
          return listItemBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder setListItem(
          int index, CommandVote.OrdinaryVoteItem value) {
        // Replaces the item at index; an index outside 0 to count-1 throws
        // IndexOutOfBoundsException from the underlying list.
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.set(index, value);
          onChanged();
        } else {
          listItemBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder setListItem(
          int index, CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        // builderForValue.build() runs before the list is touched, so an item missing a required
        // string throws UninitializedMessageException and the list stays as it was.
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.set(index, builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder addListItem(CommandVote.OrdinaryVoteItem value) {
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.add(value);
          onChanged();
        } else {
          listItemBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder addListItem(
          int index, CommandVote.OrdinaryVoteItem value) {
        // Inserts at index and shifts later items right; an index equal to the count appends.
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.add(index, value);
          onChanged();
        } else {
          listItemBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder addListItem(
          CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.add(builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder addListItem(
          int index, CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.add(index, builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder addAllListItem(
          Iterable<? extends CommandVote.OrdinaryVoteItem> values) {
        // Makes the list mutable first, because the library's addAll helper writes the elements of
        // values straight into it.
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          super.addAll(values, listItem_);
          onChanged();
        } else {
          listItemBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder clearListItem() {
        // Drops the reference to the current list instead of emptying it, so a list adopted from
        // another message is never modified.
        if (listItemBuilder_ == null) {
          listItem_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          listItemBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public Builder removeListItem(int index) {
        // Copies first if the list is shared, then removes; later items shift left by one.
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.remove(index);
          onChanged();
        } else {
          listItemBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder getListItemBuilder(
          int index) {
        // Switches this builder to field-builder mode for good and returns a live nested builder;
        // edits to it appear in the next build.
        return getListItemFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
          int index) {
        if (listItemBuilder_ == null) {
          return listItem_.get(index);  } else {
          return listItemBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
           getListItemOrBuilderList() {
        if (listItemBuilder_ != null) {
          return listItemBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(listItem_);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder addListItemBuilder() {
        // Appends a new item builder seeded from the default item; it starts empty and fails build
        // until its three strings are set.
        return getListItemFieldBuilder().addBuilder(
            CommandVote.OrdinaryVoteItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder addListItemBuilder(
          int index) {
        return getListItemFieldBuilder().addBuilder(
            index, CommandVote.OrdinaryVoteItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 2;</code>
       */
      public List<CommandVote.OrdinaryVoteItem.Builder>
           getListItemBuilderList() {
        return getListItemFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list to a RepeatedFieldBuilder together with whether this builder owns
       * it, then nulls listItem_ so no code path reads the old list afterwards.
       */
      private RepeatedFieldBuilder<
          CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder>
          getListItemFieldBuilder() {
        if (listItemBuilder_ == null) {
          listItemBuilder_ = new RepeatedFieldBuilder<
              CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder>(
                  listItem_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          listItem_ = null;
        }
        return listItemBuilder_;
      }

    }

    static {
      // Default instance: no voteId bit and an empty list, so it fails isInitialized because
      // voteId is required.
      defaultInstance = new OrdinaryVoteSwitch(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view for OrdinaryVoteStart: a required voteId, two required int32 values
   * peopleNumber and timeLength, and an item list.
   */
  public interface OrdinaryVoteStartOrBuilder
      extends MessageOrBuilder {
    boolean hasVoteId();

    String getVoteId();

    ByteString
        getVoteIdBytes();
    boolean hasPeopleNumber();

    int getPeopleNumber();

    boolean hasTimeLength();

    int getTimeLength();

    List<CommandVote.OrdinaryVoteItem>
        getListItemList();

    CommandVote.OrdinaryVoteItem getListItem(int index);

    int getListItemCount();

    List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
        getListItemOrBuilderList();

    CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
        int index);
  }

  /**
   * Protobuf type {@code CommandVote.OrdinaryVoteStart}
   */
  public static final class OrdinaryVoteStart extends GeneratedMessage
      implements OrdinaryVoteStartOrBuilder {
    private OrdinaryVoteStart(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private OrdinaryVoteStart(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final OrdinaryVoteStart defaultInstance;
    public static OrdinaryVoteStart getDefaultInstance() {
      return defaultInstance;
    }

    public OrdinaryVoteStart getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads four fields: tag 10 for voteId, tags 16 and 24 for the two integers as varints, and
     * tag 34 for one list item each time it appears.
     */
    private OrdinaryVoteStart(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              voteId_ = input.readBytes();
              break;
            }
            // Tag 16 = (2 << 3) | 0: field 2 as a varint; readInt32 keeps the low 32 bits, so a
            // negative value sent as a 10-byte varint reads back as the same int.
            case 16: {
              bitField0_ |= 0x00000002;
              peopleNumber_ = input.readInt32();
              break;
            }
            // Tag 24 = (3 << 3) | 0: field 3 as a varint, overwritten if it appears again.
            case 24: {
              bitField0_ |= 0x00000004;
              timeLength_ = input.readInt32();
              break;
            }
            // Tag 34 = (4 << 3) | 2; the local list flag here is 0x8, matching the builder's
            // ownership bit for this fourth field.
            case 34: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                listItem_ = new ArrayList<CommandVote.OrdinaryVoteItem>();
                mutable_bitField0_ |= 0x00000008;
              }
              listItem_.add(input.readMessage(CommandVote.OrdinaryVoteItem.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list only if an item arrived; otherwise the empty list from initFields
        // stays.
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          listItem_ = Collections.unmodifiableList(listItem_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteStart_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteStart_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.OrdinaryVoteStart.class, CommandVote.OrdinaryVoteStart.Builder.class);
    }

    public static Parser<OrdinaryVoteStart> PARSER =
        new AbstractParser<OrdinaryVoteStart>() {
      public OrdinaryVoteStart parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OrdinaryVoteStart(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OrdinaryVoteStart> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 voteId, 0x2 peopleNumber, 0x4 timeLength; 0x8 is used only by the
     * builder, for list ownership.
     */
    private int bitField0_;
    public static final int VOTEID_FIELD_NUMBER = 1;
    private Object voteId_;
    /**
     * <code>required string voteId = 1;</code>
     */
    public boolean hasVoteId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public String getVoteId() {
      Object ref = voteId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          voteId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public ByteString
        getVoteIdBytes() {
      Object ref = voteId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        voteId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PEOPLENUMBER_FIELD_NUMBER = 2;
    private int peopleNumber_;
    /**
     * <code>required int32 peopleNumber = 2;</code>
     */
    public boolean hasPeopleNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 peopleNumber = 2;</code>
     */
    public int getPeopleNumber() {
      // Reads 0 when absent; hasPeopleNumber is what tells that apart from an explicit 0.
      return peopleNumber_;
    }

    public static final int TIMELENGTH_FIELD_NUMBER = 3;
    private int timeLength_;
    /**
     * <code>required int32 timeLength = 3;</code>
     */
    public boolean hasTimeLength() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int32 timeLength = 3;</code>
     */
    public int getTimeLength() {
      // Any int32 is returned as stored, including zero and negatives; nothing in this class
      // limits its range.
      return timeLength_;
    }

    public static final int LISTITEM_FIELD_NUMBER = 4;
    private List<CommandVote.OrdinaryVoteItem> listItem_;
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
     */
    public List<CommandVote.OrdinaryVoteItem> getListItemList() {
      return listItem_;
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
     */
    public List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
        getListItemOrBuilderList() {
      return listItem_;
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
     */
    public int getListItemCount() {
      return listItem_.size();
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
     */
    public CommandVote.OrdinaryVoteItem getListItem(int index) {
      return listItem_.get(index);
    }
    /**
     * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
     */
    public CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
        int index) {
      return listItem_.get(index);
    }

    /**
     * Both integers default to 0 and the list to an empty list, so getListItemCount never sees a
     * null.
     */
    private void initFields() {
      voteId_ = "";
      peopleNumber_ = 0;
      timeLength_ = 0;
      listItem_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Three required scalars, and every item must pass its own check. With voteId and peopleNumber
     * set but no timeLength, the third test fails and 0 is cached.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasVoteId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPeopleNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimeLength()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getListItemCount(); i++) {
        if (!getListItem(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getVoteIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, peopleNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, timeLength_);
      }
      // Items follow the scalar fields, each as a tag-34 record, in list order.
      for (int i = 0; i < listItem_.size(); i++) {
        output.writeMessage(4, listItem_.get(i));
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: voteId 'v7' costs 4, peopleNumber 30 costs 1 + 1 = 2, timeLength 300 costs 1 + 2 =
     * 3 since 300 needs two varint bytes; no items; total 9. A negative int32 such as -1 costs 1 +
     * 10 = 11, as it is sign-extended to 64 bits.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getVoteIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, peopleNumber_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, timeLength_);
      }
      for (int i = 0; i < listItem_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, listItem_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static CommandVote.OrdinaryVoteStart parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStart parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.OrdinaryVoteStart parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteStart parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CommandVote.OrdinaryVoteStart prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.OrdinaryVoteStart}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.OrdinaryVoteStartOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStart_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStart_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.OrdinaryVoteStart.class, CommandVote.OrdinaryVoteStart.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * As in OrdinaryVoteSwitch, the list field builder is created early only under
       * alwaysUseFieldBuilders.
       */
      private void maybeForceBuilderInitialization() {
        if (CommandVote.OrdinaryVoteStart.alwaysUseFieldBuilders) {
          getListItemFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Zeroes both integers, resets voteId and clears bits 0x1 to 0x8, or has the field builder
       * empty itself when one exists.
       */
      public Builder clear() {
        super.clear();
        voteId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        peopleNumber_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        timeLength_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (listItemBuilder_ == null) {
          listItem_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          listItemBuilder_.clear();
        }
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStart_descriptor;
      }

      public CommandVote.OrdinaryVoteStart getDefaultInstanceForType() {
        return CommandVote.OrdinaryVoteStart.getDefaultInstance();
      }

      public CommandVote.OrdinaryVoteStart build() {
        CommandVote.OrdinaryVoteStart result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * to_bitField0_ can receive only bits 0x1, 0x2 and 0x4; the list is handed over as in
       * OrdinaryVoteSwitch, freezing an owned list and clearing bit 0x8.
       */
      public CommandVote.OrdinaryVoteStart buildPartial() {
        CommandVote.OrdinaryVoteStart result = new CommandVote.OrdinaryVoteStart(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.voteId_ = voteId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.peopleNumber_ = peopleNumber_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.timeLength_ = timeLength_;
        if (listItemBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            listItem_ = Collections.unmodifiableList(listItem_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.listItem_ = listItem_;
        } else {
          result.listItem_ = listItemBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.OrdinaryVoteStart) {
          return mergeFrom((CommandVote.OrdinaryVoteStart)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars set on other overwrite: if this builder has peopleNumber 10 and other has 25, the
       * result is 25; if other lacks it, 10 stays. Items from other are appended after this
       * builder's items.
       */
      public Builder mergeFrom(CommandVote.OrdinaryVoteStart other) {
        if (other == CommandVote.OrdinaryVoteStart.getDefaultInstance()) return this;
        if (other.hasVoteId()) {
          bitField0_ |= 0x00000001;
          voteId_ = other.voteId_;
          onChanged();
        }
        if (other.hasPeopleNumber()) {
          setPeopleNumber(other.getPeopleNumber());
        }
        if (other.hasTimeLength()) {
          setTimeLength(other.getTimeLength());
        }
        if (listItemBuilder_ == null) {
          if (!other.listItem_.isEmpty()) {
            if (listItem_.isEmpty()) {
              listItem_ = other.listItem_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureListItemIsMutable();
              listItem_.addAll(other.listItem_);
            }
            onChanged();
          }
        } else {
          if (!other.listItem_.isEmpty()) {
            if (listItemBuilder_.isEmpty()) {
              listItemBuilder_.dispose();
              listItemBuilder_ = null;
              listItem_ = other.listItem_;
              bitField0_ = (bitField0_ & ~0x00000008);
              listItemBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getListItemFieldBuilder() : null;
            } else {
              listItemBuilder_.addAllMessages(other.listItem_);
            }
          }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasVoteId()) {
          
          return false;
        }
        if (!hasPeopleNumber()) {
          
          return false;
        }
        if (!hasTimeLength()) {
          
          return false;
        }
        for (int i = 0; i < getListItemCount(); i++) {
          if (!getListItem(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.OrdinaryVoteStart parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.OrdinaryVoteStart) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object voteId_ = "";
      /**
       * <code>required string voteId = 1;</code>
       */
      public boolean hasVoteId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public String getVoteId() {
        Object ref = voteId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          voteId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public ByteString
          getVoteIdBytes() {
        Object ref = voteId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          voteId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder clearVoteId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        voteId_ = getDefaultInstance().getVoteId();
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }

      /**
       * Builder default 0, with bit 0x2 clear until setPeopleNumber is called.
       */
      private int peopleNumber_ ;
      /**
       * <code>required int32 peopleNumber = 2;</code>
       */
      public boolean hasPeopleNumber() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 peopleNumber = 2;</code>
       */
      public int getPeopleNumber() {
        return peopleNumber_;
      }
      /**
       * <code>required int32 peopleNumber = 2;</code>
       */
      public Builder setPeopleNumber(int value) {
        // Sets the bit for any value, zero included, so an explicit 0 is written and satisfies the
        // required-field check.
        bitField0_ |= 0x00000002;
        peopleNumber_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 peopleNumber = 2;</code>
       */
      public Builder clearPeopleNumber() {
        // Clears the bit before zeroing the value; build then fails until peopleNumber is set
        // again.
        bitField0_ = (bitField0_ & ~0x00000002);
        peopleNumber_ = 0;
        onChanged();
        return this;
      }

      private int timeLength_ ;
      /**
       * <code>required int32 timeLength = 3;</code>
       */
      public boolean hasTimeLength() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int32 timeLength = 3;</code>
       */
      public int getTimeLength() {
        return timeLength_;
      }
      /**
       * <code>required int32 timeLength = 3;</code>
       */
      public Builder setTimeLength(int value) {
        // No unit or bound is applied; the value is stored and later written exactly as given.
        bitField0_ |= 0x00000004;
        timeLength_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 timeLength = 3;</code>
       */
      public Builder clearTimeLength() {
        bitField0_ = (bitField0_ & ~0x00000004);
        timeLength_ = 0;
        onChanged();
        return this;
      }

      private List<CommandVote.OrdinaryVoteItem> listItem_ =
        Collections.emptyList();
      /**
       * Same copy-on-write rule as in OrdinaryVoteSwitch, but tracked on bit 0x8.
       */
      private void ensureListItemIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          listItem_ = new ArrayList<CommandVote.OrdinaryVoteItem>(listItem_);
          bitField0_ |= 0x00000008;
         }
      }

      private RepeatedFieldBuilder<
          CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder> listItemBuilder_;

      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public List<CommandVote.OrdinaryVoteItem> getListItemList() {
        if (listItemBuilder_ == null) {
          return Collections.unmodifiableList(listItem_);
        } else {
          return listItemBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public int getListItemCount() {
        if (listItemBuilder_ == null) {
          return listItem_.size();
        } else {
          return listItemBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public CommandVote.OrdinaryVoteItem getListItem(int index) {
        if (listItemBuilder_ == null) {
          return listItem_.get(index);
        } else {
          return listItemBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder setListItem(
          int index, CommandVote.OrdinaryVoteItem value) {
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.set(index, value);
          onChanged();
        } else {
          listItemBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder setListItem(
          int index, CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.set(index, builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder addListItem(CommandVote.OrdinaryVoteItem value) {
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.add(value);
          onChanged();
        } else {
          listItemBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder addListItem(
          int index, CommandVote.OrdinaryVoteItem value) {
        if (listItemBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureListItemIsMutable();
          listItem_.add(index, value);
          onChanged();
        } else {
          listItemBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder addListItem(
          CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.add(builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder addListItem(
          int index, CommandVote.OrdinaryVoteItem.Builder builderForValue) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.add(index, builderForValue.build());
          onChanged();
        } else {
          listItemBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder addAllListItem(
          Iterable<? extends CommandVote.OrdinaryVoteItem> values) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          super.addAll(values, listItem_);
          onChanged();
        } else {
          listItemBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder clearListItem() {
        // Plain-list mode drops the reference and clears bit 0x8 rather than emptying a possibly
        // shared list.
        if (listItemBuilder_ == null) {
          listItem_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          listItemBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public Builder removeListItem(int index) {
        if (listItemBuilder_ == null) {
          ensureListItemIsMutable();
          listItem_.remove(index);
          onChanged();
        } else {
          listItemBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder getListItemBuilder(
          int index) {
        return getListItemFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public CommandVote.OrdinaryVoteItemOrBuilder getListItemOrBuilder(
          int index) {
        if (listItemBuilder_ == null) {
          return listItem_.get(index);  } else {
          return listItemBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public List<? extends CommandVote.OrdinaryVoteItemOrBuilder>
           getListItemOrBuilderList() {
        if (listItemBuilder_ != null) {
          return listItemBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(listItem_);
        }
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder addListItemBuilder() {
        return getListItemFieldBuilder().addBuilder(
            CommandVote.OrdinaryVoteItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public CommandVote.OrdinaryVoteItem.Builder addListItemBuilder(
          int index) {
        return getListItemFieldBuilder().addBuilder(
            index, CommandVote.OrdinaryVoteItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandVote.OrdinaryVoteItem listItem = 4;</code>
       */
      public List<CommandVote.OrdinaryVoteItem.Builder>
           getListItemBuilderList() {
        return getListItemFieldBuilder().getBuilderList();
      }
      /**
       * Passes bit 0x8 as the ownership flag; after this listItem_ stays null and every list
       * accessor goes through the field builder.
       */
      private RepeatedFieldBuilder<
          CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder>
          getListItemFieldBuilder() {
        if (listItemBuilder_ == null) {
          listItemBuilder_ = new RepeatedFieldBuilder<
              CommandVote.OrdinaryVoteItem, CommandVote.OrdinaryVoteItem.Builder, CommandVote.OrdinaryVoteItemOrBuilder>(
                  listItem_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          listItem_ = null;
        }
        return listItemBuilder_;
      }

    }

    static {
      // Default instance: no bits set, so it fails isInitialized on the missing voteId.
      defaultInstance = new OrdinaryVoteStart(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view for OrdinaryVoteStop, which carries only the required voteId.
   */
  public interface OrdinaryVoteStopOrBuilder
      extends MessageOrBuilder {
    boolean hasVoteId();

    String getVoteId();

    ByteString
        getVoteIdBytes();
  }

  /**
   * Protobuf type {@code CommandVote.OrdinaryVoteStop}
   */
  public static final class OrdinaryVoteStop extends GeneratedMessage
      implements OrdinaryVoteStopOrBuilder {
    private OrdinaryVoteStop(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private OrdinaryVoteStop(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final OrdinaryVoteStop defaultInstance;
    public static OrdinaryVoteStop getDefaultInstance() {
      return defaultInstance;
    }

    public OrdinaryVoteStop getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Only tag 10, field 1 length-delimited, is recognized; every other tag goes to unknownFields.
     */
    private OrdinaryVoteStop(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A second voteId in the same input replaces the first.
            case 10: {
              bitField0_ |= 0x00000001;
              voteId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteStop_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandVote.internal_static_CommandVote_OrdinaryVoteStop_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CommandVote.OrdinaryVoteStop.class, CommandVote.OrdinaryVoteStop.Builder.class);
    }

    public static Parser<OrdinaryVoteStop> PARSER =
        new AbstractParser<OrdinaryVoteStop>() {
      public OrdinaryVoteStop parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OrdinaryVoteStop(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OrdinaryVoteStop> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    public static final int VOTEID_FIELD_NUMBER = 1;
    private Object voteId_;
    /**
     * <code>required string voteId = 1;</code>
     */
    public boolean hasVoteId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public String getVoteId() {
      // Caches the decoded String only for valid UTF-8, as in the other message types, so invalid
      // bytes come back unchanged from getVoteIdBytes.
      Object ref = voteId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          voteId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string voteId = 1;</code>
     */
    public ByteString
        getVoteIdBytes() {
      Object ref = voteId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        voteId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      voteId_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Passes exactly when voteId was present; an empty voteId still passes.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasVoteId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getVoteIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: a 200-byte voteId costs 1 tag byte, a 2-byte length varint since 200 is over 127,
     * and 200 payload bytes, 203 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getVoteIdBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    public static CommandVote.OrdinaryVoteStop parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStop parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CommandVote.OrdinaryVoteStop parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CommandVote.OrdinaryVoteStop parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CommandVote.OrdinaryVoteStop prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandVote.OrdinaryVoteStop}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CommandVote.OrdinaryVoteStopOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStop_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStop_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CommandVote.OrdinaryVoteStop.class, CommandVote.OrdinaryVoteStop.Builder.class);
      }


      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (CommandVote.OrdinaryVoteStop.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets voteId to the empty string and clears bit 0x1; super.clear drops unknown fields.
       */
      public Builder clear() {
        super.clear();
        voteId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandVote.internal_static_CommandVote_OrdinaryVoteStop_descriptor;
      }

      public CommandVote.OrdinaryVoteStop getDefaultInstanceForType() {
        return CommandVote.OrdinaryVoteStop.getDefaultInstance();
      }

      public CommandVote.OrdinaryVoteStop build() {
        CommandVote.OrdinaryVoteStop result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies voteId in whatever form it is held; only bit 0x1 can carry over.
       */
      public CommandVote.OrdinaryVoteStop buildPartial() {
        CommandVote.OrdinaryVoteStop result = new CommandVote.OrdinaryVoteStop(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.voteId_ = voteId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof CommandVote.OrdinaryVoteStop) {
          return mergeFrom((CommandVote.OrdinaryVoteStop)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A set voteId on other replaces this one; the raw object is copied without decoding.
       */
      public Builder mergeFrom(CommandVote.OrdinaryVoteStop other) {
        if (other == CommandVote.OrdinaryVoteStop.getDefaultInstance()) return this;
        if (other.hasVoteId()) {
          bitField0_ |= 0x00000001;
          voteId_ = other.voteId_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasVoteId()) {
          
          return false;
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CommandVote.OrdinaryVoteStop parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CommandVote.OrdinaryVoteStop) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object voteId_ = "";
      /**
       * <code>required string voteId = 1;</code>
       */
      public boolean hasVoteId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public String getVoteId() {
        // Replaces stored bytes with their decoded String whether or not they were valid UTF-8.
        Object ref = voteId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          voteId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public ByteString
          getVoteIdBytes() {
        Object ref = voteId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          voteId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder clearVoteId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        voteId_ = getDefaultInstance().getVoteId();
        onChanged();
        return this;
      }
      /**
       * <code>required string voteId = 1;</code>
       */
      public Builder setVoteIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        voteId_ = value;
        onChanged();
        return this;
      }

    }

    static {
      // Default instance with voteId empty and its bit clear.
      defaultInstance = new OrdinaryVoteStop(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Descriptor and accessor table pairs for the six message types; all are assigned once by the
   * assigner in the static block below and read by the nested classes' getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_VoteCommand_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_VoteCommand_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_OrdinaryVoteCommand_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_OrdinaryVoteCommand_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_OrdinaryVoteItem_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_OrdinaryVoteItem_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_OrdinaryVoteSwitch_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_OrdinaryVoteSwitch_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_OrdinaryVoteStart_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_OrdinaryVoteStart_fieldAccessorTable;
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_CommandVote_OrdinaryVoteStop_descriptor;
  private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CommandVote_OrdinaryVoteStop_fieldAccessorTable;

  /**
   * Schema of the whole file; it is null until the static block's assigner has run.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set only inside the assigner; other code reaches it through getDescriptor.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema, split into string pieces that the library joins and parses; it has to
    // agree with the field numbers and wire types the parsing constructors above expect.
    String[] descriptorData = {
      "\n\022command_vote.proto\022\013CommandVote\"t\n\013Vot" +
      "eCommand\0220\n\005oType\030\001 \001(\0162!.CommandVote.Vo" +
      "teCommand.VoteType\022\017\n\007Context\030\002 \002(\f\"\"\n\010" +
      "VoteType\022\026\n\020OrdinaryVoteType\020\321\206\003\"\330\001\n\023Ord" +
      "inaryVoteCommand\022E\n\007optType\030\001 \001(\01624.Comma" +
      "ndVote.OrdinaryVoteCommand.OrdinaryVoteO" +
      "ptType\022\017\n\007Context\030\002 \002(\f\"i\n\023OrdinaryVoteO" +
      "ptType\022\033\n\025OrdinaryVoteOptSwitch\020\341\324\003\022\032\n\024Or" +
      "dinaryVoteOptStart\020\342\324\003\022\031\n\023OrdinaryVoteOp" +
      "tStop\020\343\324\003\"E\n\020OrdinaryVoteItem\022\016\n\006itemId" +
      "\030\001 \002(\t\022\017\n\007itemImg\030\002 \002(\t\022\020\n\010itemText\030\003 \002(" +
      "\t\"U\n\022OrdinaryVoteSwitch\022\016\n\006voteId\030\001 \002(\t\022" +
      "/\n\010listItem\030\002 \003(\0132\035.CommandVote.Ordinar" +
      "yVoteItem\"~\n\021OrdinaryVoteStart\022\016\n\006voteId" +
      "\030\001 \002(\t\022\024\n\014peopleNumber\030\002 \002(\005\022\022\n\ntimeLength" +
      "\030\003 \002(\005\022/\n\010listItem\030\004 \003(\0132\035.CommandVote.O" +
      "rdinaryVoteItem\"\"\n\020OrdinaryVoteStop\022\016\n\006v" +
      "oteId\030\001 \002(\tB\036\n\034com.fast.school.command_vote"
    };
    // Called by the library once the schema is parsed; it stores the root and looks up each
    // message type by its position in the schema.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new com.google.protobuf.Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              com.google.protobuf.Descriptors.FileDescriptor root) {
            descriptor = root;
            // Position 0 is paired with VoteCommand and positions 1 to 5 with the later classes in
            // the order they appear here; a wrong position would attach a class to the wrong
            // descriptor.
            internal_static_CommandVote_VoteCommand_descriptor =
              getDescriptor().getMessageTypes().get(0);
            // The strings are field names in camel case; the table finds getOType, hasOType,
            // setOType and the like from them by reflection, so renaming those methods without
            // updating these strings breaks reflective access.
            internal_static_CommandVote_VoteCommand_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_VoteCommand_descriptor,
                new String[] { "OType", "Context", });
            internal_static_CommandVote_OrdinaryVoteCommand_descriptor =
              getDescriptor().getMessageTypes().get(1);
            internal_static_CommandVote_OrdinaryVoteCommand_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_OrdinaryVoteCommand_descriptor,
                new String[] { "OptType", "Context", });
            internal_static_CommandVote_OrdinaryVoteItem_descriptor =
              getDescriptor().getMessageTypes().get(2);
            internal_static_CommandVote_OrdinaryVoteItem_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_OrdinaryVoteItem_descriptor,
                new String[] { "ItemId", "ItemImg", "ItemText", });
            internal_static_CommandVote_OrdinaryVoteSwitch_descriptor =
              getDescriptor().getMessageTypes().get(3);
            internal_static_CommandVote_OrdinaryVoteSwitch_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_OrdinaryVoteSwitch_descriptor,
                new String[] { "VoteId", "ListItem", });
            internal_static_CommandVote_OrdinaryVoteStart_descriptor =
              getDescriptor().getMessageTypes().get(4);
            internal_static_CommandVote_OrdinaryVoteStart_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_OrdinaryVoteStart_descriptor,
                new String[] { "VoteId", "PeopleNumber", "TimeLength", "ListItem", });
            internal_static_CommandVote_OrdinaryVoteStop_descriptor =
              getDescriptor().getMessageTypes().get(5);
            internal_static_CommandVote_OrdinaryVoteStop_fieldAccessorTable = new
              com.google.protobuf.GeneratedMessage.FieldAccessorTable(
                internal_static_CommandVote_OrdinaryVoteStop_descriptor,
                new String[] { "VoteId", });
            // Returning null tells the library that no extension registry has to be filled.
            return null;
          }
        };
    // The empty array means no other schema files are imported; this call parses descriptorData
    // and then runs the assigner.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }

}
