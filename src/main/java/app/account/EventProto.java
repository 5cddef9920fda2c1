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
import com.google.protobuf.k0_2;

import java.io.IOException;

/**
 * Descriptor and field accessor table of the Event message.
 */
public final class EventProto {

  /**
   * Event message: a type, a transaction id, transaction and event indexes and a payload.
   */
  public static final class Event extends
      k0_2 implements
      MessageOrBuilder {
    public Event(k0_2.a_2<?> builder) {
      super(builder);
    }
    public Event() {
      type_ = "";
      transactionId_ = com.google.protobuf.ByteString.EMPTY;
      payload_ = com.google.protobuf.ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    public Object u() {
      return new Event();
    }

    @Override
    public final UnknownFieldSet
    d() {
      return B;
    }

    @Override
    public k0_2.e_2
        p() {
      EventProto.eventFieldAccessorTable
          .c(
              Event.class, Event.EventBuilder.class);
      return EventProto.eventFieldAccessorTable;
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    public volatile Object type_;
    /**
     * <code>string Type = 1;</code>
     * @return The type.
     */
    public String getType() {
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

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!getTypeBytes().isEmpty()) {
        k0_2.v(output, 1, type_);
      }
      if (!transactionId_.isEmpty()) {
        output.writeBytes(
            2, transactionId_);
      }
      if (transactionIndex_ != 0) {
        output.i0(
                3, transactionIndex_);
      }
      if (eventIndex_ != 0) {
        output.i0(
                4, eventIndex_);
      }
      if (!payload_.isEmpty()) {
        output.writeBytes(
            5, payload_);
      }
      B.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = A;
      if (size != -1) return size;

      size = 0;
      if (!getTypeBytes().isEmpty()) {
        size += k0_2.l(1, type_);
      }
      if (!transactionId_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(2, transactionId_);
      }
      if (transactionIndex_ != 0) {
        size += CodedOutputStream
          .J(3, transactionIndex_);
      }
      if (eventIndex_ != 0) {
        size += CodedOutputStream
          .J(4, eventIndex_);
      }
      if (!payload_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(5, payload_);
      }
      size += B.getSerializedSize();
      return A = size;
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
      if (!B.equals(other.B)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 779;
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
      hash = (29 * hash) + B.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    @Override
    public EventBuilder toBuilder() {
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
    /**
     * Builder for {@link Event}.
     */
    public static final class EventBuilder extends
        k0_2.a_2<
          EventBuilder> implements
        MessageOrBuilder {
      @Override
      public Descriptors.Descriptor
          s() {
        return EventProto.eventDescriptor;
      }

      @Override
      public k0_2.e_2
          y() {
        EventProto.eventFieldAccessorTable
            .c(
                Event.class, EventBuilder.class);
        return EventProto.eventFieldAccessorTable;
      }

      public EventBuilder() {
        // Reads the default instance, which initializes the message class.
        Event defaultInstance = Event.DEFAULT_INSTANCE;
      }

      @Override
      public void r(
          UnknownFieldSet b2) {
        super.B(b2);
      }

      @Override
      public EventBuilder B(
          UnknownFieldSet b2) {
        return (EventBuilder) super.B(b2);
      }

      @Override
      public EventBuilder v_3(
                  Descriptors.FieldDescriptor b2,
                                       Object b3) {
        return (EventBuilder) super.v_3(b2, b3);
      }
      @Override
      public EventBuilder t(
                  Descriptors.FieldDescriptor b2,
                                       Object b3) {
        return (EventBuilder) super.v_3(b2, b3);
      }
      @Override
      public EventBuilder E_2(
          Descriptors.FieldDescriptor b2,
                                         Object b3) {
        return (EventBuilder) super.E_2(b2, b3);
      }
      @Override
      public EventBuilder h(
          Descriptors.FieldDescriptor b2,
                                         Object b3) {
        return (EventBuilder) super.E_2(b2, b3);
      }

      @Override
      public EventBuilder w_3() {
        return (EventBuilder) super.w_3();
      }

      @Override
      public Object clone() {
        return (EventBuilder) super.w_3();
      }

      @SuppressWarnings("cast")
      @Override
      public Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public Event build() {
        Event b2 = k();
        if (!b2.isInitialized()) {
          throw newUninitializedMessageException(b2);
        }
        return b2;
      }

      @Override
      public Event k() {
        Event b2 = new Event(this);
        b2.type_ = type_;
        b2.transactionId_ = transactionId_;
        b2.transactionIndex_ = transactionIndex_;
        b2.eventIndex_ = eventIndex_;
        b2.payload_ = payload_;
        C();
        return b2;
      }

      @Override
      public EventBuilder mergeFrom(Message other) {
        if (other instanceof Event) {
          mergeEvent((Event) other);
        } else {
          super.mergeFrom(other);
        }
        return this;
      }

      public void mergeEvent(Event other) {
        if (other == DEFAULT_INSTANCE) {
          return;
        }
        if (!other.getType().isEmpty()) {
          type_ = other.type_;
          D();
        }
        if (other.transactionId_ != com.google.protobuf.ByteString.EMPTY) {
          if (other.transactionId_ == null) { throw new NullPointerException(); }
          transactionId_ = other.transactionId_;
          D();
        }
        if (other.transactionIndex_ != 0) {
          transactionIndex_ = other.transactionIndex_;
          D();
        }
        if (other.eventIndex_ != 0) {
          eventIndex_ = other.eventIndex_;
          D();
        }
        if (other.payload_ != com.google.protobuf.ByteString.EMPTY) {
          if (other.payload_ == null) { throw new NullPointerException(); }
          payload_ = other.payload_;
          D();
        }
        super.B(other.B);
        D();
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
        Event parsedMessage = null;
        try {
          parsedMessage = PARSER.c(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps what was read before the failure.
          parsedMessage = (Event) e.unfinishedMessage;
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeEvent(parsedMessage);
          }
        }
      }

      public Object type_ = "";

      public com.google.protobuf.ByteString transactionId_ = com.google.protobuf.ByteString.EMPTY;

      public int transactionIndex_ ;

      public int eventIndex_ ;

      public com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;

      @Override
      public final EventBuilder F_2(
          final UnknownFieldSet p) {
        return (EventBuilder) super.F_2(p);
      }

      @Override
      public final EventBuilder V0(
          final UnknownFieldSet p) {
        return (EventBuilder) super.F_2(p);
      }
    }

    public static final Event DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Event();
    }

    public static final Parser<Event>
        PARSER = new AbstractParser<Event>() {
      // Reads fields by tag until the end of input; unknown fields are kept.
      @Override
      public Event c(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Event message = new Event();
        if (extensionRegistry == null) { throw new NullPointerException(); }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.E();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10:
                message.type_ = input.D();
                break;
              case 18:
                message.transactionId_ = input.readBytes();
                break;
              case 24:
                message.transactionIndex_ = input.F();
                break;
              case 32:
                message.eventIndex_ = input.F();
                break;
              case 42:
                message.payload_ = input.readBytes();
                break;
              default:
                if (!unknownFields.mergeFieldFrom(tag, input)) {
                  done = true;
                }
                break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          e.unfinishedMessage = message;
          throw e;
        } catch (IOException e) {
          InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
          wrapped.unfinishedMessage = message;
          throw wrapped;
        } finally {
          message.B = unknownFields.build();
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

  public static final Descriptors.Descriptor
    eventDescriptor;
  public static final 
    k0_2.e_2 eventFieldAccessorTable;

  public static Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
        ""
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData, new Descriptors.FileDescriptor[] {
        });
    eventDescriptor =
      descriptor.p().get(0);
    eventFieldAccessorTable = new
      k0_2.e_2(
        eventDescriptor,
        new String[] { "Type", "TransactionId", "TransactionIndex", "EventIndex", "Payload", });
  }
}
