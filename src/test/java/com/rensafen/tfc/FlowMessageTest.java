/*
 * Round-trips one fixed Event through the protobuf wire format in three ways. It is serialized and
 * parsed back field by field, it is edited through a SingleFieldBuilderV3 that wraps it, and it is
 * written again while carrying a field its schema does not declare. Each test starts from a fresh
 * message from event(), whose fields are assigned directly on the builder before build().
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.account.EventProto.Event;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** The Flow access API's Event message, written and parsed back through its generated class. */
public class FlowMessageTest {

    /**
     * Every field gets a non-default value, so a field lost in serialization shows up as a
     * mismatch instead of passing as an unset default.
     */
    private static Event event() {
        Event.EventBuilder builder = new Event.EventBuilder();
        builder.type_ = "A.0ae53cb6e3f42a79.FlowToken.TokensDeposited";
        builder.transactionId_ = ByteString.copyFrom(new byte[] {0x1a, 0x2b, 0x3c});
        builder.transactionIndex_ = 2;
        builder.eventIndex_ = 5;
        builder.payload_ = ByteString.copyFromUtf8("{\"type\":\"Event\"}");
        return builder.build();
    }

    @Test
    public void writtenEventParsesBackWithTheSameFields() throws Exception {
        Event written = event();
        Event parsed = Event.PARSER.parseFrom(written.toByteArray());

        assertEquals("A.0ae53cb6e3f42a79.FlowToken.TokensDeposited", parsed.getType());
        assertEquals(ByteString.copyFrom(new byte[] {0x1a, 0x2b, 0x3c}), parsed.transactionId_);
        assertEquals(2, parsed.transactionIndex_);
        assertEquals(5, parsed.eventIndex_);
        assertEquals("{\"type\":\"Event\"}", parsed.payload_.toStringUtf8());
        assertEquals(written, parsed);

        // mergeFrom on an empty builder must give a message equal to the one PARSER returned, so
        // both read paths are checked.
        Event.EventBuilder merged = new Event.EventBuilder();
        merged.mergeFrom(written.toByteArray());
        assertEquals(written, merged.build());
    }

    @Test
    public void anEventEditedThroughItsEnclosingBuilderIsBuiltAgain() throws Exception {
        SingleFieldBuilderV3<Event, Event.EventBuilder, MessageOrBuilder> field =
                new SingleFieldBuilderV3<>(event(), null, true);
        // The parsed message carries an event index of 9. Merged into the builder that getBuilder
        // hands out, it replaces the 5 from event(), and build() must return the edited message
        // rather than the one the field started with.
        field.getBuilder().mergeFrom(Event.PARSER.parseFrom(new byte[] {32, 9}));
        assertEquals(9, field.build().eventIndex_);
    }

    @Test
    public void aFieldTheMessageDoesNotKnowIsKeptWhenWrittenAgain() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        event().writeTo(out);
        // Field 9 is appended after the message's own bytes. The parse must keep it as an unknown
        // field, so that writing the message again gives the very same bytes.
        out.writeString(9, "from a newer node");
        out.flush();

        Event parsed = Event.PARSER.parseFrom(bytes.toByteArray());

        assertEquals(5, parsed.eventIndex_);
        assertArrayEquals(bytes.toByteArray(), parsed.toByteArray());
    }
}
