/*
 * Holds the protobuf message types for course commands: a CoursesCommand envelope that pairs an
 * operation code from CoursesOptType with a required opaque byte payload, and six further messages
 * for play, ranking (with nested entries), prompt, switch, start and stop. Each message parses
 * itself tag by tag from a CodedInputStream, tracks field presence in a private bit mask, and
 * writes back only present fields, followed by any unknown fields it kept. Built messages are not
 * changed after construction except for cached string forms; they are made through a paired
 * Builder, whose build() refuses a message that lacks a required field while buildPartial() does
 * not. Descriptors and reflection tables come from the static block at the end, which class
 * initialization runs before any getDescriptor call can read them.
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
 * Outer container for every message type, the enum and the schema fields below. Its static block
 * must run before any descriptor lookup, and Java guarantees that because the nested getDescriptor
 * methods read its static fields.
 */
public final class CommandCourses {
  /**
   * Private, so the holder is never instantiated; every member is static.
   */
  private CommandCourses() {}
  /**
   * Has an empty body, so passing in a registry leaves it unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Read-only accessors shared by CoursesCommand and its Builder, so reading code can accept
   * either a finished message or one still under construction. Each hasX reports presence from a
   * bit mask, and each getX returns the default when the field is absent.
   */
  public interface CoursesCommandOrBuilder
      extends MessageOrBuilder {

    // optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;
    /**
     * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
     */
    boolean hasOptType();
    /**
     * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
     */
    CoursesCommand.CoursesOptType getOptType();

    /**
     * <code>required bytes Context = 2;</code>
     */
    boolean hasContext();
    /**
     * <code>required bytes Context = 2;</code>
     */
    ByteString getContext();
  }
  /**
   * Protobuf type {@code CommandCourses.CoursesCommand}
   */
  public static final class CoursesCommand extends
      GeneratedMessage
      implements CoursesCommandOrBuilder {
    // Use CoursesCommand.newBuilder() to construct.
    private CoursesCommand(GeneratedMessage.Builder<?> builder) {
      // Reached from Builder.buildPartial; buildPartial copies the field values and presence bits
      // in after this constructor returns.
      super(builder);
      // Takes over the builder's kept unknown fields so that writeTo emits them again.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used once, for the default instance; the boolean only selects this overload. Field values
     * stay null until initFields runs in the static block at the end of this class.
     */
    private CoursesCommand(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Single shared empty instance; mergeFrom compares against it by identity to skip work.
     */
    private static final CoursesCommand defaultInstance;
    public static CoursesCommand getDefaultInstance() {
      return defaultInstance;
    }

    public CoursesCommand getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields whose tag this class does not handle, plus optType numbers it does not know, so
     * that re-serializing loses nothing that was read.
     */
    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parses by looping over tags until end of input or an end-group tag. Each recognized tag sets
     * its presence bit and value, and anything else goes to the unknown-field set. A field seen
     * twice keeps the last value read.
     */
    private CoursesCommand(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults go in first, so a field that never appears reads as CoursesOptPrompt or an empty
      // byte string.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Returns 0 once the input is exhausted, which the case 0 branch turns into a normal
          // finish.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Stores the field in unknownFields and returns true; it returns false on an
              // end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
            case 8: {
              int rawValue = input.readEnum();
              // valueOf returns null for any number outside 20001..20006.
              CoursesOptType value = CoursesOptType.valueOf(rawValue);
              if (value == null) {
                // An unknown number such as 20007 is kept as raw varint field 1 instead of being
                // dropped. hasOptType stays false, so getOptType reports the default, while
                // writeTo still emits the original number from the unknown fields.
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                optType_ = value;
              }
              break;
            }
            // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2.
            case 18: {
              bitField0_ |= 0x00000002;
              // The payload bytes are stored exactly as read; nothing here interprets them.
              context_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this half-built instance to the exception so that Builder.mergeFrom can keep
        // whatever was parsed before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are rewrapped, so callers see one exception type that still carries
        // the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even the partial message attached to an
        // exception has a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor stored by the outer class's static block; touching it forces that block
     * to run first.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_CoursesCommand_descriptor;
    }

    /**
     * Binds reflective accessors to this class and its Builder on first use; reflection-based
     * library calls such as getField go through this table.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_CoursesCommand_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              CoursesCommand.class, Builder.class);
    }

    /**
     * Every static parseFrom and parseDelimitedFrom below delegates here. parsePartialFrom only
     * runs the parsing constructor; the library's parseFrom then checks isInitialized and throws
     * InvalidProtocolBufferException when Context is missing.
     */
    public static Parser<CoursesCommand> PARSER =
        new AbstractParser<CoursesCommand>() {
      public CoursesCommand parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new CoursesCommand(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CoursesCommand> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 is set when optType was read or set, and 0x2 when Context was. writeTo
     * and getSerializedSize emit only the fields whose bit is set.
     */
    private int bitField0_;
    // optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;
    public static final int OPTTYPE_FIELD_NUMBER = 1;
    /**
     * Non-null once constructed, because initFields or a successful read always gives it a value.
     */
    private CoursesOptType optType_;
    /**
     * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
     */
    public boolean hasOptType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
     */
    public CoursesOptType getOptType() {
      // Returns CoursesOptPrompt when absent, so pair it with hasOptType to tell an explicit
      // Prompt apart from a missing field.
      return optType_;
    }

    // required bytes Context = 2;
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
      // Returns ByteString.EMPTY when absent; an explicitly set empty payload still counts as
      // present and passes isInitialized.
      return context_;
    }

    /**
     * Called only by the parsing constructor and the default instance; builders have their own
     * field initializers.
     */
    private void initFields() {
      optType_ = CoursesOptType.CoursesOptPrompt;
      context_ = ByteString.EMPTY;
    }
    /**
     * Three-state cache: -1 means not yet computed, 0 means false and 1 means true. Caching is
     * sound because a built message does not change.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Context is the only required field; optType may be missing.
      if (!hasContext()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size before writing, so later size queries return the cached value
      // at once.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes the wire number, not the ordinal, so CoursesOptRank goes out as 20005.
        output.writeEnum(1, optType_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, context_);
      }
      // Unknown fields, including any unrecognized optType numbers, follow the known ones.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; a real size is never negative.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Worked size: optType 20001 needs a 1-byte tag plus a 3-byte varint, because 20001 is
        // above 16383, so 4 bytes. A 5-byte Context adds tag 1 + length 1 + 5 = 7. The total is 11
        // with no unknown fields.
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

    /**
     * Fixed at 0; Java serialization passes through writeReplace below.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Delegates to the library's replacement object, so Java serialization carries the protobuf
      // encoding instead of these private fields.
      return super.writeReplace();
    }

    /**
     * Parse family: the overloads differ only in input source and in whether an extension registry
     * is passed. All route through PARSER and throw when Context is absent.
     */
    public static CoursesCommand parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CoursesCommand parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CoursesCommand parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static CoursesCommand parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static CoursesCommand parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CoursesCommand parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream. Returns null when the stream is already at its end.
     */
    public static CoursesCommand parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static CoursesCommand parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the current position to the end of the coded stream or an end-group tag, with no
     * length prefix.
     */
    public static CoursesCommand parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static CoursesCommand parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with nothing set; calling build() on it fails because Context is required.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields, plus its unknown fields, into a new builder.
     */
    public static Builder newBuilder(CoursesCommand prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Starting point for a modified copy; the original message stays as it is.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message sits inside another builder; the parent is told about
     * changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code CommandCourses.CoursesCommand}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements CoursesCommandOrBuilder {
      /**
       * The Builder keeps its own presence bits and field values and turns them into a
       * CoursesCommand in buildPartial; this static getDescriptor repeats the message's lookup.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_CoursesCommand_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_CoursesCommand_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                CoursesCommand.class, Builder.class);
      }

      /**
       * Reached through create(). It starts with optType at its default, Context empty and both
       * bits clear.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * With no message-typed fields there are no nested field builders to create, so the check
       * has an empty body.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields to their defaults and clears both presence bits; super.clear also drops
       * the kept unknown fields.
       */
      public Builder clear() {
        super.clear();
        optType_ = CoursesOptType.CoursesOptPrompt;
        bitField0_ = (bitField0_ & ~0x00000001);
        context_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through buildPartial, so the clone has the same present fields but its own bit
       * mask.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_CoursesCommand_descriptor;
      }

      public CoursesCommand getDefaultInstanceForType() {
        return CoursesCommand.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when Context was never set, for example on
       * newBuilder().setOptType(CoursesOptType.CoursesOptStart).build().
       */
      public CoursesCommand build() {
        CoursesCommand result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies values unconditionally and rebuilds the presence mask bit by bit. The builder and
       * the message use the same bit layout here: 0x1 for optType and 0x2 for Context.
       */
      public CoursesCommand buildPartial() {
        CoursesCommand result = new CoursesCommand(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied even when unset, so an absent optType arrives in the message as the default
        // CoursesOptPrompt.
        result.optType_ = optType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.context_ = context_;
        result.bitField0_ = to_bitField0_;
        // Lets the library reset its change tracking for this builder.
        onBuilt();
        return result;
      }

      /**
       * Input of the same type takes the typed path below; any other Message goes through the
       * library's reflective merge by descriptor.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof CoursesCommand) {
          return mergeFrom((CoursesCommand)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields of other overwrite ours, and absent ones leave ours alone. For example,
       * merging a message with only Context set keeps our optType.
       */
      public Builder mergeFrom(CoursesCommand other) {
        // Identity check against the shared default instance, which has nothing present, so
        // merging it changes nothing.
        if (other == CoursesCommand.getDefaultInstance()) return this;
        if (other.hasOptType()) {
          setOptType(other.getOptType());
        }
        if (other.hasContext()) {
          setContext(other.getContext());
        }
        // Unknown fields accumulate rather than replace each other.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, since the builder can still change between calls.
       */
      public final boolean isInitialized() {
        if (!hasContext()) {
          
          return false;
        }
        return true;
      }

      /**
       * On a parse failure the partial message is merged before the exception is rethrown, so this
       * builder keeps every field read before the error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        CoursesCommand parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (CoursesCommand) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, separate from the message's; buildPartial translates
       * them.
       */
      private int bitField0_;

      // optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;
      private CoursesOptType optType_ = CoursesOptType.CoursesOptPrompt;
      /**
       * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
       */
      public boolean hasOptType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
       */
      public CoursesOptType getOptType() {
        return optType_;
      }
      /**
       * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
       */
      public Builder setOptType(CoursesOptType value) {
        // A null value is rejected; use clearOptType to unset the field.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        optType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .CommandCourses.CoursesCommand.CoursesOptType optType = 1;</code>
       */
      public Builder clearOptType() {
        // Clears the bit and restores CoursesOptPrompt, so hasOptType turns false while getOptType
        // still returns a value.
        bitField0_ = (bitField0_ & ~0x00000001);
        optType_ = CoursesOptType.CoursesOptPrompt;
        onChanged();
        return this;
      }

      // required bytes Context = 2;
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
        // A null payload throws; an empty ByteString is accepted and counts as present.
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
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to the default instance's value, ByteString.EMPTY.
        context_ = getDefaultInstance().getContext();
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.CoursesCommand)
    }

    /**
     * Protobuf enum {@code CommandCourses.CoursesCommand.CoursesOptType}
     */
    public enum CoursesOptType
        implements ProtocolMessageEnum {
      /**
       * <code>CoursesOptPrompt = 20001;</code>
       */
      CoursesOptPrompt(0, 20001),
      /**
       * <code>CoursesOptSwitch = 20002;</code>
       */
      CoursesOptSwitch(1, 20002),
      /**
       * <code>CoursesOptStart = 20003;</code>
       */
      CoursesOptStart(2, 20003),
      /**
       * <code>CoursesOptStop = 20004;</code>
       */
      CoursesOptStop(3, 20004),
      /**
       * <code>CoursesOptRank = 20005;</code>
       */
      CoursesOptRank(4, 20005),
      /**
       * <code>CoursesOptPlay = 20006;</code>
       */
      CoursesOptPlay(5, 20006),
      /**
       * Each constant carries two numbers. Its position, 0 to 5, indexes the descriptor's value
       * list; its wire number, 20001 to 20006, is used on the wire and in valueOf(int).
       */
      ;

      /**
       * <code>CoursesOptPrompt = 20001;</code>
       */
      public static final int CoursesOptPrompt_VALUE = 20001;
      /**
       * <code>CoursesOptSwitch = 20002;</code>
       */
      public static final int CoursesOptSwitch_VALUE = 20002;
      /**
       * <code>CoursesOptStart = 20003;</code>
       */
      public static final int CoursesOptStart_VALUE = 20003;
      /**
       * <code>CoursesOptStop = 20004;</code>
       */
      public static final int CoursesOptStop_VALUE = 20004;
      /**
       * <code>CoursesOptRank = 20005;</code>
       */
      public static final int CoursesOptRank_VALUE = 20005;
      /**
       * <code>CoursesOptPlay = 20006;</code>
       */
      public static final int CoursesOptPlay_VALUE = 20006;


      /**
       * Returns the wire number, for example 20004 for CoursesOptStop, whose position is 3.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to a constant and returns null for any other number; the parsing
       * constructor uses that null to route the value to unknown fields.
       */
      public static CoursesOptType valueOf(int value) {
        switch (value) {
          case 20001: return CoursesOptPrompt;
          case 20002: return CoursesOptSwitch;
          case 20003: return CoursesOptStart;
          case 20004: return CoursesOptStop;
          case 20005: return CoursesOptRank;
          case 20006: return CoursesOptPlay;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant lookup to the library.
       */
      public static Internal.EnumLiteMap<CoursesOptType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Wraps valueOf(int), so lookups by number follow the same null-on-unknown rule.
       */
      private static Internal.EnumLiteMap<CoursesOptType>
          internalValueMap =
            new Internal.EnumLiteMap<CoursesOptType>() {
              public CoursesOptType findValueByNumber(int number) {
                return CoursesOptType.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Relies on the constant order matching the schema's value order, since index selects from
        // the descriptor's value list.
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The enum is the first enum type declared inside CoursesCommand's descriptor.
        return CoursesCommand.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once, because values() returns a new array on each call.
       */
      private static final CoursesOptType[] VALUES = values();

      public static CoursesOptType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // Rejects a value descriptor that belongs to any other enum type.
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // Position lookup: a descriptor with index 2 yields CoursesOptStart.
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private CoursesOptType(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:CommandCourses.CoursesCommand.CoursesOptType)
    }

    static {
      // Builds the shared default instance. The no-init constructor skips parsing, and initFields
      // then supplies the default values with no presence bits set.
      defaultInstance = new CoursesCommand(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.CoursesCommand)
  }

  /**
   * Read-only view over three required fields: TopicId, as text or as raw bytes, childIndex and
   * duration.
   */
  public interface MessageCoursesPlayOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString getTopicIdBytes();

    // required int32 childIndex = 2;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    boolean hasChildIndex();
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    int getChildIndex();

    // required int32 duration = 3;
    /**
     * <code>required int32 duration = 3;</code>
     */
    boolean hasDuration();
    /**
     * <code>required int32 duration = 3;</code>
     */
    int getDuration();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesPlay}
   */
  public static final class MessageCoursesPlay extends
      GeneratedMessage
      implements MessageCoursesPlayOrBuilder {
    // Use MessageCoursesPlay.newBuilder() to construct.
    private MessageCoursesPlay(GeneratedMessage.Builder<?> builder) {
      // Builder path; buildPartial copies the fields in afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Default-instance constructor; its values come from initFields in the static block below.
     */
    private MessageCoursesPlay(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesPlay defaultInstance;
    public static MessageCoursesPlay getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesPlay getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same tag loop as CoursesCommand: recognized tags set a presence bit and a value, and
     * everything else is kept as unknown fields. A repeated tag keeps its last value.
     */
    private MessageCoursesPlay(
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
            // Tag 10 is field 1 length-delimited: 1 << 3 | 2.
            case 10: {
              bitField0_ |= 0x00000001;
              // Stored as raw bytes; decoding to a String waits until getTopicId is called.
              topicId_ = input.readBytes();
              break;
            }
            // Tag 16 is field 2 as a varint: 2 << 3 | 0.
            case 16: {
              bitField0_ |= 0x00000002;
              // readInt32 keeps the low 32 bits of the varint; negative values arrive as 10-byte
              // varints.
              childIndex_ = input.readInt32();
              break;
            }
            // Tag 24 is field 3 as a varint: 3 << 3 | 0.
            case 24: {
              bitField0_ |= 0x00000004;
              duration_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message rides on the exception so that Builder.mergeFrom can keep it.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Built even when parsing failed part way through.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesPlay_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesPlay_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesPlay.class, Builder.class);
    }

    /**
     * Shared parser for this type; its parseFrom checks that TopicId, childIndex and duration are
     * all present before returning.
     */
    public static Parser<MessageCoursesPlay> PARSER =
        new AbstractParser<MessageCoursesPlay>() {
      public MessageCoursesPlay parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesPlay(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesPlay> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 TopicId, 0x2 childIndex, 0x4 duration.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters convert between the forms and cache
     * the result in place.
     */
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      // Returns the String form, decoding UTF-8 on demand.
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes stay as
        // bytes, so writeTo emits them unchanged, and each call decodes them again with
        // replacement characters.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      // Encodes to UTF-8 and caches the bytes, so a field first read as a String and then
      // serialized switches its stored form.
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 childIndex = 2;
    public static final int CHILDINDEX_FIELD_NUMBER = 2;
    private int childIndex_;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public boolean hasChildIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public int getChildIndex() {
      // Returns 0 when absent; hasChildIndex tells that apart from an explicit 0.
      return childIndex_;
    }

    // required int32 duration = 3;
    public static final int DURATION_FIELD_NUMBER = 3;
    private int duration_;
    /**
     * <code>required int32 duration = 3;</code>
     */
    public boolean hasDuration() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required int32 duration = 3;</code>
     */
    public int getDuration() {
      return duration_;
    }

    /**
     * Default values: an empty string and two zeros, with no presence bits set.
     */
    private void initFields() {
      topicId_ = "";
      childIndex_ = 0;
      duration_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // All three fields are required; the first missing one caches 0 and returns false.
      if (!hasTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasChildIndex()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDuration()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Uses the byte form, converting and caching it if the field currently holds a String.
        output.writeBytes(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, childIndex_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, duration_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Worked size: TopicId "t1" takes 1 + 1 + 2 = 4 bytes, childIndex 3 takes 2 bytes and
        // duration 60 takes 2 bytes, 8 in total. A negative duration such as -1 costs 1 + 10 = 11
        // bytes instead.
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, childIndex_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, duration_);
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
     * Each parse overload goes through PARSER and fails if any of the three required fields is
     * absent, for example on bytes that hold only TopicId and childIndex.
     */
    public static MessageCoursesPlay parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesPlay parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesPlay parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesPlay parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesPlay parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesPlay parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed variant; returns null at a clean end of stream.
     */
    public static MessageCoursesPlay parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesPlay parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesPlay parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesPlay parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder; build() needs setTopicId or setTopicIdBytes, setChildIndex and setDuration
     * first.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesPlay prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesPlay}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesPlayOrBuilder {
      /**
       * This Builder holds TopicId, childIndex and duration with their own presence bits until
       * buildPartial copies them into a message.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPlay_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPlay_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesPlay.class, Builder.class);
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
       * No message-typed fields, so there is nothing to create.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets the values and clears bits 0x1, 0x2 and 0x4; super.clear drops the unknown fields.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        childIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        duration_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through buildPartial into a new builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPlay_descriptor;
      }

      public MessageCoursesPlay getDefaultInstanceForType() {
        return MessageCoursesPlay.getDefaultInstance();
      }

      /**
       * Throws when any required field is unset; setting childIndex or duration to 0 still counts
       * as set.
       */
      public MessageCoursesPlay build() {
        MessageCoursesPlay result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Builder and message share the bit layout 0x1, 0x2, 0x4. Each bit is copied only when set,
       * and the values are always copied.
       */
      public MessageCoursesPlay buildPartial() {
        MessageCoursesPlay result = new MessageCoursesPlay(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The String or ByteString reference is shared without copying; both types are immutable.
        result.topicId_ = topicId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.childIndex_ = childIndex_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.duration_ = duration_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesPlay) {
          return mergeFrom((MessageCoursesPlay)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies TopicId's stored reference directly, without decoding it, while the int fields go
       * through their setters. Present fields overwrite ours, and absent ones are left as they
       * are.
       */
      public Builder mergeFrom(MessageCoursesPlay other) {
        // Merging the shared default instance is skipped by identity.
        if (other == MessageCoursesPlay.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        if (other.hasChildIndex()) {
          setChildIndex(other.getChildIndex());
        }
        if (other.hasDuration()) {
          setDuration(other.getDuration());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on every call, because the builder can change.
       */
      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        if (!hasChildIndex()) {
          
          return false;
        }
        if (!hasDuration()) {
          
          return false;
        }
        return true;
      }

      /**
       * Keeps the partially parsed fields before rethrowing a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesPlay parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesPlay) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's presence bits, in the same layout as the message's.
       */
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        // Unlike the message getter, this caches the decoded String even when the bytes are not
        // valid UTF-8, so a later getTopicIdBytes re-encodes the replaced characters instead of
        // returning the original bytes.
        Object ref = topicId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        // Converts to bytes and caches that form.
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        // A null value throws; an empty string is accepted and counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's TopicId, the empty string, and clears the bit.
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        // Stores the bytes as given, with no UTF-8 check here; decoding happens only when
        // getTopicId is called.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // required int32 childIndex = 2;
      private int childIndex_ ;
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public boolean hasChildIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public int getChildIndex() {
        return childIndex_;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder setChildIndex(int value) {
        // Any int is accepted and marks the field present, so an explicit 0 satisfies the required
        // check while an unset field does not.
        bitField0_ |= 0x00000002;
        childIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder clearChildIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        childIndex_ = 0;
        onChanged();
        return this;
      }

      // required int32 duration = 3;
      private int duration_ ;
      /**
       * <code>required int32 duration = 3;</code>
       */
      public boolean hasDuration() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required int32 duration = 3;</code>
       */
      public int getDuration() {
        return duration_;
      }
      /**
       * <code>required int32 duration = 3;</code>
       */
      public Builder setDuration(int value) {
        // No range check: negative durations are accepted and encode as 10-byte varints.
        bitField0_ |= 0x00000004;
        duration_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 duration = 3;</code>
       */
      public Builder clearDuration() {
        // Clears the bit and zeroes the value, so build() fails until duration is set again.
        bitField0_ = (bitField0_ & ~0x00000004);
        duration_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesPlay)
    }

    static {
      // Default instance with an empty TopicId and zeroed ints, none marked present.
      defaultInstance = new MessageCoursesPlay(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesPlay)
  }

  /**
   * Read-only view of a ranking: a required TopicId, a repeated list of RankingItem entries and an
   * optional blRank9 flag.
   */
  public interface MessageCoursesRankingOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString
        getTopicIdBytes();

    // repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    List<MessageCoursesRanking.RankingItem> 
        getRankListList();
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    MessageCoursesRanking.RankingItem getRankList(int index);
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    int getRankListCount();
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    List<? extends MessageCoursesRanking.RankingItemOrBuilder> 
        getRankListOrBuilderList();
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    MessageCoursesRanking.RankingItemOrBuilder getRankListOrBuilder(
        int index);

    // optional bool blRank9 = 3;
    /**
     * <code>optional bool blRank9 = 3;</code>
     */
    boolean hasBlRank9();
    /**
     * <code>optional bool blRank9 = 3;</code>
     */
    boolean getBlRank9();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesRanking}
   */
  public static final class MessageCoursesRanking extends
      GeneratedMessage
      implements MessageCoursesRankingOrBuilder {
    // Use MessageCoursesRanking.newBuilder() to construct.
    private MessageCoursesRanking(GeneratedMessage.Builder<?> builder) {
      // Builder path; buildPartial sets rankList_ and the other fields afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Default-instance constructor; initFields in the static block gives it an empty list.
     */
    private MessageCoursesRanking(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesRanking defaultInstance;
    public static MessageCoursesRanking getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesRanking getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Entries with tag 18 accumulate into a list in arrival order, while the other recognized tags
     * overwrite their single value.
     */
    private MessageCoursesRanking(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local flag: bit 0x2 records whether rankList_ has been replaced by a fresh ArrayList
      // during this parse, so only the first entry allocates and the finally block knows whether
      // to wrap the list.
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
            // Tag 10 is field 1 length-delimited, stored as raw bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              topicId_ = input.readBytes();
              break;
            }
            // Tag 18 is field 2 length-delimited (2 << 3 | 2); one record arrives per entry.
            case 18: {
              // initFields left the shared empty list, which cannot be added to, so the first
              // entry swaps in an ArrayList.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                rankList_ = new ArrayList<MessageCoursesRanking.RankingItem>();
                mutable_bitField0_ |= 0x00000002;
              }
              // readMessage reads the length prefix and parses that slice with RankingItem's
              // parser. An entry's required fields are not checked here but in this message's
              // isInitialized.
              rankList_.add(input.readMessage(MessageCoursesRanking.RankingItem.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 as a varint (3 << 3 | 0). The message keeps its presence in bit
            // 0x2, because the list has no presence bit.
            case 24: {
              bitField0_ |= 0x00000002;
              blRank9_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially filled ranking rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Wraps the list read-only only if one was allocated, so the finished or partial message
        // hands out an unmodifiable list; otherwise it keeps the shared empty list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          rankList_ = Collections.unmodifiableList(rankList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Looks up the ranking descriptor set by the outer static block.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesRanking.class, Builder.class);
    }

    /**
     * Shared parser; its parseFrom also rejects a ranking whose TopicId is missing or whose
     * entries lack studentName or studentHead.
     */
    public static Parser<MessageCoursesRanking> PARSER =
        new AbstractParser<MessageCoursesRanking>() {
      public MessageCoursesRanking parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesRanking(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesRanking> getParserForType() {
      return PARSER;
    }

    /**
     * Read-only view of one ranking entry: required studentName and studentHead, optional
     * studentUid and studentScore.
     */
    public interface RankingItemOrBuilder
        extends MessageOrBuilder {

      // required string studentName = 1;
      /**
       * <code>required string studentName = 1;</code>
       */
      boolean hasStudentName();
      /**
       * <code>required string studentName = 1;</code>
       */
      String getStudentName();
      /**
       * <code>required string studentName = 1;</code>
       */
      ByteString
          getStudentNameBytes();

      // required string studentHead = 2;
      /**
       * <code>required string studentHead = 2;</code>
       */
      boolean hasStudentHead();
      /**
       * <code>required string studentHead = 2;</code>
       */
      String getStudentHead();
      /**
       * <code>required string studentHead = 2;</code>
       */
      ByteString
          getStudentHeadBytes();

      // optional string studentUid = 3;
      /**
       * <code>optional string studentUid = 3;</code>
       */
      boolean hasStudentUid();
      /**
       * <code>optional string studentUid = 3;</code>
       */
      String getStudentUid();
      /**
       * <code>optional string studentUid = 3;</code>
       */
      ByteString
          getStudentUidBytes();

      // optional int32 studentScore = 4;
      /**
       * <code>optional int32 studentScore = 4;</code>
       */
      boolean hasStudentScore();
      /**
       * <code>optional int32 studentScore = 4;</code>
       */
      int getStudentScore();
    }
    /**
     * Protobuf type {@code CommandCourses.MessageCoursesRanking.RankingItem}
     */
    public static final class RankingItem extends
        GeneratedMessage
        implements RankingItemOrBuilder {
      // Use RankingItem.newBuilder() to construct.
      private RankingItem(GeneratedMessage.Builder<?> builder) {
        // Builder path for one entry.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Default-entry constructor; initFields in the static block fills in empty strings and a
       * zero score.
       */
      private RankingItem(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final RankingItem defaultInstance;
      public static RankingItem getDefaultInstance() {
        return defaultInstance;
      }

      public RankingItem getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Tag loop for one entry. When it is called through readMessage, the input is limited to the
       * entry's length, so the end of that slice reads as tag 0 and stops the loop.
       */
      private RankingItem(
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
              // Tag 10 is field 1 length-delimited, the name bytes.
              case 10: {
                bitField0_ |= 0x00000001;
                studentName_ = input.readBytes();
                break;
              }
              // Tag 18 is field 2 length-delimited: 2 << 3 | 2.
              case 18: {
                bitField0_ |= 0x00000002;
                studentHead_ = input.readBytes();
                break;
              }
              // Tag 26 is field 3 length-delimited: 3 << 3 | 2.
              case 26: {
                bitField0_ |= 0x00000004;
                studentUid_ = input.readBytes();
                break;
              }
              // Tag 32 is field 4 as a varint: 4 << 3 | 0.
              case 32: {
                bitField0_ |= 0x00000008;
                studentScore_ = input.readInt32();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Built on success and on failure, so a partial entry is consistent.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_RankingItem_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RankingItem.class, Builder.class);
      }

      /**
       * Parser used both by the static parse methods and by the ranking's readMessage for each
       * entry.
       */
      public static Parser<RankingItem> PARSER =
          new AbstractParser<RankingItem>() {
        public RankingItem parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new RankingItem(input, extensionRegistry);
        }
      };

      @Override
      public Parser<RankingItem> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 studentName, 0x2 studentHead, 0x4 studentUid, 0x8 studentScore.
       */
      private int bitField0_;
      // required string studentName = 1;
      public static final int STUDENTNAME_FIELD_NUMBER = 1;
      /**
       * String or ByteString, converted lazily by the two getters below.
       */
      private Object studentName_;
      /**
       * <code>required string studentName = 1;</code>
       */
      public boolean hasStudentName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string studentName = 1;</code>
       */
      public String getStudentName() {
        Object ref = studentName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          // Keeps invalid UTF-8 as bytes so the original encoding is written back unchanged.
          if (bs.isValidUtf8()) {
            studentName_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string studentName = 1;</code>
       */
      public ByteString
          getStudentNameBytes() {
        // Caches the UTF-8 bytes in place of the String.
        Object ref = studentName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          studentName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      // required string studentHead = 2;
      public static final int STUDENTHEAD_FIELD_NUMBER = 2;
      private Object studentHead_;
      /**
       * <code>required string studentHead = 2;</code>
       */
      public boolean hasStudentHead() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string studentHead = 2;</code>
       */
      public String getStudentHead() {
        Object ref = studentHead_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          // Same lazy rule as studentName: only valid UTF-8 replaces the stored bytes.
          if (bs.isValidUtf8()) {
            studentHead_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string studentHead = 2;</code>
       */
      public ByteString
          getStudentHeadBytes() {
        Object ref = studentHead_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          studentHead_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      // optional string studentUid = 3;
      public static final int STUDENTUID_FIELD_NUMBER = 3;
      private Object studentUid_;
      /**
       * <code>optional string studentUid = 3;</code>
       */
      public boolean hasStudentUid() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string studentUid = 3;</code>
       */
      public String getStudentUid() {
        Object ref = studentUid_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          // Same lazy rule; an absent uid decodes to the empty string.
          if (bs.isValidUtf8()) {
            studentUid_ = s;
          }
          return s;
        }
      }
      /**
       * <code>optional string studentUid = 3;</code>
       */
      public ByteString
          getStudentUidBytes() {
        Object ref = studentUid_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          studentUid_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      // optional int32 studentScore = 4;
      public static final int STUDENTSCORE_FIELD_NUMBER = 4;
      private int studentScore_;
      /**
       * <code>optional int32 studentScore = 4;</code>
       */
      public boolean hasStudentScore() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 studentScore = 4;</code>
       */
      public int getStudentScore() {
        // Returns 0 when absent; hasStudentScore tells an explicit zero apart.
        return studentScore_;
      }

      /**
       * The three strings default to empty and the score to 0.
       */
      private void initFields() {
        studentName_ = "";
        studentHead_ = "";
        studentUid_ = "";
        studentScore_ = 0;
      }
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        // Only studentName and studentHead are required; an entry with neither uid nor score is
        // still complete.
        if (!hasStudentName()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasStudentHead()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fills the size cache, which the enclosing ranking also relies on for the length prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Fields are written in number order 1 to 4, each only when its bit is set.
          output.writeBytes(1, getStudentNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getStudentHeadBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBytes(3, getStudentUidBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeInt32(4, studentScore_);
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Worked size: a 3-byte studentName costs 1 + 1 + 3 = 5, a 10-byte studentHead costs 12,
          // and studentScore 95 costs 2 because 95 fits in one varint byte; with no uid the total
          // is 19. The enclosing list adds a tag byte and a length byte per entry.
          size += CodedOutputStream
            .computeBytesSize(1, getStudentNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeBytesSize(2, getStudentHeadBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
            .computeBytesSize(3, getStudentUidBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
            .computeInt32Size(4, studentScore_);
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
       * Parse family for a standalone entry; each overload fails if studentName or studentHead is
       * missing.
       */
      public static RankingItem parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static RankingItem parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static RankingItem parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static RankingItem parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static RankingItem parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static RankingItem parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      public static RankingItem parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static RankingItem parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static RankingItem parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static RankingItem parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Empty entry builder; build() needs studentName and studentHead first.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(RankingItem prototype) {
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
       * Protobuf type {@code CommandCourses.MessageCoursesRanking.RankingItem}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
         implements RankingItemOrBuilder {
        /**
         * This Builder holds the four entry fields with presence bits 0x1 to 0x8 until
         * buildPartial copies them.
         */
        public static final Descriptors.Descriptor
            getDescriptor() {
          return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_RankingItem_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  RankingItem.class, Builder.class);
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
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets all four fields and clears bits 0x1, 0x2, 0x4 and 0x8.
         */
        public Builder clear() {
          super.clear();
          studentName_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          studentHead_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          studentUid_ = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          studentScore_ = 0;
          bitField0_ = (bitField0_ & ~0x00000008);
          return this;
        }

        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor;
        }

        public RankingItem getDefaultInstanceForType() {
          return RankingItem.getDefaultInstance();
        }

        /**
         * Throws when studentName or studentHead is unset.
         */
        public RankingItem build() {
          RankingItem result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Same bit layout in builder and message; each bit is copied only when set.
         */
        public RankingItem buildPartial() {
          RankingItem result = new RankingItem(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.studentName_ = studentName_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.studentHead_ = studentHead_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.studentUid_ = studentUid_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.studentScore_ = studentScore_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof RankingItem) {
            return mergeFrom((RankingItem)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Copies stored string references without decoding them, and the score through its setter.
         * Present fields overwrite ours.
         */
        public Builder mergeFrom(RankingItem other) {
          if (other == RankingItem.getDefaultInstance()) return this;
          if (other.hasStudentName()) {
            bitField0_ |= 0x00000001;
            studentName_ = other.studentName_;
            onChanged();
          }
          if (other.hasStudentHead()) {
            bitField0_ |= 0x00000002;
            studentHead_ = other.studentHead_;
            onChanged();
          }
          if (other.hasStudentUid()) {
            bitField0_ |= 0x00000004;
            studentUid_ = other.studentUid_;
            onChanged();
          }
          if (other.hasStudentScore()) {
            setStudentScore(other.getStudentScore());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Recomputed on each call, checking only the two required names.
         */
        public final boolean isInitialized() {
          if (!hasStudentName()) {
            
            return false;
          }
          if (!hasStudentHead()) {
            
            return false;
          }
          return true;
        }

        /**
         * Keeps the partially parsed entry before rethrowing.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          RankingItem parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RankingItem) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * The builder's presence bits, in the message's layout.
         */
        private int bitField0_;

        // required string studentName = 1;
        private Object studentName_ = "";
        /**
         * <code>required string studentName = 1;</code>
         */
        public boolean hasStudentName() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string studentName = 1;</code>
         */
        public String getStudentName() {
          // Caches the decoded String even for invalid UTF-8, unlike the message getter.
          Object ref = studentName_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            studentName_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>required string studentName = 1;</code>
         */
        public ByteString
            getStudentNameBytes() {
          Object ref = studentName_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            studentName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>required string studentName = 1;</code>
         */
        public Builder setStudentName(
            String value) {
          // A null name throws; an empty string counts as present.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          studentName_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required string studentName = 1;</code>
         */
        public Builder clearStudentName() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Restores the default empty name and clears bit 0x1, making the builder incomplete
          // again.
          studentName_ = getDefaultInstance().getStudentName();
          onChanged();
          return this;
        }
        /**
         * <code>required string studentName = 1;</code>
         */
        public Builder setStudentNameBytes(
            ByteString value) {
          // Stores the bytes with no UTF-8 check.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          studentName_ = value;
          onChanged();
          return this;
        }

        // required string studentHead = 2;
        private Object studentHead_ = "";
        /**
         * <code>required string studentHead = 2;</code>
         */
        public boolean hasStudentHead() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required string studentHead = 2;</code>
         */
        public String getStudentHead() {
          Object ref = studentHead_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            studentHead_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>required string studentHead = 2;</code>
         */
        public ByteString
            getStudentHeadBytes() {
          Object ref = studentHead_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            studentHead_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>required string studentHead = 2;</code>
         */
        public Builder setStudentHead(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          studentHead_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required string studentHead = 2;</code>
         */
        public Builder clearStudentHead() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // Restores the default empty head value and clears bit 0x2.
          studentHead_ = getDefaultInstance().getStudentHead();
          onChanged();
          return this;
        }
        /**
         * <code>required string studentHead = 2;</code>
         */
        public Builder setStudentHeadBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          studentHead_ = value;
          onChanged();
          return this;
        }

        // optional string studentUid = 3;
        private Object studentUid_ = "";
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public boolean hasStudentUid() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public String getStudentUid() {
          Object ref = studentUid_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            studentUid_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public ByteString
            getStudentUidBytes() {
          Object ref = studentUid_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            studentUid_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public Builder setStudentUid(
            String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  // Sets the optional uid and bit 0x4; a null value throws.
  bitField0_ |= 0x00000004;
          studentUid_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public Builder clearStudentUid() {
          bitField0_ = (bitField0_ & ~0x00000004);
          studentUid_ = getDefaultInstance().getStudentUid();
          onChanged();
          return this;
        }
        /**
         * <code>optional string studentUid = 3;</code>
         */
        public Builder setStudentUidBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
          studentUid_ = value;
          onChanged();
          return this;
        }

        // optional int32 studentScore = 4;
        private int studentScore_ ;
        /**
         * <code>optional int32 studentScore = 4;</code>
         */
        public boolean hasStudentScore() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional int32 studentScore = 4;</code>
         */
        public int getStudentScore() {
          return studentScore_;
        }
        /**
         * <code>optional int32 studentScore = 4;</code>
         */
        public Builder setStudentScore(int value) {
          // Any int is accepted, including negatives, which encode as 10-byte varints.
          bitField0_ |= 0x00000008;
          studentScore_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>optional int32 studentScore = 4;</code>
         */
        public Builder clearStudentScore() {
          // Clears bit 0x8, so the score is no longer written.
          bitField0_ = (bitField0_ & ~0x00000008);
          studentScore_ = 0;
          onChanged();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesRanking.RankingItem)
      }

      static {
        // Default entry with empty strings and score 0, none marked present.
        defaultInstance = new RankingItem(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesRanking.RankingItem)
    }

    /**
     * Message presence bits: 0x1 TopicId and 0x2 blRank9. The builder uses 0x4 for blRank9 and 0x2
     * for list ownership, and buildPartial translates between them.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted lazily like the other TopicId fields.
     */
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes with the decoded String.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;
    public static final int RANKLIST_FIELD_NUMBER = 2;
    /**
     * Either the shared empty list or a list wrapped read-only during parsing or by buildPartial.
     */
    private List<MessageCoursesRanking.RankingItem> rankList_;
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    public List<MessageCoursesRanking.RankingItem> getRankListList() {
      // Returns the stored list directly, with no copy.
      return rankList_;
    }
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    public List<? extends MessageCoursesRanking.RankingItemOrBuilder> 
        getRankListOrBuilderList() {
      // Returns the same list object, typed as the read-only interface.
      return rankList_;
    }
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    public int getRankListCount() {
      // 0 for the shared empty list.
      return rankList_.size();
    }
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    public MessageCoursesRanking.RankingItem getRankList(int index) {
      // An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
      return rankList_.get(index);
    }
    /**
     * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
     */
    public MessageCoursesRanking.RankingItemOrBuilder getRankListOrBuilder(
        int index) {
      return rankList_.get(index);
    }

    // optional bool blRank9 = 3;
    public static final int BLRANK9_FIELD_NUMBER = 3;
    private boolean blRank9_;
    /**
     * <code>optional bool blRank9 = 3;</code>
     */
    public boolean hasBlRank9() {
      // Bit 0x2 in the message's mask, not 0x4 as in the builder.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional bool blRank9 = 3;</code>
     */
    public boolean getBlRank9() {
      // false when absent; hasBlRank9 tells that apart from an explicit false.
      return blRank9_;
    }

    private void initFields() {
      topicId_ = "";
      // Starts with the shared empty list, which parsing replaces on the first entry.
      rankList_ = Collections.emptyList();
      blRank9_ = false;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // TopicId is the only required top-level field.
      if (!hasTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each entry must itself be complete. For example, a ranking of three entries where the
      // second lacks studentHead fails, and 0 is cached.
      for (int i = 0; i < getRankListCount(); i++) {
        if (!getRankList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the size first also fills each entry's size cache, which writeMessage reads for
      // that entry's length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTopicIdBytes());
      }
      // Entries go out in list order, each as its own field-2 record, and parsing appends them
      // back in the same order.
      for (int i = 0; i < rankList_.size(); i++) {
        output.writeMessage(2, rankList_.get(i));
      }
      // The flag is written only when present, even if its value is false.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBool(3, blRank9_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // TopicId uses its byte form, converting and caching it if needed.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
      }
      // Each entry costs its tag byte plus a varint length plus its own size: an entry of 19 bytes
      // adds 1 + 1 + 19 = 21.
      for (int i = 0; i < rankList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, rankList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A present flag costs 2 bytes: the tag and a one-byte varint.
        size += CodedOutputStream
          .computeBoolSize(3, blRank9_);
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
     * Parse family; each overload checks TopicId and every entry's required names.
     */
    public static MessageCoursesRanking parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesRanking parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesRanking parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesRanking parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesRanking parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesRanking parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MessageCoursesRanking parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesRanking parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesRanking parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesRanking parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder with an empty list; build() needs setTopicId first.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesRanking prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesRanking}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesRankingOrBuilder {
      /**
       * This builder keeps entries either in a plain list, rankList_, or, once a builder-returning
       * accessor is used, in a RepeatedFieldBuilder, rankListBuilder_. Only one is live at a time,
       * and every list method checks rankListBuilder_ to pick the path.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesRanking.class, Builder.class);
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
       * When the library flag asks for it, this builder creates the repeated-field builder up
       * front.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getRankListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * In list mode it resets to the shared empty list and clears the ownership bit; in builder
       * mode it empties the nested builder. blRank9's builder bit is 0x4.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (rankListBuilder_ == null) {
          rankList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          rankListBuilder_.clear();
        }
        blRank9_ = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through buildPartial, so the clone shares the frozen entry list until either side
       * changes it.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesRanking_descriptor;
      }

      public MessageCoursesRanking getDefaultInstanceForType() {
        return MessageCoursesRanking.getDefaultInstance();
      }

      /**
       * Throws when TopicId is unset or any entry lacks a required name.
       */
      public MessageCoursesRanking build() {
        MessageCoursesRanking result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Assembles the message: TopicId's bit is copied as it is, the list is frozen or built from
       * nested builders, and blRank9's builder bit 0x4 moves to message bit 0x2.
       */
      public MessageCoursesRanking buildPartial() {
        MessageCoursesRanking result = new MessageCoursesRanking(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.topicId_ = topicId_;
        if (rankListBuilder_ == null) {
          // If the builder owns a mutable list, it is wrapped read-only and ownership is given up.
          // The message and the builder then share one list, and the next builder change copies it
          // first through ensureRankListIsMutable.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            rankList_ = Collections.unmodifiableList(rankList_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.rankList_ = rankList_;
        } else {
          // Builder mode: builds each nested entry builder into a list of messages.
          result.rankList_ = rankListBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          // For example, builder mask 0x5 (TopicId and blRank9) becomes message mask 0x3.
          to_bitField0_ |= 0x00000002;
        }
        result.blRank9_ = blRank9_;
        result.bitField0_ = to_bitField0_;
        // Lets the library reset its change tracking.
        onBuilt();
        return result;
      }

      /**
       * Non-ranking messages go through the library's reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesRanking) {
          return mergeFrom((MessageCoursesRanking)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present TopicId and blRank9 overwrite ours; other's entries are appended after ours rather
       * than replacing them.
       */
      public Builder mergeFrom(MessageCoursesRanking other) {
        if (other == MessageCoursesRanking.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        if (rankListBuilder_ == null) {
          if (!other.rankList_.isEmpty()) {
            // Our list is empty, so other's read-only list is reused without copying and marked as
            // not owned; the first later change copies it.
            if (rankList_.isEmpty()) {
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              // Otherwise our list is made mutable and other's entries are appended after ours.
              ensureRankListIsMutable();
              rankList_.addAll(other.rankList_);
            }
            onChanged();
          }
        } else {
          if (!other.rankList_.isEmpty()) {
            // An empty nested builder is discarded so other's list can be shared directly; it is
            // created again only if the library flag forces field builders.
            if (rankListBuilder_.isEmpty()) {
              rankListBuilder_.dispose();
              rankListBuilder_ = null;
              rankList_ = other.rankList_;
              bitField0_ = (bitField0_ & ~0x00000002);
              rankListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getRankListFieldBuilder() : null;
            } else {
              // Appends other's entries to the nested builder after the existing ones.
              rankListBuilder_.addAllMessages(other.rankList_);
            }
          }
        }
        // Copies the flag through its setter, which sets builder bit 0x4.
        if (other.hasBlRank9()) {
          setBlRank9(other.getBlRank9());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks TopicId, then each entry; in builder mode getRankList builds each nested entry to
       * test it.
       */
      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        for (int i = 0; i < getRankListCount(); i++) {
          if (!getRankList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Keeps whatever entries and fields were parsed before an error, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesRanking parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesRanking) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 TopicId; 0x2 means rankList_ is a private mutable ArrayList; 0x4
       * blRank9.
       */
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        Object ref = topicId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;
      private List<MessageCoursesRanking.RankingItem> rankList_ =
        Collections.emptyList();
      /**
       * Copy-on-write: when bit 0x2 is clear, rankList_ may be the shared empty list or another
       * message's list, so it is copied into a new ArrayList and marked owned before any change.
       */
      private void ensureRankListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          rankList_ = new ArrayList<MessageCoursesRanking.RankingItem>(rankList_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Null until getRankListFieldBuilder runs; from then on rankList_ is null and every list
       * operation goes through this object.
       */
      private RepeatedFieldBuilder<
          MessageCoursesRanking.RankingItem, MessageCoursesRanking.RankingItem.Builder, MessageCoursesRanking.RankingItemOrBuilder> rankListBuilder_;

      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public List<MessageCoursesRanking.RankingItem> getRankListList() {
        // List mode returns a read-only view over the live list, so later builder changes show
        // through it.
        if (rankListBuilder_ == null) {
          return Collections.unmodifiableList(rankList_);
        } else {
          return rankListBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public int getRankListCount() {
        // Counts whichever store is live.
        if (rankListBuilder_ == null) {
          return rankList_.size();
        } else {
          return rankListBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public MessageCoursesRanking.RankingItem getRankList(int index) {
        // Reads from whichever store is live; a bad index throws.
        if (rankListBuilder_ == null) {
          return rankList_.get(index);
        } else {
          return rankListBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder setRankList(
          int index, MessageCoursesRanking.RankingItem value) {
        // In list mode a null value throws NullPointerException before the copy-on-write step; an
        // index outside the current size throws from the list.
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.set(index, value);
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder setRankList(
          int index, MessageCoursesRanking.RankingItem.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          // The entry builder's build() runs here, so an entry missing studentName or studentHead
          // throws at this call rather than at the outer build.
          rankList_.set(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder addRankList(MessageCoursesRanking.RankingItem value) {
        // Appends at the end, after making the list owned.
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder addRankList(
          int index, MessageCoursesRanking.RankingItem value) {
        // Inserts before position index and shifts later entries up by one; index may equal the
        // size, which appends.
        if (rankListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureRankListIsMutable();
          rankList_.add(index, value);
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder addRankList(
          MessageCoursesRanking.RankingItem.Builder builderForValue) {
        // Builds the entry immediately, so later changes to builderForValue do not reach this
        // list.
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder addRankList(
          int index, MessageCoursesRanking.RankingItem.Builder builderForValue) {
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.add(index, builderForValue.build());
          onChanged();
        } else {
          rankListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder addAllRankList(
          Iterable<? extends MessageCoursesRanking.RankingItem> values) {
        // Appends every element of values in iteration order, after making the list owned.
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          GeneratedMessage.Builder.addAll(
              values, rankList_);
          onChanged();
        } else {
          rankListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder clearRankList() {
        // List mode goes back to the shared empty list and drops ownership, so nothing is
        // allocated until the next add.
        if (rankListBuilder_ == null) {
          rankList_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          rankListBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public Builder removeRankList(int index) {
        // Removes the entry and shifts later ones down; an index out of range throws.
        if (rankListBuilder_ == null) {
          ensureRankListIsMutable();
          rankList_.remove(index);
          onChanged();
        } else {
          rankListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public MessageCoursesRanking.RankingItem.Builder getRankListBuilder(
          int index) {
        // Switches this builder to builder mode for good and returns the live nested builder for
        // that entry; changes to it show up in the next build.
        return getRankListFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public MessageCoursesRanking.RankingItemOrBuilder getRankListOrBuilder(
          int index) {
        if (rankListBuilder_ == null) {
          // Returns the stored entry in list mode, or a message-or-builder view in builder mode.
          return rankList_.get(index);  } else {
          return rankListBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public List<? extends MessageCoursesRanking.RankingItemOrBuilder> 
           getRankListOrBuilderList() {
        // Read-only view of whichever store is live.
        if (rankListBuilder_ != null) {
          return rankListBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(rankList_);
        }
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public MessageCoursesRanking.RankingItem.Builder addRankListBuilder() {
        // Appends a nested builder seeded from the empty default entry; until studentName and
        // studentHead are set on it, this builder's isInitialized stays false.
        return getRankListFieldBuilder().addBuilder(
            MessageCoursesRanking.RankingItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public MessageCoursesRanking.RankingItem.Builder addRankListBuilder(
          int index) {
        return getRankListFieldBuilder().addBuilder(
            index, MessageCoursesRanking.RankingItem.getDefaultInstance());
      }
      /**
       * <code>repeated .CommandCourses.MessageCoursesRanking.RankingItem rankList = 2;</code>
       */
      public List<MessageCoursesRanking.RankingItem.Builder> 
           getRankListBuilderList() {
        // Forces builder mode and returns the list of nested builders.
        return getRankListFieldBuilder().getBuilderList();
      }
      private RepeatedFieldBuilder<
          MessageCoursesRanking.RankingItem, MessageCoursesRanking.RankingItem.Builder, MessageCoursesRanking.RankingItemOrBuilder> 
          getRankListFieldBuilder() {
        // Moves the current list and its ownership bit into a new RepeatedFieldBuilder, which
        // reports changes to this builder's parent, then nulls rankList_ so that only one store is
        // live.
        if (rankListBuilder_ == null) {
          rankListBuilder_ = new RepeatedFieldBuilder<
              MessageCoursesRanking.RankingItem, MessageCoursesRanking.RankingItem.Builder, MessageCoursesRanking.RankingItemOrBuilder>(
                  rankList_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          rankList_ = null;
        }
        return rankListBuilder_;
      }

      // optional bool blRank9 = 3;
      private boolean blRank9_ ;
      /**
       * <code>optional bool blRank9 = 3;</code>
       */
      public boolean hasBlRank9() {
        // Builder bit 0x4, which buildPartial carries to message bit 0x2.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional bool blRank9 = 3;</code>
       */
      public boolean getBlRank9() {
        return blRank9_;
      }
      /**
       * <code>optional bool blRank9 = 3;</code>
       */
      public Builder setBlRank9(boolean value) {
        // Sets builder bit 0x4; either value, true or false, marks the flag present.
        bitField0_ |= 0x00000004;
        blRank9_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool blRank9 = 3;</code>
       */
      public Builder clearBlRank9() {
        // Clears bit 0x4, so the flag is not written.
        bitField0_ = (bitField0_ & ~0x00000004);
        blRank9_ = false;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesRanking)
    }

    static {
      // Default ranking with an empty TopicId, the shared empty list and no presence bits.
      defaultInstance = new MessageCoursesRanking(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesRanking)
  }

  /**
   * Read-only view of a single required TopicId.
   */
  public interface MessageCoursesPromptOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString
        getTopicIdBytes();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesPrompt}
   */
  public static final class MessageCoursesPrompt extends
      GeneratedMessage
      implements MessageCoursesPromptOrBuilder {
    // Use MessageCoursesPrompt.newBuilder() to construct.
    private MessageCoursesPrompt(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MessageCoursesPrompt(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesPrompt defaultInstance;
    public static MessageCoursesPrompt getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesPrompt getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Only tag 10 (field 1, length-delimited) is recognized. Any other tag, such as the tag 16 a
     * switch message carries, is kept as an unknown field and written back out.
     */
    private MessageCoursesPrompt(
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
            case 10: {
              bitField0_ |= 0x00000001;
              // Stores the raw bytes for lazy decoding.
              topicId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesPrompt_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesPrompt_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesPrompt.class, Builder.class);
    }

    /**
     * Shared parser; its parseFrom rejects input without TopicId.
     */
    public static Parser<MessageCoursesPrompt> PARSER =
        new AbstractParser<MessageCoursesPrompt>() {
      public MessageCoursesPrompt parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesPrompt(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesPrompt> getParserForType() {
      return PARSER;
    }

    /**
     * Single presence bit 0x1 for TopicId.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      topicId_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // TopicId is the only field, and it is required.
      if (!hasTopicId()) {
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
        output.writeBytes(1, getTopicIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: a 200-byte TopicId needs a 2-byte length varint because 200 exceeds 127, so
      // it costs 1 + 2 + 200 = 203.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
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
     * Parse family; every overload requires TopicId.
     */
    public static MessageCoursesPrompt parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesPrompt parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesPrompt parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesPrompt parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesPrompt parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesPrompt parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MessageCoursesPrompt parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesPrompt parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesPrompt parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesPrompt parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder; build() needs setTopicId or setTopicIdBytes first.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesPrompt prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesPrompt}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesPromptOrBuilder {
      /**
       * This Builder holds TopicId and bit 0x1 until buildPartial copies them.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPrompt_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPrompt_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesPrompt.class, Builder.class);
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
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears TopicId and its bit, plus unknown fields through super.clear.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesPrompt_descriptor;
      }

      public MessageCoursesPrompt getDefaultInstanceForType() {
        return MessageCoursesPrompt.getDefaultInstance();
      }

      /**
       * Throws when TopicId is unset.
       */
      public MessageCoursesPrompt build() {
        MessageCoursesPrompt result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies bit 0x1 only when set, and the stored reference always.
       */
      public MessageCoursesPrompt buildPartial() {
        MessageCoursesPrompt result = new MessageCoursesPrompt(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.topicId_ = topicId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesPrompt) {
          return mergeFrom((MessageCoursesPrompt)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * A present TopicId overwrites ours by reference, without decoding.
       */
      public Builder mergeFrom(MessageCoursesPrompt other) {
        if (other == MessageCoursesPrompt.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        return true;
      }

      /**
       * Keeps the partially parsed fields, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesPrompt parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesPrompt) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        Object ref = topicId_;
        // Caches the decoded String regardless of UTF-8 validity.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        // A null value throws; an empty string counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the empty default and clears the bit.
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        // Stores the bytes with no UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesPrompt)
    }

    static {
      // Default prompt with an empty TopicId not marked present.
      defaultInstance = new MessageCoursesPrompt(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesPrompt)
  }

  /**
   * Read-only view of a required TopicId and childIndex. The switch, start and stop messages share
   * this exact field layout, so the same bytes parse as any of the three; nothing in the encoding
   * names the type, so the reader must know it beforehand.
   */
  public interface MessageCoursesSwitchOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString
        getTopicIdBytes();

    // required int32 childIndex = 2;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    boolean hasChildIndex();
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    int getChildIndex();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesSwitch}
   */
  public static final class MessageCoursesSwitch extends
      GeneratedMessage
      implements MessageCoursesSwitchOrBuilder {
    // Use MessageCoursesSwitch.newBuilder() to construct.
    private MessageCoursesSwitch(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MessageCoursesSwitch(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesSwitch defaultInstance;
    public static MessageCoursesSwitch getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesSwitch getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Recognizes tag 10 (TopicId) and tag 16 (childIndex); other tags go to unknown fields.
     */
    private MessageCoursesSwitch(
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
            case 10: {
              bitField0_ |= 0x00000001;
              // Raw bytes, decoded lazily.
              topicId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // Truncated to 32 bits by readInt32.
              childIndex_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesSwitch_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesSwitch_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesSwitch.class, Builder.class);
    }

    /**
     * Shared parser; its parseFrom rejects input missing either field.
     */
    public static Parser<MessageCoursesSwitch> PARSER =
        new AbstractParser<MessageCoursesSwitch>() {
      public MessageCoursesSwitch parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesSwitch(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesSwitch> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 TopicId, 0x2 childIndex.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 childIndex = 2;
    public static final int CHILDINDEX_FIELD_NUMBER = 2;
    private int childIndex_;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public boolean hasChildIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public int getChildIndex() {
      return childIndex_;
    }

    private void initFields() {
      topicId_ = "";
      childIndex_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Both fields are required; the first missing one caches 0.
      if (!hasChildIndex()) {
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
        // Byte form, converted and cached from a String if needed.
        output.writeBytes(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, childIndex_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: an 8-byte TopicId costs 1 + 1 + 8 = 10, and childIndex 200 costs 1 + 2 = 3
      // because 200 needs two varint bytes, so 13 in total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, childIndex_);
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
     * Bytes of a MessageCoursesPlay also parse here, with its duration (tag 24) landing in unknown
     * fields; the reverse fails, because Play requires duration.
     */
    public static MessageCoursesSwitch parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesSwitch parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesSwitch parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesSwitch parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesSwitch parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesSwitch parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MessageCoursesSwitch parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesSwitch parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesSwitch parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesSwitch parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder; build() needs both TopicId and childIndex.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesSwitch prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesSwitch}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesSwitchOrBuilder {
      /**
       * This Builder holds TopicId and childIndex with bits 0x1 and 0x2 until buildPartial.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesSwitch_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesSwitch_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesSwitch.class, Builder.class);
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
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears both fields and both bits.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        childIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesSwitch_descriptor;
      }

      public MessageCoursesSwitch getDefaultInstanceForType() {
        return MessageCoursesSwitch.getDefaultInstance();
      }

      /**
       * Throws when either field is unset.
       */
      public MessageCoursesSwitch build() {
        MessageCoursesSwitch result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same bit layout on both sides; values are copied even when unset.
       */
      public MessageCoursesSwitch buildPartial() {
        MessageCoursesSwitch result = new MessageCoursesSwitch(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.topicId_ = topicId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.childIndex_ = childIndex_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesSwitch) {
          return mergeFrom((MessageCoursesSwitch)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields overwrite ours; TopicId is copied by reference.
       */
      public Builder mergeFrom(MessageCoursesSwitch other) {
        if (other == MessageCoursesSwitch.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        if (other.hasChildIndex()) {
          setChildIndex(other.getChildIndex());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        if (!hasChildIndex()) {
          
          return false;
        }
        return true;
      }

      /**
       * Keeps the partially parsed fields, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesSwitch parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesSwitch) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        Object ref = topicId_;
        // Caches the decoded String regardless of UTF-8 validity.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        // A null value throws; an empty string counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // required int32 childIndex = 2;
      private int childIndex_ ;
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public boolean hasChildIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public int getChildIndex() {
        return childIndex_;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder setChildIndex(int value) {
        // Any int counts, so 0 marks the field present.
        bitField0_ |= 0x00000002;
        childIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder clearChildIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        childIndex_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesSwitch)
    }

    static {
      // Default switch with empty and zero values, none present.
      defaultInstance = new MessageCoursesSwitch(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesSwitch)
  }

  /**
   * Read-only view of a required TopicId and childIndex, with the same layout as the switch and
   * stop messages.
   */
  public interface MessageCoursesStartOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString
        getTopicIdBytes();

    // required int32 childIndex = 2;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    boolean hasChildIndex();
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    int getChildIndex();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesStart}
   */
  public static final class MessageCoursesStart extends
      GeneratedMessage
      implements MessageCoursesStartOrBuilder {
    // Use MessageCoursesStart.newBuilder() to construct.
    private MessageCoursesStart(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MessageCoursesStart(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesStart defaultInstance;
    public static MessageCoursesStart getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesStart getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tag loop recognizing tags 10 and 16; unknown tags are kept for re-serialization.
     */
    private MessageCoursesStart(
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
            // Tag 10: TopicId as raw bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              topicId_ = input.readBytes();
              break;
            }
            // Tag 16: childIndex as a 32-bit varint.
            case 16: {
              bitField0_ |= 0x00000002;
              childIndex_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesStart_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesStart_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesStart.class, Builder.class);
    }

    /**
     * Shared parser; parseFrom requires both fields.
     */
    public static Parser<MessageCoursesStart> PARSER =
        new AbstractParser<MessageCoursesStart>() {
      public MessageCoursesStart parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesStart(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesStart> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 TopicId, 0x2 childIndex.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 childIndex = 2;
    public static final int CHILDINDEX_FIELD_NUMBER = 2;
    private int childIndex_;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public boolean hasChildIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public int getChildIndex() {
      return childIndex_;
    }

    private void initFields() {
      topicId_ = "";
      childIndex_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Both fields are required.
      if (!hasTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasChildIndex()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, childIndex_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: childIndex -1 costs 1 + 10 = 11 bytes, because negative int32 values take ten
      // varint bytes, while childIndex 5 costs only 2.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, childIndex_);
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
     * Parse family; every overload requires TopicId and childIndex.
     */
    public static MessageCoursesStart parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesStart parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesStart parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesStart parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesStart parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesStart parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MessageCoursesStart parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesStart parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesStart parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesStart parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder; both fields must be set before build().
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesStart prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesStart}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesStartOrBuilder {
      /**
       * This Builder holds TopicId and childIndex until buildPartial copies them.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStart_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStart_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesStart.class, Builder.class);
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
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears both fields and both bits.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        childIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStart_descriptor;
      }

      public MessageCoursesStart getDefaultInstanceForType() {
        return MessageCoursesStart.getDefaultInstance();
      }

      /**
       * Throws when either field is unset.
       */
      public MessageCoursesStart build() {
        MessageCoursesStart result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies bits 0x1 and 0x2 only when set.
       */
      public MessageCoursesStart buildPartial() {
        MessageCoursesStart result = new MessageCoursesStart(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.topicId_ = topicId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.childIndex_ = childIndex_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesStart) {
          return mergeFrom((MessageCoursesStart)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields overwrite ours; TopicId is copied by reference.
       */
      public Builder mergeFrom(MessageCoursesStart other) {
        if (other == MessageCoursesStart.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        if (other.hasChildIndex()) {
          setChildIndex(other.getChildIndex());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        if (!hasChildIndex()) {
          
          return false;
        }
        return true;
      }

      /**
       * Keeps the partially parsed fields, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesStart parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesStart) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        Object ref = topicId_;
        // Caches the decoded String regardless of UTF-8 validity.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        // A null value throws; an empty string counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // required int32 childIndex = 2;
      private int childIndex_ ;
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public boolean hasChildIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public int getChildIndex() {
        return childIndex_;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder setChildIndex(int value) {
        // Any int counts as present, including 0 and negatives.
        bitField0_ |= 0x00000002;
        childIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder clearChildIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        childIndex_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesStart)
    }

    static {
      // Default start with empty and zero values, none present.
      defaultInstance = new MessageCoursesStart(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesStart)
  }

  /**
   * Read-only view of a required TopicId and childIndex, with the same layout as the switch and
   * start messages.
   */
  public interface MessageCoursesStopOrBuilder
      extends MessageOrBuilder {

    // required string TopicId = 1;
    /**
     * <code>required string TopicId = 1;</code>
     */
    boolean hasTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    String getTopicId();
    /**
     * <code>required string TopicId = 1;</code>
     */
    ByteString
        getTopicIdBytes();

    // required int32 childIndex = 2;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    boolean hasChildIndex();
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    int getChildIndex();
  }
  /**
   * Protobuf type {@code CommandCourses.MessageCoursesStop}
   */
  public static final class MessageCoursesStop extends
      GeneratedMessage
      implements MessageCoursesStopOrBuilder {
    // Use MessageCoursesStop.newBuilder() to construct.
    private MessageCoursesStop(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private MessageCoursesStop(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final MessageCoursesStop defaultInstance;
    public static MessageCoursesStop getDefaultInstance() {
      return defaultInstance;
    }

    public MessageCoursesStop getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Tag loop recognizing tags 10 and 16; unknown tags are kept for re-serialization.
     */
    private MessageCoursesStop(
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
            // Tag 10: TopicId as raw bytes.
            case 10: {
              bitField0_ |= 0x00000001;
              topicId_ = input.readBytes();
              break;
            }
            // Tag 16: childIndex as a 32-bit varint.
            case 16: {
              bitField0_ |= 0x00000002;
              childIndex_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesStop_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return CommandCourses.internal_static_CommandCourses_MessageCoursesStop_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MessageCoursesStop.class, Builder.class);
    }

    /**
     * Shared parser; parseFrom requires both fields.
     */
    public static Parser<MessageCoursesStop> PARSER =
        new AbstractParser<MessageCoursesStop>() {
      public MessageCoursesStop parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new MessageCoursesStop(input, extensionRegistry);
      }
    };

    @Override
    public Parser<MessageCoursesStop> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 TopicId, 0x2 childIndex.
     */
    private int bitField0_;
    // required string TopicId = 1;
    public static final int TOPICID_FIELD_NUMBER = 1;
    private Object topicId_;
    /**
     * <code>required string TopicId = 1;</code>
     */
    public boolean hasTopicId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public String getTopicId() {
      Object ref = topicId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 replaces the stored bytes.
        if (bs.isValidUtf8()) {
          topicId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string TopicId = 1;</code>
     */
    public ByteString
        getTopicIdBytes() {
      Object ref = topicId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        topicId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required int32 childIndex = 2;
    public static final int CHILDINDEX_FIELD_NUMBER = 2;
    private int childIndex_;
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public boolean hasChildIndex() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required int32 childIndex = 2;</code>
     */
    public int getChildIndex() {
      return childIndex_;
    }

    private void initFields() {
      topicId_ = "";
      childIndex_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Both fields are required.
      if (!hasTopicId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasChildIndex()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, childIndex_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Worked size: an explicitly set childIndex 0 still costs 2 bytes (tag plus one varint
      // byte), while an unset one costs nothing.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getTopicIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, childIndex_);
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
     * Parse family; every overload requires TopicId and childIndex.
     */
    public static MessageCoursesStop parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesStop parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesStop parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static MessageCoursesStop parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static MessageCoursesStop parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesStop parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static MessageCoursesStop parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static MessageCoursesStop parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static MessageCoursesStop parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static MessageCoursesStop parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Empty builder; both fields must be set before build().
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(MessageCoursesStop prototype) {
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
     * Protobuf type {@code CommandCourses.MessageCoursesStop}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements MessageCoursesStopOrBuilder {
      /**
       * This Builder holds TopicId and childIndex until buildPartial copies them.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStop_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStop_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                MessageCoursesStop.class, Builder.class);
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
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears both fields and both bits.
       */
      public Builder clear() {
        super.clear();
        topicId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        childIndex_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return CommandCourses.internal_static_CommandCourses_MessageCoursesStop_descriptor;
      }

      public MessageCoursesStop getDefaultInstanceForType() {
        return MessageCoursesStop.getDefaultInstance();
      }

      /**
       * Throws when either field is unset.
       */
      public MessageCoursesStop build() {
        MessageCoursesStop result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies bits 0x1 and 0x2 only when set.
       */
      public MessageCoursesStop buildPartial() {
        MessageCoursesStop result = new MessageCoursesStop(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.topicId_ = topicId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.childIndex_ = childIndex_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof MessageCoursesStop) {
          return mergeFrom((MessageCoursesStop)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields overwrite ours; TopicId is copied by reference.
       */
      public Builder mergeFrom(MessageCoursesStop other) {
        if (other == MessageCoursesStop.getDefaultInstance()) return this;
        if (other.hasTopicId()) {
          bitField0_ |= 0x00000001;
          topicId_ = other.topicId_;
          onChanged();
        }
        if (other.hasChildIndex()) {
          setChildIndex(other.getChildIndex());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        if (!hasTopicId()) {
          
          return false;
        }
        if (!hasChildIndex()) {
          
          return false;
        }
        return true;
      }

      /**
       * Keeps the partially parsed fields, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MessageCoursesStop parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageCoursesStop) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      // required string TopicId = 1;
      private Object topicId_ = "";
      /**
       * <code>required string TopicId = 1;</code>
       */
      public boolean hasTopicId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public String getTopicId() {
        Object ref = topicId_;
        // Caches the decoded String regardless of UTF-8 validity.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          topicId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public ByteString
          getTopicIdBytes() {
        Object ref = topicId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          topicId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicId(
          String value) {
        // A null value throws; an empty string counts as present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder clearTopicId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        topicId_ = getDefaultInstance().getTopicId();
        onChanged();
        return this;
      }
      /**
       * <code>required string TopicId = 1;</code>
       */
      public Builder setTopicIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        topicId_ = value;
        onChanged();
        return this;
      }

      // required int32 childIndex = 2;
      private int childIndex_ ;
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public boolean hasChildIndex() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public int getChildIndex() {
        return childIndex_;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder setChildIndex(int value) {
        // Any int counts as present, including 0 and negatives.
        bitField0_ |= 0x00000002;
        childIndex_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 childIndex = 2;</code>
       */
      public Builder clearChildIndex() {
        bitField0_ = (bitField0_ & ~0x00000002);
        childIndex_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CommandCourses.MessageCoursesStop)
    }

    static {
      // Default stop with empty and zero values, none present.
      defaultInstance = new MessageCoursesStop(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:CommandCourses.MessageCoursesStop)
  }

  /**
   * Schema descriptor and reflection table for each message type, all null until the static block
   * below assigns them; the nested classes read them in getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_CommandCourses_CoursesCommand_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_CoursesCommand_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesPlay_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesPlay_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesRanking_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesRanking_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesRanking_RankingItem_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesPrompt_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesPrompt_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesSwitch_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesSwitch_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesStart_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesStart_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_CommandCourses_MessageCoursesStop_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_CommandCourses_MessageCoursesStop_fieldAccessorTable;

  /**
   * Root schema descriptor for every type in this holder.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema split across string literals, which the library parses into the file
    // descriptor; the get(n) lookups below depend on the order of the types in it.
    String[] descriptorData = {
      "\n\025command_courses.proto\022\016CommandCourses\"" +
      "\375\001\n\016CoursesCommand\022>\n\007optType\030\001 \001(\0162-.C" +
      "ommandCourses.CoursesCommand.CoursesOptT" +
      "ype\022\017\n\007Context\030\002 \002(\f\"\231\001\n\016CoursesOptType" +
      "\022\026\n\020CoursesOptPrompt\020\241\234\001\022\026\n\020CoursesOptSw" +
      "itch\020\242\234\001\022\025\n\017CoursesOptStart\020\243\234\001\022\024\n\016Cours" +
      "esOptStop\020\244\234\001\022\024\n\016CoursesOptRank\020\245\234\001\022\024\n\016" +
      "CoursesOptPlay\020\246\234\001\"K\n\022MessageCoursesPlay" +
      "\022\017\n\007TopicId\030\001 \002(\t\022\022\n\nchildIndex\030\002 \002(\005\022\020\n" +
      "\010duration\030\003 \002(\005\"\341\001\n\025MessageCoursesRankin" +
      "g\022\017\n\007TopicId\030\001 \002(\t\022C\n\010rankList\030\002 \003(\0132" +
      "1.CommandCourses.MessageCoursesRanking.Ra" +
      "nkingItem\022\017\n\007blRank9\030\003 \001(\010\032a\n\013RankingIte" +
      "m\022\023\n\013studentName\030\001 \002(\t\022\023\n\013studentHead\030\002 " +
      "\002(\t\022\022\n\nstudentUid\030\003 \001(\t\022\024\n\014studentScore\030" +
      "\004 \001(\005\"\'\n\024MessageCoursesPrompt\022\017\n\007TopicId\030" +
      "\001 \002(\t\";\n\024MessageCoursesSwitch\022\017\n\007TopicId" +
      "\030\001 \002(\t\022\022\n\nchildIndex\030\002 \002(\005\":\n\023MessageCou" +
      "rsesStart\022\017\n\007TopicId\030\001 \002(\t\022\022\n\nchildIndex" +
      "\030\002 \002(\005\"9\n\022MessageCoursesStop\022\017\n\007TopicId\030" +
      "\001 \002(\t\022\022\n\nchildIndex\030\002 \002(\005B!\n\037com.fast.sc" +
      "hool.command_courses"
    };
    // Callback the library calls once the descriptor is built; it fills every static field above.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Assigned first, because the lookups below go through getDescriptor().
          descriptor = root;
          // Top-level types by position: 0 CoursesCommand, 1 Play, 2 Ranking, 3 Prompt, 4 Switch,
          // 5 Start, 6 Stop. Reordering the schema without updating these indices would bind the
          // wrong descriptor to a class.
          internal_static_CommandCourses_CoursesCommand_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Field names in schema order, which the library uses to find the hasX, getX and setX
          // methods by reflection; "OptType" resolves to hasOptType, getOptType and setOptType.
          internal_static_CommandCourses_CoursesCommand_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_CoursesCommand_descriptor,
              new String[] { "OptType", "Context", });
          internal_static_CommandCourses_MessageCoursesPlay_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_CommandCourses_MessageCoursesPlay_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesPlay_descriptor,
              new String[] { "TopicId", "ChildIndex", "Duration", });
          internal_static_CommandCourses_MessageCoursesRanking_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_CommandCourses_MessageCoursesRanking_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesRanking_descriptor,
              new String[] { "TopicId", "RankList", "BlRank9", });
          // RankingItem is found as the first nested type of the ranking descriptor, not among the
          // top-level types.
          internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor =
            internal_static_CommandCourses_MessageCoursesRanking_descriptor.getNestedTypes().get(0);
          internal_static_CommandCourses_MessageCoursesRanking_RankingItem_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesRanking_RankingItem_descriptor,
              new String[] { "StudentName", "StudentHead", "StudentUid", "StudentScore", });
          internal_static_CommandCourses_MessageCoursesPrompt_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_CommandCourses_MessageCoursesPrompt_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesPrompt_descriptor,
              new String[] { "TopicId", });
          internal_static_CommandCourses_MessageCoursesSwitch_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_CommandCourses_MessageCoursesSwitch_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesSwitch_descriptor,
              new String[] { "TopicId", "ChildIndex", });
          internal_static_CommandCourses_MessageCoursesStart_descriptor =
            getDescriptor().getMessageTypes().get(5);
          internal_static_CommandCourses_MessageCoursesStart_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesStart_descriptor,
              new String[] { "TopicId", "ChildIndex", });
          internal_static_CommandCourses_MessageCoursesStop_descriptor =
            getDescriptor().getMessageTypes().get(6);
          internal_static_CommandCourses_MessageCoursesStop_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_CommandCourses_MessageCoursesStop_descriptor,
              new String[] { "TopicId", "ChildIndex", });
          // Returning null means no extension registry is supplied for this schema.
          return null;
        }
      };
    // Builds the descriptor with no dependency files and then calls the assigner above.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
