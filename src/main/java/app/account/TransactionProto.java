/*
 * Defines a Transaction message with two nested message types, ProposalKey and
 * TransactionSignature, plus a TransactionStatus enum, on the protobuf runtime. Each message keeps
 * its values in public fields, writes them by field number in writeTo, caches its encoded size and
 * hash, and owns a static default instance, a parser object and a builder. Builders make messages
 * through k(), and build() adds the initialization check. toBuilder() goes the other way by
 * merging a message into a new builder. The static block at the end derives the descriptors and
 * field accessor tables that hashCode and the builders read.
 */
package app.account;

import com.google.protobuf.f1_2;
import com.google.protobuf.i1_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.k_2;
import com.google.protobuf.l1_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.m_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.s_2;
import com.google.protobuf.v1_2;
import com.google.protobuf.z_2;
import hashing.HashMixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TransactionProto {

    /**
     * Status values with their numbers. UNRECOGNIZED carries -1 and is the one constant f()
     * refuses to report.
     */
    public enum TransactionStatus
            implements
            m0_2.c_2 {
        UNKNOWN(0),
        PENDING(1),
        FINALIZED(2),
        EXECUTED(3),
        SEALED(4),
        EXPIRED(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * Reading this field directly skips the check in f(), so for UNRECOGNIZED it yields -1.
         */
        public final int number;

        static {
            values();
        }

        @Override
        public final int f() {
            // Throws rather than returning -1, so UNRECOGNIZED cannot be passed on as a number
            // through f().
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return number;
        }

        TransactionStatus(int value) {
            number = value;
        }
    }

    /**
     * The top-level message has nine fields numbered 1 to 9 in declaration order. arguments,
     * authorizers and the two signature lists are repeated, and the proposal key is a nested
     * message that is null when absent.
     */
    public static final class Transaction extends
            k0_2 implements
            l1_2 {

        /**
         * Set once by this class's static block to an instance from the no-argument constructor.
         * Merges and toBuilder compare against it by identity to skip work.
         */
        public static Transaction defaultInstance;
        /**
         * -1 means not yet checked and 1 means checked; isInitialized fills it in.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * Nested message with address (field 1, bytes), keyId (field 2, int varint) and
         * sequenceNumber (field 3, long varint).
         */
        public static final class ProposalKey extends
                k0_2 implements
                l1_2 {

            public static ProposalKey defaultInstance;

            /**
             * ProposalKeyBuilder.k() uses this constructor and copies its own field values in
             * afterwards.
             */
            public ProposalKey(k0_2.a_2 builder) {
                super(builder);
            }

            @Override
            public final p2_2
            d() {
                // B is the field each parser sets from its collected unknownFields, and writeTo
                // appends it after the known fields.
                return this.B;
            }

            /**
             * Every field starts at its default. address gets the shared constant j_2.B, which
             * merges compare by identity, and the two numbers keep Java's zero.
             */
            public ProposalKey() {
                address = com.google.protobuf.j_2.B;
            }

            public com.google.protobuf.j_2 address;

            public int keyId;

            public long sequenceNumber;

            public byte memoizedIsInitialized = -1;

            @Override
            public final Object u() {
                // Returns a new empty instance, not the shared default.
                return new ProposalKey();
            }

            @Override
            public final k0_2.e_2 p() {
                // Passes both classes to the shared table on every call and returns that same
                // table, which the outer static block creates once.
                k0_2.e_2 table = TransactionProto.proposalKeyFieldAccessorTable;
                table.c(ProposalKey.class,
                        ProposalKeyBuilder.class);
                return table;
            }

            /**
             * No field is required, so the first call stores 1 and every later call returns true
             * from the cache.
             */
            @Override
            public final boolean isInitialized() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final void writeTo(m_2 output) {
                // Fields still at their default (empty bytes or zero) are skipped. A key with only
                // keyId 4 set writes just field 2, followed by the contents of B.
                if (!address.isEmpty()) {
                    output.S(1, address);
                }
                if (keyId != 0) {
                    output.i0(2, keyId);
                }
                if (sequenceNumber != 0L) {
                    output.k0(3, sequenceNumber);
                }
                B.writeTo(output);
            }

            @Override
            public final int getSerializedSize() {
                // A caches the size. -1 means not yet computed, and any other value is returned at
                // once. It is filled on the first call, so later field changes are not reflected.
                int size = A;
                if (size != -1)
                    return size;

                size = 0;
                // Makes the same skips as writeTo, so the size matches what writeTo emits.
                if (!address.isEmpty()) {
                    size += m_2
                            .p(1, address);
                }
                if (keyId != 0) {
                    size += m_2
                            .J(2, keyId);
                }
                if (sequenceNumber != 0L) {
                    size += m_2
                            .L(3, sequenceNumber);
                }
                size += B.getSerializedSize();
                A = size;
                return size;
            }

            @Override
            public final boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ProposalKey)) {
                    // An argument of another type goes to the superclass comparison rather than
                    // returning false here.
                    return super.equals(obj);
                }
                ProposalKey other = (ProposalKey) obj;

                // Every field and B are compared, so two keys with equal fields but different
                // unknown data are unequal.
                if (!address.equals(other.address))
                    return false;
                if (keyId != other.keyId)
                    return false;
                if (!(sequenceNumber == other.sequenceNumber))
                    return false;
                if (!B.equals(other.B))
                    return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // 0 marks an uncomputed hash, so a hash that really comes out as 0 is recomputed
                // on every call.
                int hash = memoizedHashCode;
                if (hash != 0)
                    return hash;

                // seeded from the descriptor, then each field mixed in by its number
                hash = HashMixer.mix(TransactionProto.proposalKeyDescriptor, 779, 37, 1, 53);
                // Field 1 has no separate (37 * hash) + 1 step; the mix call already receives 37,
                // 1 and 53, the multipliers and field number the next lines use. Each later field
                // adds its number to 37 times the running hash, then adds its value to 53 times
                // that.
                hash = hash + address.hashCode();
                hash = (37 * hash) + 2;
                hash = (53 * hash) + keyId;
                hash = (37 * hash) + 3;
                hash = (53 * hash) + m0_2.b(sequenceNumber);
                // B is folded in last with its own multiplier, 29.
                hash = (29 * hash) + B.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Mutable counterpart with the same three fields. mergeProposalKey fills them, and k()
             * copies them into a new ProposalKey.
             */
            public static final class ProposalKeyBuilder extends
                    k0_2.a_2 implements
                    l1_2 {

                public ProposalKeyBuilder() {
                    // touches the default instance so the message class is initialized
                    ProposalKey defaultInstance = ProposalKey.defaultInstance;
                }

                /**
                 * Starts on the same shared empty constant as the message, so an untouched builder
                 * produces a key equal to the default.
                 */
                public com.google.protobuf.j_2 address = com.google.protobuf.j_2.B;
                public int keyId;
                public long sequenceNumber;

                @Override
                public final s_2.a_2 s() {
                    return TransactionProto.proposalKeyDescriptor;
                }

                @Override
                public final k0_2.e_2 y() {
                    k0_2.e_2 table = TransactionProto.proposalKeyFieldAccessorTable;
                    table.c(ProposalKey.class,
                            ProposalKeyBuilder.class);
                    return table;
                }

                @Override
                public final f1_2 getDefaultInstanceForType() {
                    return ProposalKey.defaultInstance;
                }

                @Override
                public final f1_2 build() {
                    ProposalKey result = k();
                    if (!result.isInitialized()) {
                        throw com.google.protobuf.a_2.a_3.u(result);
                    }
                    return result;
                }

                @Override
                public final ProposalKey k() {
                    ProposalKey result = new ProposalKey(this);
                    result.address = address;
                    result.keyId = keyId;
                    result.sequenceNumber = sequenceNumber;
                    C();
                    return result;
                }

                @Override
                public final Object clone() {
                    // Goes through w_3, which is declared below as a plain pass-through to the
                    // superclass.
                    return super.w_3();
                }

                @Override
                public final k0_2.a_2 v_3(s_2.f_2 field,
                        Object value) {
                    // The descriptor-based setters only delegate to the superclass and return this
                    // builder for chaining. h calls the same superclass method as E_2, and t calls
                    // the same one as v_3.
                    super.v_3(field, value);
                    return this;
                }

                @Override
                public final k0_2.a_2 E_2(s_2.f_2 field,
                        Object value) {
                    super.E_2(field, value);
                    return this;
                }

                @Override
                public final f1_2.a_2 h(s_2.f_2 field,
                        Object value) {
                    super.E_2(field, value);
                    return this;
                }

                @Override
                public final f1_2.a_2 V0(p2_2 unknownFields) {
                    B = unknownFields;
                    D();
                    return this;
                }

                @Override
                public final k0_2.a_2 F_2(p2_2 unknownFields) {
                    B = unknownFields;
                    D();
                    return this;
                }

                @Override
                public final f1_2.a_2 D0(f1_2 other) {
                    if (other instanceof ProposalKey) {
                        mergeProposalKey((ProposalKey) other);
                    } else {
                        super.p_4(other);
                    }
                    return this;
                }

                /**
                 * The other key's fields win only when set: address when it is not the shared
                 * empty constant, and keyId or sequenceNumber when non-zero. For example, a
                 * builder with keyId 2 and sequence 5, merging keyId 0 and sequence 7, ends with
                 * keyId 2 and sequence 7. The address test is by identity, so an empty address
                 * held in another instance still overwrites.
                 */
                public final void mergeProposalKey(ProposalKey other) {
                    // Merging the default instance would change nothing, so the method returns
                    // before even the B merge.
                    if (other == ProposalKey.defaultInstance)
                        return;
                    if (other.address != com.google.protobuf.j_2.B) {
                        // Throws NullPointerException if the other key's address was set to null,
                        // before this builder is changed.
                        Objects.requireNonNull(other.address);
                        address = other.address;
                        D();
                    }
                    if (other.keyId != 0) {
                        keyId = other.keyId;
                        D();
                    }
                    if (other.sequenceNumber != 0L) {
                        sequenceNumber = other.sequenceNumber;
                        D();
                    }
                    // The other key's B goes through r, which forwards it to the superclass's
                    // B(...) and drops the returned builder.
                    this.r(other.B);
                    D();
                }

                /**
                 * Parses a whole ProposalKey with the shared parser and merges it into this
                 * builder. If parsing fails, the exception carries the fields read so far, and the
                 * finally block merges those too, so the builder keeps partial input while the
                 * error propagates.
                 */
                public final void parseAndMerge(k_2 input,
                        z_2 extensionRegistry) {
                    try {
                        ProposalKey parsedMessage = null;
                        try {
                            // lets the checked exception be caught; the parser throws it undeclared
                            if (false) {
                                throw (n0_2) null;
                            }
                            parsedMessage = (ProposalKey) ProposalKey.parser
                                    .c(input, extensionRegistry);
                        } catch (n0_2 e) {
                            // The parser stored its partial result in e.A before throwing.
                            parsedMessage = (ProposalKey) e.A;
                            throw e.j();
                        } finally {
                            if (parsedMessage != null) {
                                mergeProposalKey(parsedMessage);
                            }
                        }
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                @Override
                public final i1_2.a_2 Z(k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.a_2.a_3 o_3(k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.b_2.a_2 m(k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
                    if (other instanceof ProposalKey) {
                        mergeProposalKey((ProposalKey) other);
                    } else {
                        super.p_4(other);
                    }
                    return this;
                }

                @Override
                public final k0_2.a_2 B(p2_2 unknownFields) {
                    return super.B(unknownFields);
                }

                @Override
                public final void r(p2_2 unknownFields) {
                    super.B(unknownFields);
                }

                @Override
                public final f1_2.a_2 t(s_2.f_2 field, Object value) {
                    super.v_3(field, value);
                    return this;
                }

                @Override
                public final k0_2.a_2 w_3() {
                    return super.w_3();
                }

                @Override
                public final i1_2 getDefaultInstanceForType_2() {
                    return ProposalKey.defaultInstance;
                }

                // rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            @Override
            public final f1_2.a_2 newBuilderForType() {
                // toBuilder on the default instance skips the merge, so the builder returned here
                // is empty.
                return ProposalKey.defaultInstance.toBuilder();
            }

            @Override
            public final ProposalKeyBuilder toBuilder() {
                ProposalKeyBuilder builder = new ProposalKeyBuilder();
                if (this != ProposalKey.defaultInstance) {
                    builder.mergeProposalKey(this);
                }
                return builder;
            }

            /**
             * A single instance serves getParserForType, parseAndMerge and TransactionParser's
             * handling of field 5.
             */
            public static final ProposalKeyParser parser = new ProposalKeyParser();

            @Override
            public final v1_2<ProposalKey> getParserForType() {
                return ProposalKey.parser;
            }

            @Override
            public final f1_2 getDefaultInstanceForType() {
                return ProposalKey.defaultInstance;
            }

            @Override
            public final i1_2 getDefaultInstanceForType_2() {
                return ProposalKey.defaultInstance;
            }

            static {
                // Runs when ProposalKey is first initialized. ProposalKeyBuilder's constructor
                // reads the field so that this has happened before the builder is used.
                final ProposalKey defaultInstance = new ProposalKey();

                ProposalKey.defaultInstance = defaultInstance;
            }
        }

        /**
         * Nested message with address (field 1, bytes), keyId (field 2, int varint) and signature
         * (field 3, bytes). Its members mirror ProposalKey, with a second byte field in place of
         * the long sequence number.
         */
        public static final class TransactionSignature extends
                k0_2 implements
                l1_2 {

            public static TransactionSignature defaultInstance;

            /**
             * TransactionSignatureBuilder.k() uses this constructor and fills in the fields after
             * it.
             */
            public TransactionSignature(k0_2.a_2 builder) {
                super(builder);
            }

            @Override
            public final p2_2
            d() {
                return this.B;
            }

            public TransactionSignature() {
                // Both byte fields start on the shared empty constant, which is what the merge
                // identity checks look for.
                address = com.google.protobuf.j_2.B;
                signature = com.google.protobuf.j_2.B;
            }

            public com.google.protobuf.j_2 address;

            public int keyId;

            public com.google.protobuf.j_2 signature;

            public byte memoizedIsInitialized = -1;

            @Override
            public final Object u() {
                return new TransactionSignature();
            }

            @Override
            public final k0_2.e_2 p() {
                // Like ProposalKey.p(), hands both classes to the shared table on each call and
                // returns it.
                k0_2.e_2 table = TransactionProto.transactionSignatureFieldAccessorTable;
                table.c(TransactionSignature.class,
                        TransactionSignatureBuilder.class);
                return table;
            }

            @Override
            public final boolean isInitialized() {
                // No field is required, so after the first call this always answers from the
                // cached 1.
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1)
                    return true;
                if (isInitialized == 0)
                    return false;

                memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public final void writeTo(m_2 output) {
                // Defaults are omitted. A signature with only address set writes field 1 and then
                // B.
                if (!address.isEmpty()) {
                    output.S(1, address);
                }
                if (keyId != 0) {
                    output.i0(2, keyId);
                }
                if (!signature.isEmpty()) {
                    output.S(3, signature);
                }
                B.writeTo(output);
            }

            @Override
            public final int getSerializedSize() {
                // The same size cache as ProposalKey: -1 until the first call, then reused.
                int size = A;
                if (size != -1)
                    return size;

                size = 0;
                if (!address.isEmpty()) {
                    size += m_2
                            .p(1, address);
                }
                if (keyId != 0) {
                    size += m_2
                            .J(2, keyId);
                }
                // Field 3 is sized like field 1, as a length-delimited byte string, and is skipped
                // when empty, exactly as writeTo does.
                if (!signature.isEmpty()) {
                    size += m_2
                            .p(3, signature);
                }
                size += B.getSerializedSize();
                A = size;
                return size;
            }

            @Override
            public final boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                // Other types go to the superclass comparison instead of being rejected here.
                if (!(obj instanceof TransactionSignature)) {
                    return super.equals(obj);
                }
                TransactionSignature other = (TransactionSignature) obj;

                if (!address.equals(other.address))
                    return false;
                if (keyId != other.keyId)
                    return false;
                if (!signature.equals(other.signature))
                    return false;
                if (!B.equals(other.B))
                    return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // 0 stands for "not computed", as in ProposalKey.
                int hash = memoizedHashCode;
                if (hash != 0)
                    return hash;

                // seeded from the descriptor, then each field mixed in by its number
                hash = HashMixer.mix(TransactionProto.transactionSignatureDescriptor, 779, 37, 1, 53);
                // Same field-by-number mixing as ProposalKey; field 3 adds signature.hashCode()
                // where ProposalKey adds the converted long.
                hash = hash + address.hashCode();
                hash = (37 * hash) + 2;
                hash = (53 * hash) + keyId;
                hash = (37 * hash) + 3;
                hash = (53 * hash) + signature.hashCode();
                hash = (29 * hash) + B.hashCode();
                memoizedHashCode = hash;
                return hash;
            }

            /**
             * Mutable counterpart for TransactionSignature; its merge and parse paths mirror
             * ProposalKeyBuilder.
             */
            public static final class TransactionSignatureBuilder extends
                    k0_2.a_2 implements
                    l1_2 {

                public TransactionSignatureBuilder() {
                    // touches the default instance so the message class is initialized
                    TransactionSignature defaultInstance = TransactionSignature.defaultInstance;
                }

                /**
                 * Byte fields start on the shared empty constant, so an untouched builder yields a
                 * default-equal signature.
                 */
                public com.google.protobuf.j_2 address = com.google.protobuf.j_2.B;
                public int keyId;
                public com.google.protobuf.j_2 signature = com.google.protobuf.j_2.B;

                @Override
                public final s_2.a_2 s() {
                    return TransactionProto.transactionSignatureDescriptor;
                }

                @Override
                public final k0_2.e_2 y() {
                    k0_2.e_2 table = TransactionProto.transactionSignatureFieldAccessorTable;
                    table.c(TransactionSignature.class,
                            TransactionSignatureBuilder.class);
                    return table;
                }

                @Override
                public final f1_2 getDefaultInstanceForType() {
                    return TransactionSignature.defaultInstance;
                }

                @Override
                public final TransactionSignature build() {
                    TransactionSignature result = k();
                    if (!result.isInitialized()) {
                        throw com.google.protobuf.a_2.a_3.u(result);
                    }
                    return result;
                }

                @Override
                public final TransactionSignature k() {
                    TransactionSignature result = new TransactionSignature(this);
                    result.address = address;
                    result.keyId = keyId;
                    result.signature = signature;
                    C();
                    return result;
                }

                @Override
                public final Object clone() {
                    return super.w_3();
                }

                @Override
                public final k0_2.a_2 v_3(
                        s_2.f_2 field, Object value) {
                    super.v_3(field, value);
                    return this;
                }

                @Override
                public final k0_2.a_2 E_2(
                        s_2.f_2 field, Object value) {
                    super.E_2(field, value);
                    return this;
                }

                @Override
                public final f1_2.a_2 h(
                        s_2.f_2 field, Object value) {
                    super.E_2(field, value);
                    return this;
                }

                @Override
                public final f1_2.a_2 V0(p2_2 unknownFields) {
                    B = unknownFields;
                    D();
                    return this;
                }

                @Override
                public final k0_2.a_2 F_2(
                        p2_2 unknownFields) {
                    B = unknownFields;
                    D();
                    return this;
                }

                @Override
                public final f1_2.a_2 D0(f1_2 other) {
                    if (other instanceof TransactionSignature) {
                        mergeTransactionSignature((TransactionSignature) other);
                    } else {
                        super.p_4(other);
                    }
                    return this;
                }

                /**
                 * Copies address or signature only when it is not the identical shared empty
                 * constant, and keyId only when it is non-zero. For example, a builder holding
                 * address X and signature S that merges a message with only keyId 3 set keeps X
                 * and S and gains keyId 3.
                 */
                public final void mergeTransactionSignature(
                        TransactionSignature other) {
                    // The default instance holds nothing to merge, so the method returns at once.
                    if (other == TransactionSignature.defaultInstance)
                        return;
                    if (other.address != com.google.protobuf.j_2.B) {
                        Objects.requireNonNull(other.address);
                        address = other.address;
                        D();
                    }
                    if (other.keyId != 0) {
                        keyId = other.keyId;
                        D();
                    }
                    if (other.signature != com.google.protobuf.j_2.B) {
                        // A null signature on the other message raises NullPointerException before
                        // anything is assigned.
                        Objects.requireNonNull(other.signature);
                        signature = other.signature;
                        D();
                    }
                    this.r(other.B);
                    D();
                }

                /**
                 * On failure, the partial signature taken from the exception is still merged in
                 * the finally block before the error goes on.
                 */
                public final void parseAndMerge(
                        k_2 input,
                        z_2 extensionRegistry) {
                    try {
                        TransactionSignature parsedMessage = null;
                        try {
                            // lets the checked exception be caught; the parser throws it undeclared
                            if (false) {
                                throw (n0_2) null;
                            }
                            parsedMessage = (TransactionSignature) TransactionSignature.parser
                                    .c(input, extensionRegistry);
                        } catch (n0_2 e) {
                            parsedMessage = (TransactionSignature) e.A;
                            throw e.j();
                        } finally {
                            if (parsedMessage != null) {
                                mergeTransactionSignature(parsedMessage);
                            }
                        }
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                }

                @Override
                public final i1_2.a_2 Z(
                        k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input, extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.a_2.a_3 o_3(
                        k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input,
                            extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.b_2.a_2 m(
                        k_2 input,
                        z_2 extensionRegistry) {
                    parseAndMerge(input,
                            extensionRegistry);
                    return this;
                }

                @Override
                public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
                    if (other instanceof TransactionSignature) {
                        mergeTransactionSignature((TransactionSignature) other);
                    } else {
                        super.p_4(other);
                    }
                    return this;
                }

                @Override
                public final k0_2.a_2 B(p2_2 unknownFields) {
                    return super.B(unknownFields);
                }

                @Override
                public final void r(p2_2 unknownFields) {
                    super.B(unknownFields);
                }

                @Override
                public final f1_2.a_2 t(s_2.f_2 field, Object value) {
                    super.v_3(field, value);
                    return this;
                }

                @Override
                public final k0_2.a_2 w_3() {
                    return super.w_3();
                }

                @Override
                public final i1_2 getDefaultInstanceForType_2() {
                    return TransactionSignature.defaultInstance;
                }

                // rethrows a checked exception without declaring it
                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            }

            @Override
            public final f1_2.a_2 newBuilderForType() {
                // The same as a new empty TransactionSignatureBuilder, since toBuilder skips
                // merging the default instance.
                return TransactionSignature.defaultInstance.toBuilder();
            }

            @Override
            public final TransactionSignatureBuilder toBuilder() {
                TransactionSignatureBuilder builder = new TransactionSignatureBuilder();
                if (this != TransactionSignature.defaultInstance) {
                    builder.mergeTransactionSignature(this);
                }
                return builder;
            }

            /**
             * Shared by getParserForType, parseAndMerge and TransactionParser, which uses it for
             * every element of fields 8 and 9.
             */
            public static final TransactionSignatureParser parser = new TransactionSignatureParser();

            @Override
            public final v1_2<TransactionSignature> getParserForType() {
                return TransactionSignature.parser;
            }

            @Override
            public final f1_2 getDefaultInstanceForType() {
                return TransactionSignature.defaultInstance;
            }

            @Override
            public final i1_2 getDefaultInstanceForType_2() {
                return TransactionSignature.defaultInstance;
            }

            static {
                // Runs on first initialization; TransactionSignatureBuilder's constructor reads
                // the field to trigger it.
                final TransactionSignature defaultInstance = new TransactionSignature();

                TransactionSignature.defaultInstance = defaultInstance;
            }
        }

        /**
         * Every list starts as Collections.emptyList(), which cannot be added to, so the parser
         * and builders replace it before appending. privateProposalKey starts null, which means
         * field 5 is absent.
         */
        public Transaction() {
            script = com.google.protobuf.j_2.B;
            arguments = Collections.emptyList();
            referenceBlockId = com.google.protobuf.j_2.B;
            gasLimit = 0L;
            privateProposalKey = null;
            payer = com.google.protobuf.j_2.B;
            authorizers = Collections.emptyList();
            privatePayloadSignatures = Collections.emptyList();
            privateEnvelopeSignatures = Collections.emptyList();
        }

        public com.google.protobuf.j_2 script;

        public List<com.google.protobuf.j_2> arguments;

        public com.google.protobuf.j_2 referenceBlockId;

        public long gasLimit;

        /**
         * null when field 5 is absent. getProposalKey turns that into the default instance, so
         * presence has to be tested on this field itself.
         */
        public ProposalKey privateProposalKey;

        public com.google.protobuf.j_2 payer;

        public List<com.google.protobuf.j_2> authorizers;

        public List<TransactionSignature> privatePayloadSignatures;

        public List<TransactionSignature> privateEnvelopeSignatures;

        @Override
        public final Object u() {
            return new Transaction();
        }

        @Override
        public final k0_2.e_2 p() {
            // Hands Transaction and Builder to the shared table and returns it, the same pattern
            // as the nested types.
            k0_2.e_2 table = TransactionProto.transactionFieldAccessorTable;
            table.c(Transaction.class,
                    Builder.class);
            return table;
        }

        /**
         * Never returns null. An absent key and a key with all fields zero come back with the same
         * values, so the two cannot be told apart through this method.
         */
        public final ProposalKey getProposalKey() {
            ProposalKey proposalKey = privateProposalKey;
            return proposalKey == null ? ProposalKey.defaultInstance : proposalKey;
        }

        /**
         * Nested keys and signatures are not consulted; no field of this message is required, so
         * the result is cached as 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Transaction)) {
                return super.equals(obj);
            }
            Transaction other = (Transaction) obj;

            if (!script.equals(other.script))
                return false;
            // List equality is element by element and depends on order, so the same authorizers in
            // another order compare unequal.
            if (!arguments.equals(other.arguments))
                return false;
            if (!referenceBlockId.equals(other.referenceBlockId))
                return false;
            if (gasLimit != other.gasLimit)
                return false;
            // Presence of field 5 is checked before content. A transaction holding an all-zero key
            // is unequal to one holding none, even though getProposalKey returns equal values for
            // both.
            if ((privateProposalKey != null) != (other.privateProposalKey != null))
                return false;
            if (privateProposalKey != null && !getProposalKey().equals(other.getProposalKey()))
                return false;
            if (!payer.equals(other.payer))
                return false;
            if (!authorizers.equals(other.authorizers))
                return false;
            if (!privatePayloadSignatures.equals(other.privatePayloadSignatures))
                return false;
            if (!privateEnvelopeSignatures.equals(other.privateEnvelopeSignatures))
                return false;
            if (!B.equals(other.B))
                return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int hash = memoizedHashCode;
            if (hash != 0)
                return hash;

            // seeded from the descriptor, then each set field mixed in by its number
            hash = HashMixer.mix(TransactionProto.transactionDescriptor, 779, 37, 1, 53);
            hash = hash + script.hashCode();
            // Repeated fields and the proposal key are mixed in only when non-empty or present, so
            // an empty list leaves the hash as if the field were absent. Scalar and byte fields
            // are mixed in every time.
            if (arguments.size() > 0) {
                // The d call gets 37, the field number and 53, the same values the inline steps
                // for field 4 use.
                hash = androidx.fragment.app.a_2.d(hash, 37, 2, 53);
                hash = hash + arguments.hashCode();
            }
            hash = androidx.fragment.app.a_2.d(hash, 37, 3, 53);
            hash = hash + referenceBlockId.hashCode();
            hash = (37 * hash) + 4;
            hash = (53 * hash) + m0_2.b(gasLimit);
            if (privateProposalKey != null) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 5, 53);
                hash = hash + getProposalKey().hashCode();
            }
            hash = androidx.fragment.app.a_2.d(hash, 37, 6, 53);
            hash = hash + payer.hashCode();
            if (authorizers.size() > 0) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 7, 53);
                hash = hash + authorizers.hashCode();
            }
            if (privatePayloadSignatures.size() > 0) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 8, 53);
                hash = hash + privatePayloadSignatures.hashCode();
            }
            if (privateEnvelopeSignatures.size() > 0) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 9, 53);
                hash = hash + privateEnvelopeSignatures.hashCode();
            }
            hash = (29 * hash) + B.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final void writeTo(m_2 output) {
            // Fields are written in number order, 1 to 9, and defaults are skipped. Each list
            // element becomes its own entry, so arguments [a, b] produce two field-2 entries. A
            // non-null proposal key is written even when all its fields are zero, and B goes last.
            if (!script.isEmpty()) {
                output.S(1, script);
            }
            for (int i_2 = 0; i_2 < arguments.size(); i_2 += 1) {
                output.S(2, arguments.get(i_2));
            }
            if (!referenceBlockId.isEmpty()) {
                output.S(3, referenceBlockId);
            }
            if (gasLimit != 0L) {
                output.k0(4, gasLimit);
            }
            if (privateProposalKey != null) {
                output.a0(5, getProposalKey());
            }
            if (!payer.isEmpty()) {
                output.S(6, payer);
            }
            for (int i_2 = 0; i_2 < authorizers.size(); i_2 += 1) {
                output.S(7, authorizers.get(i_2));
            }
            for (int i_2 = 0; i_2 < privatePayloadSignatures.size(); i_2 += 1) {
                output.a0(8,
                        privatePayloadSignatures.get(i_2));
            }
            for (int i_2 = 0; i_2 < privateEnvelopeSignatures.size(); i_2 += 1) {
                output.a0(9,
                        privateEnvelopeSignatures.get(i_2));
            }
            B.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // The same cache rule as the nested types: A holds -1 until the first full
            // computation.
            int size = A;
            if (size != -1)
                return size;

            size = 0;
            if (!script.isEmpty()) {
                size += m_2
                        .p(1, script);
            }
            // The loop sums the per-element sizes, and the line after adds one byte per element
            // for the tag. That byte is enough because tag 18 for field 2 fits in a single varint
            // byte; two arguments add 2.
            for (int i_2 = 0; i_2 < arguments.size(); i_2 += 1) {
                size += m_2.q(arguments.get(i_2));
            }
            size += 1 * arguments.size();

            if (!referenceBlockId.isEmpty()) {
                size += m_2
                        .p(3, referenceBlockId);
            }
            if (gasLimit != 0L) {
                size += m_2
                        .L(4, gasLimit);
            }
            if (privateProposalKey != null) {
                size += m_2
                        .B(5, getProposalKey());
            }
            if (!payer.isEmpty()) {
                size += m_2
                        .p(6, payer);
            }
            // The same one-byte tag allowance applies to field 7, whose tag 58 also fits in one
            // byte.
            for (int i_2 = 0; i_2 < authorizers.size(); i_2 += 1) {
                size += m_2.q(authorizers.get(i_2));
            }
            size += 1 * authorizers.size();

            // Message elements are sized through B with their field numbers 8 and 9, with no
            // separate tag allowance line.
            for (int i_2 = 0; i_2 < privatePayloadSignatures.size(); i_2 += 1) {
                size += m_2
                        .B(8, privatePayloadSignatures
                        .get(i_2));
            }
            for (int i_2 = 0; i_2 < privateEnvelopeSignatures.size(); i_2 += 1) {
                size += m_2
                        .B(9, privateEnvelopeSignatures
                        .get(i_2));
            }
            size += B.getSerializedSize();
            A = size;
            return size;
        }

        /**
         * Mutable builder for Transaction. Lists are copy-on-write: a list may be shared with
         * another message until bitField0 shows that the builder owns it, and appends happen only
         * to owned lists.
         */
        public static final class Builder extends
                k0_2.a_2 implements
                l1_2 {

            public Builder() {
                // Sets the same defaults as the field initializers below and as the message's
                // constructor.
                script = com.google.protobuf.j_2.B;
                arguments = Collections.emptyList();
                referenceBlockId = com.google.protobuf.j_2.B;
                payer = com.google.protobuf.j_2.B;
                authorizers = Collections.emptyList();
                privatePayloadSignatures = Collections.emptyList();
                privateEnvelopeSignatures = Collections.emptyList();
                // touches the default instance so the message class is initialized
                Transaction defaultInstance = Transaction.defaultInstance;
            }

            // bit per repeated field: set while the builder owns a mutable copy of that list
            public int bitField0;
            public com.google.protobuf.j_2 script = com.google.protobuf.j_2.B;
            public List<com.google.protobuf.j_2> arguments = Collections.emptyList();
            public com.google.protobuf.j_2 referenceBlockId = com.google.protobuf.j_2.B;
            public long gasLimit;
            /**
             * null until a merge supplies field 5; k() hands it to the result as is.
             */
            public Transaction.ProposalKey privateProposalKey;

            public com.google.protobuf.j_2 payer = com.google.protobuf.j_2.B;
            public List<com.google.protobuf.j_2> authorizers = Collections.emptyList();
            public List<TransactionSignature> privatePayloadSignatures = Collections.emptyList();
            public List<TransactionSignature> privateEnvelopeSignatures = Collections.emptyList();

            @Override
            public final s_2.a_2 s() {
                return TransactionProto.transactionDescriptor;
            }

            @Override
            public final k0_2.e_2 y() {
                k0_2.e_2 table = TransactionProto.transactionFieldAccessorTable;
                table.c(Transaction.class,
                        Builder.class);
                return table;
            }

            @Override
            public final f1_2 getDefaultInstanceForType() {
                return Transaction.defaultInstance;
            }

            @Override
            public final Transaction build() {
                // Adds an isInitialized check to k(); Transaction has no required fields, so k()'s
                // result is returned.
                Transaction result = k();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.u(result);
                }
                return result;
            }

            @Override
            public final Transaction k() {
                // Owned lists are wrapped as unmodifiable and their bits cleared before being
                // handed to the result, so the builder and the message share one read-only list. A
                // later merge then sees a clear bit and copies before appending, which leaves the
                // built message unchanged.
                Transaction result = new Transaction(this);
                // The tests read this snapshot while bitField0 itself is cleared. -2, -3, -5 and
                // -9 are ~1, ~2, ~4 and ~8, each clearing one bit. For example, bitField0 = 5
                // (arguments and payload signatures owned) becomes 4 and then 0.
                int bitField0_ = bitField0;
                result.script = script;
                if ((bitField0_ & 1) != 0) {
                    arguments = Collections.unmodifiableList(arguments);
                    bitField0 &= -2;
                }
                result.arguments = arguments;
                result.referenceBlockId = referenceBlockId;
                result.gasLimit = gasLimit;
                result.privateProposalKey = privateProposalKey;
                result.payer = payer;
                if ((bitField0_ & 2) != 0) {
                    authorizers = Collections.unmodifiableList(authorizers);
                    bitField0 &= -3;
                }
                result.authorizers = authorizers;
                if ((bitField0_ & 4) != 0) {
                    privatePayloadSignatures = Collections.unmodifiableList(privatePayloadSignatures);
                    bitField0 &= -5;
                }
                result.privatePayloadSignatures = privatePayloadSignatures;
                if ((bitField0_ & 8) != 0) {
                    privateEnvelopeSignatures = Collections.unmodifiableList(privateEnvelopeSignatures);
                    bitField0 &= -9;
                }
                result.privateEnvelopeSignatures = privateEnvelopeSignatures;
                C();
                return result;
            }

            @Override
            public final Object clone() {
                // Delegates to w_3, which passes straight to the superclass.
                return super.w_3();
            }

            @Override
            public final k0_2.a_2 v_3(s_2.f_2 field,
                    Object value) {
                // These field setters defer to the superclass and return this builder; h mirrors
                // E_2, and t below mirrors v_3.
                super.v_3(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 E_2(
                    s_2.f_2 field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final f1_2.a_2 h(s_2.f_2 field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final f1_2.a_2 V0(p2_2 unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final k0_2.a_2 F_2(p2_2 unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final f1_2.a_2 D0(f1_2 other) {
                if (other instanceof Transaction) {
                    mergeTransaction((Transaction) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            /**
             * Byte fields and gasLimit overwrite only when set. Lists are appended, and proposal
             * keys merge field by field. Merging the default instance returns at once.
             */
            public final void mergeTransaction(Transaction other) {
                if (other == Transaction.defaultInstance)
                    return;
                if (other.script != com.google.protobuf.j_2.B) {
                    Objects.requireNonNull(other.script);
                    script = other.script;
                    D();
                }
                // An empty builder list simply adopts the other message's list and clears the bit,
                // so the first later append copies it. Otherwise the list is copied if not owned
                // and then extended. For example, a builder with unowned [a] merging [b] copies to
                // a new ArrayList, sets bit 1 and ends with [a, b].
                if (!other.arguments.isEmpty()) {
                    if (arguments.isEmpty()) {
                        arguments = other.arguments;
                        bitField0 &= -2;
                    } else {
                        if ((bitField0 & 1) == 0) {
                            arguments = new ArrayList<>(arguments);
                            bitField0 |= 1;
                        }
                        arguments.addAll(other.arguments);
                    }
                    D();
                }
                if (other.referenceBlockId != com.google.protobuf.j_2.B) {
                    Objects.requireNonNull(other.referenceBlockId);
                    referenceBlockId = other.referenceBlockId;
                    D();
                }
                if (other.gasLimit != 0L) {
                    gasLimit = other.gasLimit;
                    D();
                }
                // When both sides have a key, a temporary builder merges the current key first and
                // the other second, so the other's non-zero fields win. With no current key, the
                // other's instance is taken as it is.
                if (other.privateProposalKey != null) {
                    ProposalKey otherProposalKey = other.getProposalKey();
                    ProposalKey currentProposalKey = privateProposalKey;
                    if (currentProposalKey != null) {
                        ProposalKey.ProposalKeyBuilder proposalKeyBuilder = ProposalKey.defaultInstance.toBuilder();
                        proposalKeyBuilder.mergeProposalKey(currentProposalKey);
                        proposalKeyBuilder.mergeProposalKey(otherProposalKey);
                        privateProposalKey = proposalKeyBuilder.k();
                    } else {
                        privateProposalKey = otherProposalKey;
                    }
                    D();
                }
                if (other.payer != com.google.protobuf.j_2.B) {
                    Objects.requireNonNull(other.payer);
                    payer = other.payer;
                    D();
                }
                // authorizers, payload signatures and envelope signatures follow the same
                // adopt-or-copy-then-append rule, using bits 2, 4 and 8.
                if (!other.authorizers.isEmpty()) {
                    if (authorizers.isEmpty()) {
                        authorizers = other.authorizers;
                        bitField0 &= -3;
                    } else {
                        if ((bitField0 & 2) == 0) {
                            authorizers = new ArrayList<>(authorizers);
                            bitField0 |= 2;
                        }
                        authorizers.addAll(other.authorizers);
                    }
                    D();
                }
                if (!other.privatePayloadSignatures.isEmpty()) {
                    if (privatePayloadSignatures.isEmpty()) {
                        privatePayloadSignatures = other.privatePayloadSignatures;
                        bitField0 &= -5;
                    } else {
                        if ((bitField0 & 4) == 0) {
                            privatePayloadSignatures = new ArrayList<>(privatePayloadSignatures);
                            bitField0 |= 4;
                        }
                        privatePayloadSignatures.addAll(other.privatePayloadSignatures);
                    }
                    D();
                }
                if (!other.privateEnvelopeSignatures.isEmpty()) {
                    if (privateEnvelopeSignatures.isEmpty()) {
                        privateEnvelopeSignatures = other.privateEnvelopeSignatures;
                        bitField0 &= -9;
                    } else {
                        if ((bitField0 & 8) == 0) {
                            privateEnvelopeSignatures = new ArrayList<>(privateEnvelopeSignatures);
                            bitField0 |= 8;
                        }
                        privateEnvelopeSignatures.addAll(other.privateEnvelopeSignatures);
                    }
                    D();
                }
                // The other message's B goes through r to the superclass, then D() is called once
                // more.
                this.r(other.B);
                D();
            }

            /**
             * Parses a whole Transaction with the shared parser and merges it in. When parsing
             * fails, the partial message from e.A, with its read-only lists, is merged in the
             * finally block before the error propagates.
             */
            public final void parseAndMerge(k_2 input,
                    z_2 extensionRegistry) {
                try {
                    Transaction parsedMessage = null;
                    try {
                        // lets the checked exception be caught; the parser throws it undeclared
                        if (false) {
                            throw (n0_2) null;
                        }
                        parsedMessage = (Transaction) Transaction.parser
                                .c(input, extensionRegistry);
                    } catch (n0_2 e) {
                        parsedMessage = (Transaction) e.A;
                        throw e.j();
                    } finally {
                        if (parsedMessage != null) {
                            mergeTransaction(parsedMessage);
                        }
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }

            @Override
            public final i1_2.a_2 Z(k_2 input,
                    z_2 extensionRegistry) {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 o_3(k_2 input,
                    z_2 extensionRegistry) {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.b_2.a_2 m(k_2 input,
                    z_2 extensionRegistry) {
                parseAndMerge(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
                if (other instanceof Transaction) {
                    mergeTransaction((Transaction) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final k0_2.a_2 B(p2_2 unknownFields) {
                return super.B(unknownFields);
            }

            @Override
            public final void r(p2_2 unknownFields) {
                super.B(unknownFields);
            }

            @Override
            public final f1_2.a_2 t(s_2.f_2 field, Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 w_3() {
                return super.w_3();
            }

            @Override
            public final i1_2 getDefaultInstanceForType_2() {
                return Transaction.defaultInstance;
            }

            // rethrows a checked exception without declaring it
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public final f1_2.a_2 newBuilderForType() {
            // Equivalent to a new empty Builder, since toBuilder does not merge the default
            // instance.
            return Transaction.defaultInstance.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            Builder builder = new Builder();
            if (this != Transaction.defaultInstance) {
                builder.mergeTransaction(this);
            }
            return builder;
        }

        /**
         * Used by Builder.k(), which copies every field onto the new message afterwards.
         */
        public Transaction(k0_2.a_2 builder) {
            super(builder);
        }

        @Override
        public final p2_2
        d() {
            return this.B;
        }

        /**
         * Serves getParserForType and Builder.parseAndMerge.
         */
        public static final TransactionParser parser = new TransactionParser();

        @Override
        public final v1_2<Transaction> getParserForType() {
            return Transaction.parser;
        }

        @Override
        public final f1_2 getDefaultInstanceForType() {
            return Transaction.defaultInstance;
        }

        @Override
        public final i1_2 getDefaultInstanceForType_2() {
            return Transaction.defaultInstance;
        }

        static {
            // Runs when Transaction is first initialized; Builder's constructor reads the field so
            // that this has happened.
            final Transaction defaultInstance = new Transaction();

            Transaction.defaultInstance = defaultInstance;
        }
    }

    /**
     * Assigned once in the static block below. Each message's hashCode seeds from its descriptor,
     * and each builder's s() returns it.
     */
    public static final s_2.a_2 transactionDescriptor;

    /**
     * Shared accessor tables; each message's p() and each builder's y() return the one for its
     * type.
     */
    public static final k0_2.e_2 transactionFieldAccessorTable;

    public static final s_2.a_2 proposalKeyDescriptor;

    public static final k0_2.e_2 proposalKeyFieldAccessorTable;

    public static final s_2.a_2 transactionSignatureDescriptor;

    public static final k0_2.e_2 transactionSignatureFieldAccessorTable;

    public static s_2.g fileDescriptor;

    static {
        // The file descriptor is built first because every message descriptor below is looked up
        // from it, so the assignments must stay in this order.
        fileDescriptor = s_2.g
                .r(new String[] {
                    ""
                }, new s_2.g[]{});

        // The file's first message type is used for Transaction. Its nested types 0 and 1 are then
        // used for ProposalKey and TransactionSignature.
        transactionDescriptor = (s_2.a_2) fileDescriptor.p()
                .get(0);

        // The names are listed in field-number order, 1 to 9, matching the order of Transaction's
        // fields.
        final String[] tmp_0 = new String[] {
            "Script", "Arguments", "ReferenceBlockId", "GasLimit", "ProposalKey", "Payer", "Authorizers", "PayloadSignatures", "EnvelopeSignatures"
        };

        transactionFieldAccessorTable = new k0_2.e_2(
                transactionDescriptor, tmp_0);

        proposalKeyDescriptor = (s_2.a_2) transactionDescriptor
                .t().get(0);

        // ProposalKey's three field names, in number order.
        final String[] tmp_1 = new String[] {
            "Address", "KeyId", "SequenceNumber"
        };

        proposalKeyFieldAccessorTable = new k0_2.e_2(
                proposalKeyDescriptor, tmp_1);

        transactionSignatureDescriptor = (s_2.a_2) transactionDescriptor
                .t().get(1);

        // TransactionSignature's names in number order; Signature is field 3 here.
        final String[] tmp_2 = new String[] {
            "Address", "KeyId", "Signature"
        };

        transactionSignatureFieldAccessorTable = new k0_2.e_2(
                transactionSignatureDescriptor, tmp_2);
    }

}
