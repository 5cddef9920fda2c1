/*
 * Decodes one EventsResponse.NextMatch protobuf message from the input, switching on tag after tag
 * until the loop is told to stop. Fields 1 to 4 fill block ID, block height, the repeated events
 * list and the block timestamp, and other tags go to an unknown-field set. Whether the parse
 * succeeds or fails, the events list is made read-only and the unknown fields are attached.
 */
package access;

import com.google.protobuf.c_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z_2;

import app.account.EventProto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class BlockEventsParser
extends c_2 {

    @Override
    public final Object c(k_2 input, z_2 extensionRegistry) throws n0_2 {
        AppUserService.EventsResponse.NextMatch next_match = new AppUserService.EventsResponse.NextMatch();
        // Throws NullPointerException when the registry is null, before any input is read.
        extensionRegistry.getClass();
        p2_2.a_2 unknownFieldsBuilder = p2_2.f();
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                try {
                    int tag = input.E();
                    // Tags follow the protobuf wire format, field number times 8 plus wire type.
                    // So 10 is field 1 length-delimited, 16 is field 2 varint, and 26 and 34 are
                    // fields 3 and 4 length-delimited.
                    switch (tag) {
                        default: {
                            if (unknownFieldsBuilder.m(tag, input)) break;
                            // a tag the unknown fields do not take ends the message
                        }
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            next_match.blockId = input.m();
                            break;
                        }
                        case 16: {
                            next_match.blockHeight = input.G();
                            break;
                        }
                        case 26: {
                            // Bit 0 records that this parse created the list. The list is then
                            // created only once, and only a list made here is wrapped at the end.
                            if ((mutableBits & 1) == 0) {
                                next_match.events = new ArrayList();
                                mutableBits |= 1;
                            }
                            next_match.events.add((EventProto.Event) input.v(EventProto.Event.PARSER, extensionRegistry));
                            break;
                        }
                        case 34: {
                            k2_2.b_2 timestampBuilder = null;
                            // Protobuf merges a singular message field that appears twice, so an
                            // earlier timestamp is turned into a builder to combine with the new
                            // one.
                            if (next_match.blockTimestamp != null) {
                                timestampBuilder = next_match.blockTimestamp.toBuilder();
                            }
                            next_match.blockTimestamp = (k2_2) input.v(k2_2.S, extensionRegistry);
                            if (timestampBuilder == null) break;
                            timestampBuilder.H(next_match.blockTimestamp);
                            next_match.blockTimestamp = timestampBuilder.k();
                        }
                    }
                    continue;
                }
                catch (n0_2 e) {
                    e.A = next_match;
                    throw e;
                }
                catch (IOException e) {
                    n0_2 wrapped = new n0_2(e);
                    wrapped.A = next_match;
                    throw wrapped;
                }
            }
        }
        catch (Throwable t) {
            // A failed parse still leaves next_match with a read-only events list and its unknown
            // fields set.
            if ((mutableBits & 1) != 0) {
                next_match.events = Collections.unmodifiableList(next_match.events);
            }
            next_match.unknownFields = unknownFieldsBuilder.build();
            throw t;
        }
        if ((mutableBits & 1) != 0) {
            next_match.events = Collections.unmodifiableList(next_match.events);
        }
        next_match.unknownFields = unknownFieldsBuilder.build();
        return next_match;
    }
}
