/*
 * Decodes one TransactionSignature message: fields 1 and 3 are byte strings and field 2 is a
 * varint, read in a loop until a tag of 0 or a stop from unknownFields. The loop, the partial
 * result attached to a thrown exception, and the finally block that fills in unknown fields work
 * as in ProposalKeyParser. TransactionParser uses this parser for each element of fields 8 and 9,
 * and TransactionSignatureBuilder.parseAndMerge calls it directly.
 */
package app.account;

import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z_2;
import app.account.TransactionProto.Transaction.TransactionSignature;

import java.io.IOException;
import java.util.Objects;

public final class TransactionSignatureParser extends com.google.protobuf.c_2 {
    @Override
    public final Object c(k_2 input, z_2 extensionRegistry) {
        try {
            TransactionSignature result = new TransactionSignature();
            Objects.requireNonNull(extensionRegistry);
            p2_2.a_2 unknownFields = p2_2.f();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // lets the checked exception be caught; the reads throw it undeclared
                        if (false) {
                            throw (n0_2) null;
                        }
                        int tag = input.E();
                        switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            result.address = input.m();
                            break;
                        }
                        case 16: {
                            result.keyId = input.F();
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2 (3 << 3 | 2); tag 16 above is field 2
                        // as a varint.
                        case 26: {
                            result.signature = input.m();
                            break;
                        }
                        default: {
                            if (!unknownFields
                                    .m(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                        }
                    } catch (n0_2 e) {
                        // With the partial result attached, parseAndMerge can still merge the
                        // address, key id or signature read before the failure.
                        e.A = result;
                        throw e;
                    } catch (IOException e) {
                        // I/O failures become the same exception type, also carrying the partial
                        // result.
                        n0_2 ce = new n0_2(
                                e);
                        ce.A = result;
                        throw ce;
                    }
                }
            } finally {
                // Runs on failure as well, so a partial signature keeps the unknown data gathered
                // before the error.
                result.B = unknownFields.build();
            }

            return result;
        } catch (Throwable e) {
            // The throw keyword only satisfies flow analysis; sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
