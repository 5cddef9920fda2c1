/*
 * Decodes one BlockHeader from a protobuf stream by reading tags in a loop and assigning the
 * matching field directly on a new message. Tags 10, 18, 24 and 34 are fields 1 to 4 encoded as
 * (field number << 3) | wire type; for example, 34 = 4 << 3 | 2 for the length-delimited
 * timestamp. A tag of 0 ends the loop, and any other tag goes to the unknown-field builder. The
 * finally block stores the collected unknown fields in B whether or not parsing succeeded.
 */
package app.account;

import com.google.protobuf.c_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z_2;

import java.io.IOException;

public final class BlockHeaderParser extends c_2 {
    @Override
    public final Object c(k_2 input, z_2 extensionRegistry) {
        BlockHeaderOuterClass.BlockHeader blockHeader = new BlockHeaderOuterClass.BlockHeader();
        // With no registry given, this fails before reading anything.
        extensionRegistry.getClass();
        p2_2.a_2 unknownFields = p2_2.f();
        boolean done = false;

        try {
            while (!done) {
                try {
                    // lets the checked catch clauses below compile
                    if (false) {
                        throw (n0_2) null;
                    }
                    int tag = input.E();

                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        blockHeader.id = input.m();
                    } else if (tag == 18) {
                        blockHeader.parentId = input.m();
                    } else if (tag == 24) {
                        blockHeader.height = input.G();
                    } else if (tag == 34) {
                        k2_2.b_2 builder = null;
                        // A repeated timestamp field is combined with the earlier value instead of
                        // replacing it.
                        if (blockHeader.timestamp != null) {
                            builder = blockHeader.timestamp.toBuilder();
                        }
                        blockHeader.timestamp = (k2_2) input.v(k2_2.S, extensionRegistry);
                        if (builder != null) {
                            builder.H(blockHeader.timestamp);
                            blockHeader.timestamp = builder.k();
                        }
                    } else if (!unknownFields.m(tag, input)) {
                        done = true;
                    }
                } catch (n0_2 e) {
                    // The partial header goes into A so that mergeFromStream can still merge it.
                    e.A = blockHeader;
                    throw sneakyThrow(e);
                } catch (IOException e2) {
                    n0_2 wrapped = new n0_2(e2);
                    wrapped.A = blockHeader;
                    throw sneakyThrow(wrapped);
                }
            }
        } finally {
            blockHeader.B = unknownFields.build();
        }

        return blockHeader;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
