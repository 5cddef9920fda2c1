/*
 * Defines the Block message: a descriptor and accessor table built once at class initialization, a
 * class holding seven fields, and a Builder that accumulates values and produces Blocks. Writing,
 * size calculation, equality and hashing walk the fields in number order and skip those still at
 * defaults; size and hash are cached on the object after first use. Builder.mergeFrom runs
 * BlockParser and merges its result, even after a failure. mergeBlock and k() use a bit mask to
 * decide when a repeated list may be shared between Builder and Block and when it must be copied
 * first.
 */
package app.account;

import com.google.protobuf.f1_2;
import com.google.protobuf.i1_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.k2_2;
import com.google.protobuf.k_2;
import com.google.protobuf.l1_2;
import com.google.protobuf.l2_2;
import com.google.protobuf.m0_2;
import com.google.protobuf.m_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.p2_2;
import com.google.protobuf.s_2;
import com.google.protobuf.v1_2;
import com.google.protobuf.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockProto {
    public static s_2.g descriptor;
    /**
     * The inner assignment also sets descriptor, so both static fields are filled in one
     * expression. The value is built from a string array and three other descriptors, and
     * blockDescriptor is element 0 of the resulting list.
     */
    public static final s_2.a_2 blockDescriptor = (s_2.a_2) (BlockProto.descriptor = s_2.g.r(new String[]{""},
            new s_2.g[]{l2_2.c, CollectionOuterClass.descriptor, ExecutionSignaturesProto.descriptor})).p().get(0);
    public static final k0_2.e_2
            blockFieldAccessorTable;

    static {
        // Static initializers run in textual order, so blockDescriptor is already set when the
        // accessor table is built from it and these names.
        String[] fieldNames = {"Id", "ParentId", "Height", "Timestamp", "CollectionGuarantees", "BlockSeals", "Signatures"};
        blockFieldAccessorTable = new k0_2.e_2(blockDescriptor, fieldNames);
    }


    public static final class Block extends k0_2 implements l1_2 {
        /**
         * DEFAULT_INSTANCE is compared by identity in toBuilder and mergeBlock, so it must remain
         * the single shared default. PARSER is what mergeFrom and getParserForType use.
         */
        public static final Block DEFAULT_INSTANCE = new Block();
        public static final BlockParser PARSER = new BlockParser();
        public com.google.protobuf.j_2 parentId;
        public com.google.protobuf.j_2 height;
        public long timestamp;
        public k2_2 collectionGuarantees;
        public List<CollectionOuterClass.CollectionSignatures> blockSeals;
        public List<ExecutionSignaturesProto.ExecutionSignatures> signatures;
        public List<com.google.protobuf.j_2> signatureData;
        /**
         * -1 means not yet checked and 1 means initialized; isInitialized fills it in on the first
         * call.
         */
        public byte memoizedIsInitialized = -1;

        /**
         * This constructor assigns none of this class's fields, so they stay null. Builder.k()
         * therefore assigns all seven right after calling it.
         */
        public Block(k0_2.a_2 builder) {
            super(builder);
        }

        public Block() {
            // j_2.B is also the value mergeBlock tests by identity to decide whether parentId and
            // height were set. The lists start as immutable empty lists, which is why the parser
            // and Builder replace them before adding.
            parentId = com.google.protobuf.j_2.B;
            height = com.google.protobuf.j_2.B;
            blockSeals = Collections.emptyList();
            signatures = Collections.emptyList();
            signatureData = Collections.emptyList();
        }

        @Override
        public final p2_2
        d() {
            return this.B;
        }

        @Override
        public final k0_2.e_2
        p() {
            k0_2.e_2 table =
                    blockFieldAccessorTable;
            table.c(
                    Block.class, Builder.class);
            return table;
        }

        /**
         * Returns k2_2.R when unset, so callers always get a non-null value. writeTo, equals and
         * hashCode still test the raw field for null to tell "unset" from "set to the default".
         */
        public final k2_2 getCollectionGuarantees() {
            return collectionGuarantees == null ? k2_2.R :
                    collectionGuarantees;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No fields are checked, so the first call stores 1 and returns true, and later calls
            // hit the cache. A Block fresh from k() therefore passes the check in build().
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final void writeTo(m_2 output)  {

            // Fields are written in number order and only when non-default: empty byte values, a
            // zero timestamp, a null field 4 and empty lists are skipped, so a default Block
            // writes only its unknown fields. Field 4 goes out whenever it is non-null, even if it
            // equals the default.
            if (!parentId.isEmpty()) {
                output.S(1, parentId);
            }
            if (!height.isEmpty()) {
                output.S(2, height);
            }
            long j = timestamp;
            if (j != 0) {
                output.k0(3, j);
            }
            if (collectionGuarantees != null) {
                output.a0(4, getCollectionGuarantees());
            }
            for (int i = 0; i < blockSeals.size(); i++)
                output.a0(5, blockSeals.get(i));
            for (int i = 0; i < signatures.size(); i++)
                output.a0(6, signatures.get(i));
            for (int i = 0; i < signatureData.size(); i++)
                output.S(7, signatureData.get(i));
            B.writeTo(output);
        }

        @Override
        public final
        int getSerializedSize() {
            // A holds the cached size, with -1 meaning not computed; any other value is returned
            // as is, and the final line stores the result.
            int totalSize = A;
            if (totalSize != -1) {
                return totalSize;
            }

            totalSize = 0;
            if (!parentId.isEmpty()) {
                totalSize += m_2.p(1, parentId);
            }
            if (!height.isEmpty()) {
                totalSize += m_2.p(2, height);
            }
            long j = timestamp;
            if (j != 0) {
                totalSize += m_2.L(3, j);
            }
            if (collectionGuarantees != null) {
                totalSize += m_2.B(4, getCollectionGuarantees());
            }
            for (int i = 0; i < blockSeals.size(); i++)
                totalSize += m_2.B(5, blockSeals.get(i));
            for (int i = 0; i < signatures.size(); i++)
                totalSize += m_2.B(6, signatures.get(i));
            {
                int dataSize = 0;
                for (int i = 0; i < signatureData.size(); i++)
                    dataSize += m_2.q(signatureData.get(i));

                totalSize += dataSize;
                // Each element of field 7 also costs its tag, 58, which as a varint below 128 fits
                // in one byte. Three entries therefore add 3 bytes on top of dataSize.
                totalSize += 1 * signatureData.size();
            }

            totalSize += B.getSerializedSize();
            return A = totalSize;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Block)) {
                // An object of another type is handed to the superclass comparison rather than
                // rejected here.
                return super.equals(obj);
            }
            Block other = (Block) obj;


            if (!parentId.equals(other.parentId)) return false;
            if (!height.equals(other.height)) return false;
            if (timestamp != other.timestamp) return false;
            // Presence of field 4 is compared first, so an unset field and one set to its default
            // count as different.
            if ((collectionGuarantees != null) != (other.collectionGuarantees != null)) return false;
            if (collectionGuarantees != null) {
                if (!getCollectionGuarantees().equals(other.getCollectionGuarantees())) {
                    return false;
                }
            }
            if (!blockSeals.equals(other.blockSeals)) return false;
            if (!signatures.equals(other.signatures)) return false;
            if (!signatureData.equals(other.signatureData)) return false;
            if (!B.equals(other.B)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // 0 means not yet computed, so a hash that really works out to 0 is recomputed on
            // every call.
            int hash = memoizedHashCode;
            if (hash != 0) {
                return hash;
            }
            hash = util.ProtoHashing.seed(blockDescriptor, 779, 37, 1, 53);
            // Each step adds a field's hash to the running value, multiplies by 37, adds the next
            // field number and multiplies by 53, so equal values in different fields mix
            // differently. For example, running hash h and parentId hash p give ((p + h) * 37 + 2)
            // * 53; int overflow wraps silently.
            hash = ((parentId.hashCode() + hash) * 37 + 2) * 53;
            hash = ((height.hashCode() + hash) * 37 + 3) * 53;
            hash = m0_2.b(timestamp) + hash;
            // Field 4 and the three lists contribute only when present or non-empty, matching what
            // writeTo skips.
            if (collectionGuarantees != null) {
                hash = getCollectionGuarantees().hashCode() + androidx.fragment.app.a_2.d(hash, 37, 4, 53);
            }
            if (blockSeals.size() > 0) {
                hash = blockSeals.hashCode() + androidx.fragment.app.a_2.d(hash, 37, 5, 53);
            }
            if (signatures.size() > 0) {
                hash = signatures.hashCode() + androidx.fragment.app.a_2.d(hash, 37, 6, 53);
            }
            if (signatureData.size() > 0) {
                hash = signatureData.hashCode() + androidx.fragment.app.a_2.d(hash, 37, 7, 53);
            }
            hash = (29 * hash) + B.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final f1_2.a_2 newBuilderForType() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final Builder toBuilder() {
            // The default instance gives a blank Builder directly. Any other Block is copied in
            // through mergeBlock, which leaves its lists shared until the Builder has to add to
            // them.
            if (DEFAULT_INSTANCE == this) {
                return new Builder();
            }
            Builder builder = new Builder();
            builder.mergeBlock(this);
            return builder;
        }

        public static final class Builder extends
                k0_2.a_2 implements l1_2 {
            /**
             * Bits 0x1, 0x2 and 0x4 mean blockSeals, signatures or signatureData is an ArrayList
             * this Builder owns and may mutate. A clear bit means the list may be shared with a
             * Block or be an immutable empty list, so it must be copied before any add.
             */
            public int bitField0;

            public com.google.protobuf.j_2 parentId;

            public com.google.protobuf.j_2 height;

            public long timestamp;

            public k2_2 collectionGuarantees;

            public List<CollectionOuterClass.CollectionSignatures> blockSeals;

            public List<ExecutionSignaturesProto.ExecutionSignatures> signatures;

            public List<com.google.protobuf.j_2> signatureData;


            public Builder() {
                parentId = com.google.protobuf.j_2.B;
                height = com.google.protobuf.j_2.B;
                blockSeals = Collections.emptyList();
                signatures = Collections.emptyList();
                signatureData = Collections.emptyList();
                Block defaultInstance = Block.DEFAULT_INSTANCE;
            }

            @Override
            public final s_2.a_2
            s() {
                return blockDescriptor;
            }

            @Override
            public final f1_2 getDefaultInstanceForType() {
                return Block.DEFAULT_INSTANCE;
            }

            @Override
            public final f1_2 build() {
                Block result = k();
                if (!result.isInitialized()) {
                    throw com.google.protobuf.a_2.a_3.u(result);
                }
                return result;
            }

            @Override
            public final Block k() {
                // new Block(this) leaves every field null, so each one is assigned below. Leaving
                // out a byte or list field would make writeTo throw NullPointerException.
                Block result = new Block(this);
                int from_bitField0_ = bitField0;
                result.parentId = parentId;
                result.height = height;
                result.timestamp = timestamp;
                result.collectionGuarantees = collectionGuarantees;

                // An owned list is frozen and its bit cleared, so the Builder and the new Block
                // share one unmodifiable list. The next merge that appends copies it first instead
                // of altering the built Block.
                if ((from_bitField0_ & 0x00000001) != 0) {
                    blockSeals = Collections.unmodifiableList(blockSeals);
                    bitField0 = (bitField0 & ~0x00000001);
                }
                result.blockSeals = blockSeals;
                if ((bitField0 & 0x00000002) != 0) {
                    signatures = Collections.unmodifiableList(signatures);
                    bitField0 = (bitField0 & ~0x00000002);
                }
                result.signatures = signatures;
                if ((bitField0 & 0x00000004) != 0) {
                    signatureData = Collections.unmodifiableList(signatureData);
                    bitField0 = (bitField0 & ~0x00000004);
                }
                result.signatureData = signatureData;
                C();
                return result;

            }


            @Override
            public final Object clone() {
                return (Builder) super.w_3();
            }

            /**
             * E_2 with h, and v_3 with t, are paired overrides that delegate to the superclass and
             * return this Builder for chaining.
             */
            @Override
            public final k0_2.a_2 E_2(
                    s_2.f_2 field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final f1_2.a_2 h(
                    s_2.f_2 field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 v_3(
                    s_2.f_2 field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final f1_2.a_2 t(
                    s_2.f_2 field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final f1_2.a_2 D0(f1_2 other) {
                // A Block is merged field by field; any other message goes to the superclass p_4.
                if (other instanceof Block) {
                    mergeBlock((Block) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
                if (other instanceof Block) {
                    mergeBlock((Block) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            public final void mergeBlock(Block other) {
                // Merging DEFAULT_INSTANCE does nothing. Otherwise a scalar is copied only when it
                // differs from the default: parentId and height by identity with j_2.B, timestamp
                // by being non-zero.
                if (other == Block.DEFAULT_INSTANCE) {
                    return;
                }
                if (other.parentId != com.google.protobuf.j_2.B) {
                    parentId = other.parentId;
                    D();
                }
                if (other.height != com.google.protobuf.j_2.B) {
                    height = other.height;
                    D();
                }
                if (other.timestamp != 0L) {
                    timestamp = other.timestamp;
                    D();
                }
                if (other.collectionGuarantees != null) {
                    k2_2 value = other.getCollectionGuarantees();
                    // When both sides have field 4, a builder started from k2_2.R takes the
                    // current value and then the incoming one, combined in that order, instead of
                    // the incoming value replacing the current one.
                    if (collectionGuarantees != null) {
                        k2_2.b_2 merged = k2_2.R.toBuilder();
                        merged.H(collectionGuarantees);
                        merged.H(value);
                        collectionGuarantees = merged.k();
                    } else {
                        collectionGuarantees = value;
                    }
                    D();
                }
                // An empty list simply adopts the other Block's list and clears the bit, since it
                // is now shared. Otherwise the list is copied once into an owned ArrayList, the
                // bit is set, and the other list is appended. For example, merging a Block with 2
                // seals into an empty Builder shares that list; merging another with 1 seal then
                // copies the 2, sets the bit and ends with 3.
                if (!other.blockSeals.isEmpty()) {
                    if (blockSeals.isEmpty()) {
                        blockSeals = other.blockSeals;
                        bitField0 = (bitField0 & ~0x00000001);
                    } else {
                        if ((bitField0 & 0x00000001) == 0) {
                            blockSeals = new ArrayList<CollectionOuterClass.CollectionSignatures>(blockSeals);
                            bitField0 |= 0x00000001;
                        }
                        blockSeals.addAll(other.blockSeals);
                    }
                    D();
                }
                // signatures and signatureData follow the same share-or-copy rule as blockSeals,
                // using bits 0x2 and 0x4.
                if (!other.signatures.isEmpty()) {
                    if (signatures.isEmpty()) {
                        signatures = other.signatures;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        if ((bitField0 & 0x00000002) == 0) {
                            signatures = new ArrayList<ExecutionSignaturesProto.ExecutionSignatures>(signatures);
                            bitField0 |= 0x00000002;
                        }
                        signatures.addAll(other.signatures);
                    }
                    D();
                }
                if (!other.signatureData.isEmpty()) {
                    if (signatureData.isEmpty()) {
                        signatureData = other.signatureData;
                        bitField0 = (bitField0 & ~0x00000004);
                    } else {
                        if ((bitField0 & 0x00000004) == 0) {
                            signatureData = new ArrayList<com.google.protobuf.j_2>(signatureData);
                            bitField0 |= 0x00000004;
                        }
                        signatureData.addAll(other.signatureData);
                    }
                    D();
                }
                super.B(other.B);
                D();
            }

            @Override
            public final k0_2.a_2 B(
                    p2_2 unknownFields) {
                return (Builder) super.B(unknownFields);
            }

            @Override
            public final void r(p2_2 unknownFields) {
                super.B(unknownFields);
            }

            @Override
            public final k0_2.a_2 F_2(p2_2 unknownFields) {
                // F_2 and V0 overwrite the stored unknown fields by plain assignment. B and r
                // instead pass the value to the superclass method that mergeBlock uses for the
                // other Block's unknown fields.
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final f1_2.a_2 V0(p2_2 unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final k0_2.a_2 w_3() {
                return (Builder) super.w_3();
            }

            @Override
            public final k0_2.e_2 y() {
                // Like Block.p(), returns the single static accessor table after passing it both
                // the Block and the Builder class.
                k0_2.e_2 table = blockFieldAccessorTable;
                table.c(Block.class, Builder.class);
                return table;
            }

            public final void mergeFrom(
                    k_2 input,
                    z_2 extensionRegistry) throws IOException
                    {
                // The catch sets parsedMessage from the exception before rethrowing, and the
                // finally block then merges it. So fields decoded before a failure stay in this
                // Builder even though the call throws.
                Block parsedMessage = null;
                try {
                    parsedMessage = (Block) Block.PARSER.c(input, extensionRegistry);
                } catch (n0_2 e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (Block) e.A;
                    throw e.j();
                } finally {
                    if (parsedMessage != null) {
                        mergeBlock(parsedMessage);
                    }
                }
            }

            @Override
            public final i1_2.a_2 Z(k_2 input, z_2 extensionRegistry) throws IOException {
                // Z, m and o_3 are alternative entry points that all reduce to mergeFrom.
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.b_2.a_2 m(k_2 input, z_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 o_3(k_2 input, z_2 extensionRegistry) throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }
        }

        @Override
        public final f1_2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final v1_2<Block> getParserForType() {
            return PARSER;
        }

        @Override
        public final Object u() {
            // Returns a fresh default-valued Block rather than DEFAULT_INSTANCE, so the caller
            // gets its own object.
            return new Block();
        }
    }

}
