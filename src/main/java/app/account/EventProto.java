/*
 * Defines the Event protocol buffer message, which has a string type, a bytes transaction id, two
 * uint32 indexes and a bytes payload, together with its builder, its parser and the static
 * descriptor and field accessor table. Incoming bytes pass through PARSER into a new Event, and
 * unknown tags are kept. EventBuilder.mergeFromInput then folds that message into the builder
 * through mergeEvent, and buildPartial copies the builder's fields into a fresh Event. On output,
 * writeTo and getSerializedSize skip every field that holds its default. The message and the
 * builder share the static eventDescriptor and eventFieldAccessorTable, which the outer class's
 * static block sets up.
 */
package app.account;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.GeneratedMessageV3;

import java.io.IOException;

/**
 * Descriptor and field accessor table of the Event message.
 */
public final class EventProto {

  /**
   * Event message: a type, a transaction id, transaction and event indexes and a payload.
   */
  public static final class Event extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    /**
     * Hands the builder to the superclass; buildPartial assigns the field values right after this
     * constructor returns.
     */
    public Event(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts the String and ByteString fields at empty values so that none of them is null; the
     * two ints default to 0.
     */
    public Event() {
      type_ = "";
      transactionId_ = com.google.protobuf.ByteString.EMPTY;
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(UnusedPrivateParameter unused) {
      return new Event();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return unknownFields;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared table to Event and EventBuilder before returning it, so the superclass's
      // reflective field access has getters and setters to call.
      EventProto.eventFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Event.class, Event.EventBuilder.class);
      return EventProto.eventFieldAccessorTable;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; getType and getTypeBytes each convert to the form
     * they need and store it back, and volatile makes that swap visible to other threads.
     */
    public volatile Object type_;
    /**
     * <code>string Type = 1;</code>
     * @return The type.
     */
    public String getType() {
      // A String is returned as is; stored bytes are decoded as UTF-8 once and replaced by the
      // String, so later calls skip the decoding.
      Object ref = type_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        type_ = s;
        return s;
      }
    }
    /**
     * <code>string Type = 1;</code>
     * @return The bytes for type.
     */
    private com.google.protobuf.ByteString
        getTypeBytes() {
      // Encodes a stored String to UTF-8 once and caches the bytes in type_; writeTo and
      // getSerializedSize call this only to test for emptiness and then pass type_ on.
      Object ref = type_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        type_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    public static final int TRANSACTIONID_FIELD_NUMBER = 2;
    public com.google.protobuf.ByteString transactionId_;

    public static final int TRANSACTIONINDEX_FIELD_NUMBER = 3;
    public int transactionIndex_;

    public static final int EVENTINDEX_FIELD_NUMBER = 4;
    public int eventIndex_;

    public static final int PAYLOAD_FIELD_NUMBER = 5;
    public com.google.protobuf.ByteString payload_;

    /**
     * Caches the isInitialized result: -1 means not yet computed, 0 false and 1 true.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here is required, so the first computation records true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending number and each one is skipped while it holds its default
      // (empty or 0); for example, transactionIndex 300 becomes tag byte 24 followed by two varint
      // bytes.
      if (!getTypeBytes().isEmpty()) {
        writeString(output, 1, type_);
      }
      if (!transactionId_.isEmpty()) {
        output.writeBytes(
            2, transactionId_);
      }
      if (transactionIndex_ != 0) {
        output.writeUInt32(
                3, transactionIndex_);
      }
      if (eventIndex_ != 0) {
        output.writeUInt32(
                4, eventIndex_);
      }
      if (!payload_.isEmpty()) {
        output.writeBytes(
            5, payload_);
      }
      // Unknown fields go last, so tags the parser did not recognise are written back out.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The result is cached in memoizedSize, where -1 means not computed, and it must match
      // exactly what writeTo emits; for example, type "ab" costs 1 tag byte, 1 length byte and 2
      // data bytes, which is 4.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!getTypeBytes().isEmpty()) {
        size += computeStringSize(1, type_);
      }
      if (!transactionId_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(2, transactionId_);
      }
      if (transactionIndex_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(3, transactionIndex_);
      }
      if (eventIndex_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(4, eventIndex_);
      }
      if (!payload_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, payload_);
      }
      size += unknownFields.getSerializedSize();
      return memoizedSize = size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Event)) {
        return super.equals(obj);
      }
      Event other = (Event) obj;

      // Compares type through getType, so a String form and a ByteString form of the same text
      // count as equal.
      if (!getType()
          .equals(other.getType())) return false;
      if (!transactionId_
          .equals(other.transactionId_)) return false;
      if (transactionIndex_
          != other.transactionIndex_) return false;
      if (eventIndex_
          != other.eventIndex_) return false;
      if (!payload_
          .equals(other.payload_)) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cached in memoizedHashCode, and 0 means not computed, so a hash that works out
      // to 0 is recomputed on every call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779;
      // Mixes in the descriptor and then each field number with its value, in the same order as
      // the fields, and finally the unknown fields.
      hash = (37 * hash) + EventProto.eventDescriptor.hashCode();
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + getType().hashCode();
      hash = (37 * hash) + TRANSACTIONID_FIELD_NUMBER;
      hash = (53 * hash) + transactionId_.hashCode();
      hash = (37 * hash) + TRANSACTIONINDEX_FIELD_NUMBER;
      hash = (53 * hash) + transactionIndex_;
      hash = (37 * hash) + EVENTINDEX_FIELD_NUMBER;
      hash = (53 * hash) + eventIndex_;
      hash = (37 * hash) + PAYLOAD_FIELD_NUMBER;
      hash = (53 * hash) + payload_.hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public EventBuilder toBuilder() {
      // For the default instance there is nothing to copy, so an empty builder is enough; any
      // other message is merged into a new builder.
      if (this == DEFAULT_INSTANCE) {
        return new EventBuilder();
      }
      EventBuilder builder = new EventBuilder();
      builder.mergeEvent(this);
      return builder;
    }

    @Override
    public Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    // protobuf-java asks for this builder of a nested message; the shrinker had dropped it
    @Override
    protected EventBuilder newBuilderForType(BuilderParent parent) {
      // Creates a builder bound to a parent builder, which the superclass uses for change notices.
      return new EventBuilder(parent);
    }
    /**
     * Builder for {@link Event}.
     */
    public static final class EventBuilder extends
        GeneratedMessageV3.Builder<
          EventBuilder> implements
        MessageOrBuilder {
      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return EventProto.eventDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        EventProto.eventFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Event.class, EventBuilder.class);
        return EventProto.eventFieldAccessorTable;
      }

      public EventBuilder() {
        // Reads the default instance, which initializes the message class.
        Event defaultInstance = Event.DEFAULT_INSTANCE;
      }

      private EventBuilder(BuilderParent parent) {
        super(parent);
      }

      // bridge of mergeUnknownFields (R8)
      public void r(
          UnknownFieldSet b2) {
        // r passes the set to the superclass mergeUnknownFields exactly as mergeUnknownFields
        // below does, but returns nothing.
        super.mergeUnknownFields(b2);
      }

      @Override
      public EventBuilder mergeUnknownFields(
          UnknownFieldSet b2) {
        return (EventBuilder) super.mergeUnknownFields(b2);
      }

      @Override
      public EventBuilder addRepeatedField(
                  Descriptors.FieldDescriptor b2,
                                       Object b3) {
        return (EventBuilder) super.addRepeatedField(b2, b3);
      }
      // bridge of addRepeatedField (R8)
      public EventBuilder t(
                  Descriptors.FieldDescriptor b2,
                                       Object b3) {
        // t does the same as addRepeatedField above.
        return (EventBuilder) super.addRepeatedField(b2, b3);
      }
      @Override
      public EventBuilder setField(
          Descriptors.FieldDescriptor b2,
                                         Object b3) {
        return (EventBuilder) super.setField(b2, b3);
      }
      // bridge of setField (R8)
      public EventBuilder h(
          Descriptors.FieldDescriptor b2,
                                         Object b3) {
        // h does the same as setField above.
        return (EventBuilder) super.setField(b2, b3);
      }

      // bridge of clone (R8)
      public EventBuilder w_3() {
        // w_3 returns the same copy as clone below.
        return (EventBuilder) super.clone();
      }

      @Override
      public EventBuilder clone() {
        return (EventBuilder) super.clone();
      }

      @SuppressWarnings("cast")
      @Override
      public Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Event build() {
        // Builds through buildPartial and then throws newUninitializedMessageException if the
        // result reports itself uninitialized.
        Event b2 = buildPartial();
        if (!b2.isInitialized()) {
          throw newUninitializedMessageException(b2);
        }
        return b2;
      }

      @Override
      public Event buildPartial() {
        // Copies each field by reference into the new message; ByteString is immutable, and type_
        // carries over in whichever form, String or ByteString, it currently has.
        Event b2 = new Event(this);
        b2.type_ = type_;
        b2.transactionId_ = transactionId_;
        b2.transactionIndex_ = transactionIndex_;
        b2.eventIndex_ = eventIndex_;
        b2.payload_ = payload_;
        onBuilt();
        return b2;
      }

      @Override
      public EventBuilder mergeFrom(Message other) {
        // An Event takes the typed merge path, while any other Message goes through the
        // superclass's descriptor-based merge.
        if (other instanceof Event) {
          mergeEvent((Event) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public void mergeEvent(Event other) {
        // Merges with proto3 rules: a field from other replaces the builder's value only when it
        // is not its default, so a builder holding type "a" keeps "a" when other's type is empty.
        if (other == DEFAULT_INSTANCE) {
          return;
        }
        if (!other.getType().isEmpty()) {
          type_ = other.type_;
          onChanged();
        }
        // The bytes fields are compared by identity with ByteString.EMPTY, so an empty instance
        // other than EMPTY is still copied, which leaves the value empty anyway.
        if (other.transactionId_ != com.google.protobuf.ByteString.EMPTY) {
          // The fields are public, so a null set through them ends here with NullPointerException
          // instead of being stored.
          if (other.transactionId_ == null) { throw new NullPointerException(); }
          transactionId_ = other.transactionId_;
          onChanged();
        }
        if (other.transactionIndex_ != 0) {
          transactionIndex_ = other.transactionIndex_;
          onChanged();
        }
        if (other.eventIndex_ != 0) {
          eventIndex_ = other.eventIndex_;
          onChanged();
        }
        if (other.payload_ != com.google.protobuf.ByteString.EMPTY) {
          if (other.payload_ == null) { throw new NullPointerException(); }
          payload_ = other.payload_;
          onChanged();
        }
        // Unknown fields are always merged, and onChanged is called even when no known field
        // changed.
        super.mergeUnknownFields(other.unknownFields);
        onChanged();
      }

      @Override
      public EventBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        mergeFromInput(input, extensionRegistry);
        return this;
      }

      public void mergeFromInput(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses the whole input as a separate Event before merging it in; the finally block
        // merges even when parsing fails, so the builder holds every field read before the
        // exception propagates, unwrapped to its underlying IOException when there is one.
        Event parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps what was read before the failure.
          parsedMessage = (Event) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeEvent(parsedMessage);
          }
        }
      }

      /**
       * Like Event.type_, holds a String or a ByteString, copied unchanged from other.type_ by
       * mergeEvent.
       */
      public Object type_ = "";

      public com.google.protobuf.ByteString transactionId_ = com.google.protobuf.ByteString.EMPTY;

      public int transactionIndex_ ;

      public int eventIndex_ ;

      public com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;

      @Override
      public final EventBuilder setUnknownFields(
          final UnknownFieldSet p) {
        return (EventBuilder) super.setUnknownFields(p);
      }

      // bridge of setUnknownFields (R8)
      public final EventBuilder V0(
          final UnknownFieldSet p) {
        return (EventBuilder) super.setUnknownFields(p);
      }
    }

    /**
     * All fields are empty or zero; mergeEvent and toBuilder compare against this instance by
     * identity to skip work.
     */
    public static final Event DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Event();
    }

    public static final Parser<Event>
        PARSER = new AbstractParser<Event>() {
      // Reads fields by tag until the end of input; unknown fields are kept.
      @Override
      public Event parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Each tag is the field number shifted left by 3, combined with the wire type: 10, 18 and
        // 42 are fields 1, 2 and 5 as length-delimited values, and 24 and 32 are fields 3 and 4 as
        // varints. A repeated tag overwrites the earlier value.
        Event message = new Event();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) { throw new NullPointerException(); }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10:
                // Invalid UTF-8 throws InvalidProtocolBufferException, so after parsing type_
                // always holds a String.
                message.type_ = input.readStringRequireUtf8();
                break;
              case 18:
                message.transactionId_ = input.readBytes();
                break;
              case 24:
                message.transactionIndex_ = input.readUInt32();
                break;
              case 32:
                message.eventIndex_ = input.readUInt32();
                break;
              case 42:
                message.payload_ = input.readBytes();
                break;
              default:
                // Tags with other numbers, or known numbers with another wire type (field 1 as tag
                // 8, for example), are kept as unknown fields; mergeFieldFrom returns false on an
                // end-group tag, which stops the loop.
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly filled message so callers such as mergeFromInput can still use
          // what was read.
          e.setUnfinishedMessage(message);
          throw e;
        } catch (IOException e) {
          // Other IOExceptions are wrapped so that they also carry the unfinished message.
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
          wrapped.setUnfinishedMessage(message);
          throw wrapped;
        } finally {
          // Runs even when parsing throws, so the unfinished message carries the unknown fields
          // read so far.
          message.unknownFields = unknownFields.build();
        }
        return message;
      }
    };

    @Override
    public Parser<Event> getParserForType() {
      return PARSER;
    }

    @Override
    public Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The first message type of the file descriptor, used by the message, the builder and hashCode.
   */
  public static final Descriptors.Descriptor
    eventDescriptor;
  public static final 
    GeneratedMessageV3.FieldAccessorTable eventFieldAccessorTable;

  public static Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
        ""
    };
    // Builds the file descriptor from descriptorData with no dependency descriptors.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, new Descriptors.FileDescriptor[] {
        });
    eventDescriptor =
      descriptor.getMessageTypes().get(0);
    // The names are matched by position to the descriptor's fields, and they name the accessors
    // that ensureFieldAccessorsInitialized binds on first use.
    eventFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        eventDescriptor,
        new String[] { "Type", "TransactionId", "TransactionIndex", "EventIndex", "Payload", });
  }
}
