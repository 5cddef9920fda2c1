/*
 * Defines the BlockHeader protobuf message, which holds an id, a parent id, a height and an
 * optional timestamp, together with its builder. The static block builds the file descriptor from
 * embedded descriptor data and pairs its first message type with the accessor names Id, ParentId,
 * Height and Timestamp. Both the message (through p()) and the builder (through y()) return that
 * table. Messages come either from BlockHeaderParser, which fills fields straight from a stream,
 * or from BlockHeaderBuilder, which gathers values through mergeFrom and copies them into a new
 * message in k(). Serialization and size skip fields still at their empty, zero or null default,
 * and size and hash are cached after the first computation.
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

import hashing.HashMixer;

public final class BlockHeaderOuterClass {

    /**
     * Set once in the static block to the first message type in fileDescriptor; the builder's s()
     * returns this same object.
     */
    public static final s_2.a_2 descriptor;
    public static final k0_2.e_2 fieldAccessorTable;
    public static s_2.g fileDescriptor;

    static {
        String[] descriptorData = {""};
        // l2_2.c is passed as the only dependency of the file built from descriptorData.
        fileDescriptor = s_2.g.r(descriptorData, new s_2.g[]{l2_2.c});
        // The header is taken as index 0 of the file's message types, and the accessor names below
        // are paired with that type.
        s_2.a_2 messageDescriptor = (s_2.a_2) fileDescriptor.p().get(0);
        descriptor = messageDescriptor;
        // The names run in field-number order 1 to 4, the same numbering that writeTo and the
        // parser use.
        String[] strArr = {"Id", "ParentId", "Height", "Timestamp"};
        k0_2.e_2 tableInfo = new k0_2.e_2(messageDescriptor, strArr);
        fieldAccessorTable = tableInfo;
    }

    /**
     * Fields are public and are assigned directly by BlockHeaderParser and by the builder's k(),
     * not only through this class.
     */
    public static final class BlockHeader extends k0_2 implements l1_2 {
        /**
         * This shared empty instance is what toBuilder and mergeFrom compare against by reference
         * to skip copying.
         */
        public static final BlockHeader DEFAULT_INSTANCE = new BlockHeader();
        public static final BlockHeaderParser PARSER = new BlockHeaderParser();
        public com.google.protobuf.j_2 id;
        public com.google.protobuf.j_2 parentId = com.google.protobuf.j_2.B;
        public long height;
        public k2_2 timestamp;
        /**
         * -1 means not yet checked, 1 means checked and true, 0 means false; isInitialized reads
         * and sets it.
         */
        public byte memoizedIsInitialized = -1;

        public BlockHeader() {
            id = com.google.protobuf.j_2.B;
        }

        /**
         * Used by the builder's k(), which assigns the four fields afterwards; id gets no value
         * here, so it stays null until k() sets it.
         */
        public BlockHeader(k0_2.a_2 builder) {
            super(builder);
        }

        @Override
        public final p2_2 d() {
            return B;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result;
            if (obj == this) {
                return true;
            }
            // Objects that are not a BlockHeader fall back to the superclass comparison instead of
            // returning false directly.
            if (!(obj instanceof BlockHeader)) {
                return super.equals(obj);
            }
            BlockHeader blockHeader = (BlockHeader) obj;
            if (!id.equals(blockHeader.id)) {
                return false;
            }
            if (!parentId.equals(blockHeader.parentId)) {
                return false;
            }
            if (height != blockHeader.height) {
                return false;
            }
            // Timestamps must first agree on presence, so a null timestamp and one set to the
            // k2_2.R value that getTimestamp substitutes still compare unequal.
            if ((timestamp != null) != (blockHeader.timestamp != null)) {
                result = false;
            } else {
                result = true;
            }
            // Timestamp values are compared only when both are present; B is compared last in
            // every case.
            return result && (!(timestamp != null) || getTimestamp().equals(blockHeader.getTimestamp())) && B.equals(blockHeader.B);
        }

        @Override
        public final f1_2 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final v1_2<BlockHeader> getParserForType() {
            return PARSER;
        }

        @Override
        public final int getSerializedSize() {
            // A caches the size, with -1 meaning not yet computed; later calls return the cached
            // value without recounting the public fields.
            int size = this.A;
            if (size != -1) {
                return size;
            }

            int size2 = 0;
            // A field counts only when it is non-default, mirroring writeTo so that the size
            // matches the bytes written; for example, a header with only height 5 set counts just
            // field 3 plus B.
            if (!id.isEmpty()) {
                size2 = 0 + m_2.p(1, id);
            }
            if (!parentId.isEmpty()) {
                size2 += m_2.p(2, parentId);
            }
            long value = height;
            if (value != 0) {
                size2 += m_2.L(3, value);
            }
            if (timestamp != null) {
                size2 += m_2.B(4, getTimestamp());
            }
            // B's size is added after the four fields, matching writeTo, which also writes B last.
            int serializedSize = B.getSerializedSize() + size2;
            A = serializedSize;
            return serializedSize;
        }

        @Override
        public final int hashCode() {
            // A value of 0 means not computed, so a header whose hash works out to exactly 0 is
            // recomputed on every call.
            int i = memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = HashMixer.mix(descriptor, 779, 37, 1, 53);

            // Each step adds one field's hash and then mixes in the next field number (2, then 3)
            // using multipliers 37 and 53.
            int hashCode3 = ((id.hashCode() + hashCode) * 37 + 2) * 53;

            int hashCode5 = ((parentId.hashCode() + hashCode3) * 37 + 3) * 53;
            int hashCode6 = m0_2.b(height) + hashCode5;

            // Field 4 joins the hash only when a timestamp is set, matching equals, which treats
            // its presence as significant.
            if ((timestamp != null ? 1 : 0) != 0) {
                int hashCode7 = androidx.fragment.app.a_2.d(hashCode6, 37, 4, 53);
                int hashCode8 = getTimestamp().hashCode();

                hashCode6 = hashCode7 + hashCode8;
            }
            // B is folded in last, with multiplier 29.
            int hashCode9 = hashCode6 * 29 + B.hashCode();
            memoizedHashCode = hashCode9;
            return hashCode9;
        }

        @Override
        public final boolean isInitialized() {
            boolean isInitialized;
            byte b = memoizedIsInitialized;

            // No required fields are checked, so an unset flag becomes 1, and the result is true
            // unless the flag was already 0.
            if (b == 1) {
                isInitialized = true;
            } else if (b == 0) {
                isInitialized = false;
            } else {
                memoizedIsInitialized = 1;
                isInitialized = true;
                return isInitialized;
            }
            return isInitialized;
        }

        @Override
        public final f1_2.a_2 newBuilderForType() {
            // Gives a fresh builder, because toBuilder on the default instance skips merging.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public final k0_2.e_2 p() {
            k0_2.e_2 tableInfo = fieldAccessorTable;
            tableInfo.c(BlockHeader.class, BlockHeaderBuilder.class);
            return tableInfo;
        }

        @Override
        public final Object u() {return new BlockHeader();}

        public final k2_2 getTimestamp() {
            k2_2 current = timestamp;
            // Never returns null; an absent timestamp reads as k2_2.R, so callers must test the
            // field itself to tell absence apart.
            return current == null ? k2_2.R : current;
        }

        @Override
        public final void writeTo(m_2 output) {
            // Writes fields 1 to 4 in number order, leaving out defaults exactly as
            // getSerializedSize skips them, then writes B.
            if (!id.isEmpty()) {
                output.S(1, id);
            }
            if (!parentId.isEmpty()) {
                output.S(2, parentId);
            }
            long value = height;
            if (value != 0) {
                output.k0(3, value);
            }
            if (timestamp != null) {
                output.a0(4, getTimestamp());
            }
            B.writeTo(output);
        }

        @Override
        public final BlockHeaderBuilder toBuilder() {
            BlockHeaderBuilder builder;
            // The default instance has nothing non-default to merge, so a plain new builder gives
            // the same result.
            if (this == DEFAULT_INSTANCE) {
                builder = new BlockHeaderBuilder();
            } else {
                BlockHeaderBuilder builder2 = new BlockHeaderBuilder();
                builder2.mergeFrom(this);
                builder = builder2;
            }
            return builder;
        }

        @Override
        public final i1_2 getDefaultInstanceForType_2() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Holds field values apart from any message; k() copies the references into a new
         * BlockHeader, so later reassignments in the builder do not reach messages already built.
         */
        public static final class BlockHeaderBuilder extends k0_2.a_2 implements l1_2 {
            public com.google.protobuf.j_2 id = com.google.protobuf.j_2.B;
            public com.google.protobuf.j_2 parentId = com.google.protobuf.j_2.B;
            public long height;
            public k2_2 timestamp;


            @Override
            public final k0_2.a_2 B(p2_2 unknownFields) {
                return (BlockHeaderBuilder) super.B(unknownFields);
            }

            @Override
            public final f1_2.a_2 D0(f1_2 other) {
                // A BlockHeader argument takes the field-by-field mergeFrom, while any other
                // message goes to the superclass's generic merge.
                if (other instanceof BlockHeader) {
                    mergeFrom((BlockHeader) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final k0_2.a_2 E_2(s_2.f_2 field, Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 F_2(p2_2 unknownFields) {
                // Assigns B directly, unlike r(...), which passes unknownFields through the
                // superclass B(...).
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final BlockHeader k() {
                // Builds without the isInitialized check that build() adds; the message
                // constructor runs first, then the four fields are copied over.
                BlockHeader blockHeader = new BlockHeader(this);
                blockHeader.id = this.id;
                blockHeader.parentId = this.parentId;
                blockHeader.height = this.height;
                blockHeader.timestamp = this.timestamp;
                C();
                return blockHeader;
            }

            public BlockHeaderBuilder() {
                BlockHeader blockHeader = BlockHeader.DEFAULT_INSTANCE;
            }

            public final void mergeFrom(BlockHeader blockHeader) {
                // Merging the default instance does nothing; otherwise only non-default incoming
                // fields overwrite, so a merge can set id, parentId or height but never clear
                // them.
                if (blockHeader != BlockHeader.DEFAULT_INSTANCE) {
                    if (blockHeader.id != com.google.protobuf.j_2.B) {
                        com.google.protobuf.j_2 obj = blockHeader.id;
                        // getClass() throws NullPointerException if the incoming id is null.
                        obj.getClass();
                        this.id = obj;
                        D();
                    }
                    if (blockHeader.parentId != com.google.protobuf.j_2.B) {
                        com.google.protobuf.j_2 obj2 = blockHeader.parentId;
                        obj2.getClass();
                        this.parentId = obj2;
                        D();
                    }
                    long value = blockHeader.height;
                    if (value != 0) {
                        this.height = value;
                        D();
                    }
                    // An incoming timestamp fills a missing one; when both exist, the two are
                    // combined through a builder seeded from k2_2.R, with the current value first
                    // and the incoming one second.
                    if ((blockHeader.timestamp != null ? 1 : 0) != 0) {
                        k2_2 incoming = blockHeader.getTimestamp();
                        k2_2 current = this.timestamp;
                        if (current != null) {
                            k2_2.b_2 builder = k2_2.R.toBuilder();
                            builder.H(current);
                            builder.H(incoming);
                            this.timestamp = builder.k();
                        } else {
                            this.timestamp = incoming;
                        }
                        D();
                    }
                    // The incoming B goes through the superclass merge even when no field changed.
                    BlockHeaderBuilder m = (BlockHeaderBuilder) super.B(blockHeader.B);
                    D();
                }
            }

            /**
             * Z, m and o_3 all delegate here, so every stream merge goes through
             * BlockHeaderParser.
             */
            public final void mergeFromStream(k_2 input, z_2 extensionRegistry) {
                BlockHeader blockHeader = null;
                try {
                    // lets the checked catch clause below compile
                    if (false) {
                        throw (n0_2) null;
                    }
                    blockHeader = (BlockHeader) BlockHeader.PARSER.c(input, extensionRegistry);
                } catch (n0_2 e) {
                    // Recovers the partial header that the parser attached to the exception, then
                    // rethrows the result of e.j() unchecked.
                    blockHeader = (BlockHeader) e.A;
                    throw sneakyThrow(e.j());
                } finally {
                    // merges whatever was read, also a partial message on failure
                    if (blockHeader != null) {
                        mergeFrom(blockHeader);
                    }
                }
            }

            @Override
            public final f1_2.a_2 V0(p2_2 unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            @Override
            public final i1_2.a_2 Z(k_2 input, z_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final f1_2 build() {
                BlockHeader k = k();
                // k() never validates, so this is where an uninitialized header would be rejected;
                // a freshly built header has its flag at -1, so isInitialized passes.
                if (k.isInitialized()) {
                    return k;
                }
                throw com.google.protobuf.a_2.a_3.u(k);
            }

            @Override
            public final Object clone() {return (BlockHeaderBuilder) super.w_3();}

            @Override
            public final f1_2 getDefaultInstanceForType() {
                return BlockHeader.DEFAULT_INSTANCE;
            }

            @Override
            public final f1_2.a_2 h(s_2.f_2 field, Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final com.google.protobuf.b_2.a_2 m(k_2 input, z_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 o_3(k_2 input, z_2 extensionRegistry) {
                mergeFromStream(input, extensionRegistry);
                return this;
            }

            @Override
            public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
                // Uses the same dispatch as D0.
                if (other instanceof BlockHeader) {
                    mergeFrom((BlockHeader) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final void r(p2_2 unknownFields) {
                BlockHeaderBuilder p2 = (BlockHeaderBuilder) super.B(unknownFields);
            }

            @Override
            public final s_2.a_2 s() {return BlockHeaderOuterClass.descriptor;}

            @Override
            public final f1_2.a_2 t(s_2.f_2 field, Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 v_3(s_2.f_2 field, Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final k0_2.a_2 w_3() {return (BlockHeaderBuilder) super.w_3();}

            @Override
            public final k0_2.e_2 y() {
                k0_2.e_2 tableInfo = fieldAccessorTable;
                tableInfo.c(BlockHeader.class, BlockHeaderBuilder.class);
                return tableInfo;
            }

            @Override
            public final i1_2 getDefaultInstanceForType_2() {return BlockHeader.DEFAULT_INSTANCE;}

            // rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

}
