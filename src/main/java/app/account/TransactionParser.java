/*
 * Decodes one Transaction message from an input stream. It uses the same tag loop, error path and
 * unknown-field handling as ProposalKeyParser, plus extra work for repeated and nested fields.
 * Repeated fields start as the constructor's shared empty lists. The first element of each one
 * swaps in a private ArrayList and sets a bit in mutable_bitField0_, and the finally block wraps
 * just those lists as unmodifiable. Nested proposal keys and signatures are read by passing their
 * own parser objects and the extension registry to input.v.
 */
package app.account;

import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z_2;
import app.account.TransactionProto.Transaction;
import app.account.TransactionProto.Transaction.ProposalKey;
import app.account.TransactionProto.Transaction.TransactionSignature;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class TransactionParser extends com.google.protobuf.c_2 {
    @Override
    public final Object c(k_2 input, z_2 extensionRegistry) {
        try {
            Transaction result = new Transaction();
            Objects.requireNonNull(extensionRegistry);
            p2_2.a_2 unknownFields = p2_2.f();
            boolean done = false;
            // bit per repeated field that already got its own mutable list
            int mutable_bitField0_ = 0;
            try {
                while (!done) {
                    try {
                        // lets the checked exception be caught; the reads throw it undeclared
                        if (false) {
                            throw (n0_2) null;
                        }
                        // Tag values follow (field << 3) | wireType. 10, 18 and 26 are fields 1 to
                        // 3, 32 is field 4 as a varint, and 42, 50, 58, 66 and 74 are fields 5 to
                        // 9. Every field except 4 is length-delimited, for example 5 << 3 | 2 =
                        // 42.
                        int tag = input.E();
                        switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 10: {
                            result.script = input.m();
                            break;
                        }
                        case 18: {
                            // Bit 1 stands for arguments. The bit is tested rather than the list,
                            // because adding into the constructor's Collections.emptyList() would
                            // throw UnsupportedOperationException.
                            if ((mutable_bitField0_ & 1) == 0) {
                                result.arguments = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            result.arguments.add(input.m());
                            break;
                        }
                        case 26: {
                            result.referenceBlockId = input.m();
                            break;
                        }
                        case 32: {
                            result.gasLimit = input.G();
                            break;
                        }
                        case 42: {
                            // If field 5 appeared earlier in the stream, the earlier key becomes a
                            // builder and the new occurrence is merged into it rather than
                            // replacing it. For example, a first key with keyId 2 and sequence 5,
                            // followed by one with keyId 0 and sequence 7, ends as keyId 2 and
                            // sequence 7, because mergeProposalKey skips zero fields.
                            ProposalKey.ProposalKeyBuilder subBuilder = null;
                            if (result.privateProposalKey != null) {
                                subBuilder = result.privateProposalKey.toBuilder();
                            }
                            result.privateProposalKey = (ProposalKey) input
                                    .v(ProposalKey.parser, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder
                                        .mergeProposalKey(result.privateProposalKey);
                                result.privateProposalKey = subBuilder.k();
                            }
                            break;
                        }
                        case 50: {
                            result.payer = input.m();
                            break;
                        }
                        case 58: {
                            // Bit 2 tracks authorizers and follows the same copy-on-first-add rule
                            // as arguments.
                            if ((mutable_bitField0_ & 2) == 0) {
                                result.authorizers = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            result.authorizers.add(input.m());
                            break;
                        }
                        case 66: {
                            // Bits 4 and 8 track payload and envelope signatures. Each element is
                            // a whole TransactionSignature read through that type's parser.
                            if ((mutable_bitField0_ & 4) == 0) {
                                result.privatePayloadSignatures = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            result.privatePayloadSignatures
                                    .add((TransactionSignature) input
                                            .v(
                                                    TransactionSignature.parser,
                                                    extensionRegistry));
                            break;
                        }
                        case 74: {
                            if ((mutable_bitField0_ & 8) == 0) {
                                result.privateEnvelopeSignatures = new ArrayList<>();
                                mutable_bitField0_ |= 8;
                            }
                            result.privateEnvelopeSignatures
                                    .add((TransactionSignature) input
                                            .v(
                                                    TransactionSignature.parser,
                                                    extensionRegistry));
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
                        // The partial Transaction, with whatever lists and key it already holds,
                        // is attached before rethrowing.
                        e.A = result;
                        throw e;
                    } catch (IOException e) {
                        n0_2 ce = new n0_2(
                                e);
                        ce.A = result;
                        throw ce;
                    }
                }
            } finally {
                // Only lists this parse created get wrapped; a field that never appeared keeps the
                // constructor's empty list. Wrapping also happens when parsing fails, so the
                // partial message on the exception holds read-only lists as well.
                if ((mutable_bitField0_ & 1) != 0) {
                    result.arguments = Collections
                            .unmodifiableList(result.arguments);
                }

                if ((mutable_bitField0_ & 2) != 0) {
                    result.authorizers = Collections
                            .unmodifiableList(result.authorizers);
                }

                if ((mutable_bitField0_ & 4) != 0) {
                    result.privatePayloadSignatures = Collections
                            .unmodifiableList(result.privatePayloadSignatures);
                }

                if ((mutable_bitField0_ & 8) != 0) {
                    result.privateEnvelopeSignatures = Collections
                            .unmodifiableList(result.privateEnvelopeSignatures);
                }

                // Unknown fields are attached last in the same finally block, after the lists are
                // frozen.
                result.B = unknownFields.build();
            }

            return result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
