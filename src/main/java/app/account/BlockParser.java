/*
 * Decodes one Block from a stream by reading tags until a zero tag, or until the unknown-field
 * set's m call returns false, and stores each known field directly into a fresh Block. Repeated
 * fields are collected in lists created on first use and tracked by bits in a local mask. The
 * finally block freezes those lists and attaches the unknown fields whether parsing finished or
 * failed, so a partial Block handed out through an exception is still consistent.
 * Block.Builder.mergeFrom calls this and merges the result.
 */
package app.account;

import app.account.BlockProto.Block;

import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class BlockParser extends com.google.protobuf.c_2 {

    @Override
    public final Object c(
            k_2 input,
            z_2 extensionRegistry) throws n0_2

            {
        Block object = new Block();
        // Calling getClass on the registry throws NullPointerException at once if none was passed,
        // before any input is read.
        extensionRegistry.getClass();
        // Bit 0x1 marks blockSeals, 0x2 signatures and 0x4 signatureData as replaced by a fresh
        // ArrayList during this call. The constructor's emptyList values reject add, so each list
        // must be swapped out before its first element goes in.
        int mutable_bitField0_ = 0;
        p2_2.a_2 unknownFields =
                p2_2.f();
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.E();
                    // Tags follow the protobuf wire format, which is the field number shifted left
                    // by three plus the wire type. So 10 is field 1 with type 2
                    // (length-delimited), 18 is field 2, 24 is field 3 with type 0 (varint), and
                    // 34, 42, 50 and 58 are fields 4 to 7 with type 2. A tag of 0 ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 10: {
                            object.parentId = input.m();
                            break;
                        }

                        case 18: {
                            object.height = input.m();
                            break;
                        }

                        case 24: {
                            object.timestamp = input.G();
                            break;
                        }

                        case 34: {
                            // When field 4 appears more than once, protobuf requires embedded
                            // messages to be merged. So the earlier value's builder is kept and
                            // combined with the newly read one, instead of the last occurrence
                            // replacing it.
                            k2_2.b_2 subBuilder = null;
                            if (object.collectionGuarantees != null) {
                                subBuilder = object.collectionGuarantees.toBuilder();
                            }
                            object.collectionGuarantees = (k2_2) input.v(k2_2.S, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.H(object.collectionGuarantees);
                                object.collectionGuarantees = subBuilder.k();
                            }

                            break;
                        }

                        case 42: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                object.blockSeals = new ArrayList<CollectionOuterClass.CollectionSignatures>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            object.blockSeals.add(
                                    (CollectionOuterClass.CollectionSignatures) input.v(CollectionOuterClass.CollectionSignatures.PARSER, extensionRegistry));
                            break;
                        }

                        case 50: {
                            if ((mutable_bitField0_ & 0x00000002) == 0) {
                                object.signatures = new ArrayList<ExecutionSignaturesProto.ExecutionSignatures>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            object.signatures.add(
                                    (ExecutionSignaturesProto.ExecutionSignatures) input.v(ExecutionSignaturesProto.ExecutionSignatures.PARSER, extensionRegistry));
                            break;
                        }

                        case 58: {
                            if ((mutable_bitField0_ & 0x00000004) == 0) {
                                object.signatureData = new ArrayList<com.google.protobuf.j_2>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            object.signatureData.add(input.m());
                            break;
                        }

                        default: {
                            // Unrecognised tags go to the unknown-field set. A false result ends
                            // the loop and keeps the fields read so far.
                            if (!unknownFields.m(tag, input)) {
                                done = true;
                            }
                            break;
                        }
                    }
                } catch (n0_2 e) {
                    // The partly filled Block travels with the exception, so mergeFrom can still
                    // merge what was read before the failure.
                    e.A = object;
                    throw e;
                } catch (IOException e) {
                    // Any other I/O failure is wrapped in the same exception type and carries the
                    // partial Block the same way.
                    n0_2 wrapper = new
                            n0_2(e);
                    wrapper.A = object;
                    throw wrapper;
                }
            }
        } finally {
            // This runs on success and on failure. Only lists replaced during this call are
            // wrapped; untouched ones keep their empty defaults, so neither a returned nor an
            // attached Block exposes a growable list.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                object.blockSeals = Collections.unmodifiableList(object.blockSeals);
            }
            if ((mutable_bitField0_ & 0x00000002) != 0) {
                object.signatures = Collections.unmodifiableList(object.signatures);
            }
            if ((mutable_bitField0_ & 0x00000004) != 0) {
                object.signatureData = Collections.unmodifiableList(object.signatureData);
            }
            object.B = unknownFields.build();
        }
        return object;
    }


}
