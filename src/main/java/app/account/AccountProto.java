/*
 * Defines two protobuf messages on the GeneratedMessageV3 runtime, an account and a public key,
 * each with a builder and a parser. A parser reads wire tags one at a time into a fresh message
 * and keeps tags it does not recognize. If parsing fails, it stores the partly filled message on
 * the exception, and the builder merges that message before the error propagates. Builders collect
 * field values, k() copies them into a new message, and build() adds the initialization check.
 * Serialization writes only fields whose values are not defaults, in field-number order, and
 * getSerializedSize must count exactly what writeTo writes.
 */
package app.account;

import androidx.activity.p_2;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import hashing.HashSeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outer class holds only the two message types and the static descriptors they share. The
 * suppression covers the raw Builder, MapField and parser types used throughout.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AccountProto {

    // Account message with field 1 address, field 2 balance, field 3 code, repeated field 4 keys
    // of AccountPublicKey, and map field 5 contracts from String to bytes. Instances are filled
    // either by AccountParser or by Builder.k().
    public static final class Account2 extends GeneratedMessageV3 implements MessageOrBuilder {

        /**
         * Shared empty instance. toBuilder and Builder.mergeFrom compare against it by reference
         * so they can skip all work for it.
         */
        public static final Account2 defaultInstance = new Account2();

        /**
         * The single shared parser, returned by getParserForType and used by
         * Builder.mergeFrom(CodedInputStream).
         */
        public static final AccountParser parser = new AccountParser();

        public long balance;
        /**
         * Stays null when no contracts were parsed or built. Read it through internalGetContracts,
         * which substitutes an empty map field.
         */
        public MapField<String, ByteString> contracts;
        /**
         * -1 means not yet checked; isInitialized replaces it with 1.
         */
        public byte memoizedIsInitialized = -1;
        public ByteString address;
        public ByteString code;
        /**
         * Holds an empty immutable list by default. The parser and Builder.k() replace it with an
         * unmodifiable list once entries exist.
         */
        public List<AccountPublicKey> keys;

        /**
         * Used by Builder.k(), which assigns every field on the new message right after this
         * constructor returns.
         */
        public Account2(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Starting state for the parser and for the default instance; contracts is left null.
         */
        public Account2() {
            address = ByteString.B;
            code = ByteString.B;
            keys = Collections.emptyList();
        }

        /**
         * B is the unknown field set that the parser attaches in its finally block, so
         * unrecognized tags stay reachable after parsing.
         */
        @Override
        public final UnknownFieldSet d() {
            return this.B;
        }

        /**
         * Compares every field, including map contents and unknown fields, and leaves any other
         * object type to the superclass equals. keys is compared as a list, so both the order and
         * the count of entries matter.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountProto.Account2)) {
                return super.equals(obj);
            }
            AccountProto.Account2 other = (AccountProto.Account2) obj;

            boolean result = true;
            result = result && address
                    .equals(other.address);
            result = result && (balance
                    == other.balance);
            result = result && code
                    .equals(other.code);
            result = result && keys
                    .equals(other.keys);
            result = result && internalGetContracts().equals(
                    other.internalGetContracts());
            result = result && B
                    .equals(other.B);
            return result;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<Account2> getParserForType() {
            return parser;
        }

        /**
         * The total is cached in A, and any value other than -1 is returned unchanged. This method
         * sums the same non-default fields that writeTo emits, so a change to writeTo must be
         * mirrored here.
         */
        @Override
        public final int getSerializedSize() {
            int size = A;
            if (size != -1) return size;

            size = 0;
            // Empty address, zero balance and empty code add nothing, matching writeTo, which
            // omits them too.
            if (!address.isEmpty()) {
                size += CodedOutputStream
                        .p(1, address);
            }
            if (balance != 0L) {
                size += CodedOutputStream
                        .L(2, balance);
            }
            if (!code.isEmpty()) {
                size += CodedOutputStream
                        .p(3, code);
            }
            // Each key is sized as its own field-4 entry, so three keys add three tag-plus-message
            // sizes.
            for (int i = 0; i < keys.size(); i++) {
                size += CodedOutputStream
                        .B(4, keys.get(i));
            }
            // Each map pair is sized as a separate field-5 entry message. The entry is rebuilt
            // here exactly as writeTo builds it, because the map holds plain keys and values
            // rather than entry messages.
            for (Map.Entry<String, ByteString> entry
                    : internalGetContracts().e().entrySet()) {
                MapEntry.Builder entryBuilder = ContractsDefaultHolder.defaultEntry.newBuilderForType();
                entryBuilder.B = entry.getKey();
                entryBuilder.P = true;
                entryBuilder.G = entry.getValue();
                entryBuilder.Q = true;
                size += CodedOutputStream.B(5, entryBuilder.build());
            }
            // Unknown fields kept from parsing are counted too, so they survive a round trip.
            size += B.getSerializedSize();
            A = size;
            return size;
        }

        /**
         * The result is cached in memoizedHashCode. A hash that works out to 0 looks the same as
         * "not computed", so it is recomputed on every call.
         */
        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from HashSeed.compute with the root descriptor and fixed constants. Each
            // field then mixes in as 37 times the running hash plus the field number, followed by
            // 53 times that plus the value's hash.
            int hash = HashSeed.compute(AccountProto.rootDescriptor, 779, 37, 1, 53);
            hash = (37 * (hash + address.hashCode())) + 2;
            hash = (53 * hash) + Internal.b(balance);
            hash = (37 * hash) + 3;
            hash = (53 * hash) + code.hashCode();
            // keys and contracts contribute their field number and hash only when non-empty, so
            // empty collections leave the hash as if those steps were skipped.
            if (keys.size() > 0) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 4, 53) + keys.hashCode();
            }
            if (!internalGetContracts().e().isEmpty()) {
                hash = androidx.fragment.app.a_2.d(hash, 37, 5, 53) + internalGetContracts().hashCode();
            }
            // Unknown fields go in last, with multiplier 29.
            hash = (29 * hash) + B.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * No field is checked. A fresh message holds -1, so the first call stores 1 and returns
         * true; only a stored 0 would make it return false.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * A new builder comes from the default instance, so every field starts at its default.
         */
        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        /**
         * Returns the shared table built in the static initializer after calling c on it with this
         * class and Builder.class. The builder's y does the same.
         */
        @Override
        public final GeneratedMessageV3.FieldAccessorTable p() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessors = AccountProto.accountFieldAccessors;
            fieldAccessors.c(Account2.class, Builder.class);
            return fieldAccessors;
        }

        /**
         * Field 5 is the only map field, and any other number throws.
         */
        @Override
        public final MapField q(int number) {
            if (number == 5) {
                return internalGetContracts();
            }
            throw new RuntimeException(
                    p_2.h("Invalid map field number: ", number));
        }

        /**
         * u returns a new message with every field at its default.
         */
        @Override
        public final Object u() {
            return new Account2();
        }

        /**
         * Returns the stored map field or, when none exists, a new empty one that is not stored. A
         * message without contracts therefore gives a fresh empty view on each call, and writes to
         * that view never reach this message.
         */
        public final MapField<String, ByteString> internalGetContracts() {
            MapField<String, ByteString> contractsField = contracts;
            if (contractsField == null) {
                contractsField = new MapField<>(ContractsDefaultHolder.defaultEntry, Collections.emptyMap());
            }
            return contractsField;
        }

        /**
         * Writes fields 1 to 5 in number order, then the unknown fields. Empty bytes and zero
         * balance are skipped, so the default instance writes only its unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            if (!address.isEmpty()) {
                output.S(1, address);
            }
            if (balance != 0L) {
                output.k0(2, balance);
            }
            if (!code.isEmpty()) {
                output.S(3, code);
            }
            // Each key is written as its own field-4 entry, in list order.
            for (int i = 0; i < keys.size(); i++) {
                output.a0(4, keys.get(i));
            }
            MapField<String, ByteString> contractsField = internalGetContracts();
            MapEntry<String, ByteString> defaultEntry = ContractsDefaultHolder.defaultEntry;
            Map<String, ByteString> map = contractsField.e();
            // getClass throws NullPointerException here if output is null, before any map entry is
            // built.
            output.getClass();
            // Each pair becomes an entry message holding its key and value and is written as field
            // 5, in the iteration order of the map's contents.
            for (Map.Entry<String, ByteString> entry : map.entrySet()) {
                MapEntry.Builder entryBuilder = defaultEntry.newBuilderForType();
                entryBuilder.B = entry.getKey();
                entryBuilder.P = true;
                entryBuilder.G = entry.getValue();
                entryBuilder.Q = true;
                output.a0(5, entryBuilder.build());
            }
            B.writeTo(output);
        }

        /**
         * The default instance yields a blank builder directly. Any other message is merged into a
         * new builder, which copies only its non-default fields.
         */
        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Mutable staging object for Account2. keys and contracts can end up shared with built
         * messages, so bitField0_ and the map field's a flag decide when they must be copied
         * before a change.
         */
        public static final class Builder extends GeneratedMessageV3.Builder
                implements MessageOrBuilder {

            /**
             * Bit 0x1 set means keys is an ArrayList this builder created and may change in place.
             * When clear, the list may be shared with a message or be immutable.
             */
            public int bitField0_;
            public long balance;
            /**
             * Null until a map operation needs it; k() substitutes an empty map field when it is
             * still null.
             */
            public MapField<String, ByteString> contracts;
            public ByteString address = ByteString.B;
            public ByteString code = ByteString.B;
            public List<AccountPublicKey> keys = Collections.emptyList();

            public Builder() {
                // Reads the default instance so the message class is initialized.
                Account2 defaultMessage = Account2.defaultInstance;
            }

            /**
             * Gives mutable access to map field 5 and throws for any other number. Unlike z, it
             * creates or copies the builder's map first.
             */
            @Override
            public final MapField A(int number) {
                if (number != 5) {
                    throw new RuntimeException(
                            p_2.h("Invalid map field number: ", number));
                }
                return internalGetMutableContracts();
            }

            /**
             * B forwards the unknown fields to the superclass B and returns this builder.
             */
            @Override
            public final GeneratedMessageV3.Builder B(UnknownFieldSet unknownFields) {
                return (Builder) super.B(unknownFields);
            }

            /**
             * D0 merges field by field when given an Account2 and otherwise leaves merging to the
             * superclass p_4. p_4 below follows the same path.
             */
            @Override
            public final Message.Builder D0(Message other) {
                if (other instanceof Account2) {
                    mergeFrom((Account2) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            /**
             * E_2 delegates to the superclass and returns this builder for chaining; h below takes
             * the same route.
             */
            @Override
            public final GeneratedMessageV3.Builder E_2(Descriptors.FieldDescriptor field,
                                                        Object value) {
                super.E_2(field, value);
                return this;
            }

            /**
             * F_2 replaces the unknown field set outright rather than merging it, then calls D. V0
             * below does the same.
             */
            @Override
            public final GeneratedMessageV3.Builder F_2(
                    UnknownFieldSet unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            /**
             * Builds the message without the initialization check that build() adds. Scalars and
             * bytes are copied directly, while keys and contracts are handed over without copying.
             */
            @Override
            public final Account2 k() {
                AccountProto.Account2 result = new Account2(this);
                int from_bitField0_ = bitField0_;
                result.address = address;
                result.balance = balance;
                result.code = code;
                // An owned ArrayList is wrapped as unmodifiable and the bit is cleared, so the
                // next merge copies the list instead of appending to the one the message now
                // holds. If the bit stayed set, keys.addAll would fail on the unmodifiable
                // wrapper.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    keys = Collections.unmodifiableList(keys);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.keys = keys;
                // A builder that never touched contracts passes an empty map field, so the result
                // never holds null here.
                MapField<String, ByteString> contractsField = contracts;
                if (contractsField == null) {
                    contractsField = new MapField<>(ContractsDefaultHolder.defaultEntry, Collections.emptyMap());
                }
                result.contracts = contractsField;
                // Clearing a on the shared map field makes internalGetMutableContracts copy it
                // before the builder writes again, so the built message's map stays unchanged.
                contractsField.a = false;
                C();
                return result;
            }

            /**
             * Returns a map field the builder may write into. A missing one is created with an
             * empty LinkedHashMap, and one whose a is false, as after k() shared it, is replaced
             * by a copy.
             */
            public final MapField<String, ByteString> internalGetMutableContracts() {
                D();
                if (contracts == null) {
                    contracts = new MapField<>(ContractsDefaultHolder.defaultEntry, new LinkedHashMap());
                }
                if (!contracts.a) {
                    MapField<String, ByteString> current = contracts;
                    contracts = new MapField<>(current.e, MapFieldLite.d(current.e()));
                }
                return contracts;
            }

            /**
             * Scalars and bytes are overwritten only when other holds a non-default value; keys
             * are appended and contracts are put in, so a duplicate map key takes other's value.
             * For example, merging balance 0 keeps this builder's balance, while merging balance 5
             * sets it to 5.
             */
            public final void mergeFrom(Account2 other) {
                if (other == Account2.defaultInstance) return;
                ByteString otherAddress = other.address;
                ByteString empty = ByteString.B;
                // Compares by reference against ByteString.B, the constructor's default, so an
                // equal but distinct empty ByteString still overwrites.
                if (otherAddress != empty) {
                    otherAddress.getClass();
                    address = otherAddress;
                    D();
                }
                long otherBalance = other.balance;
                if (otherBalance != 0L) {
                    this.balance = otherBalance;
                    D();
                }
                ByteString otherCode = other.code;
                if (otherCode != empty) {
                    otherCode.getClass();
                    code = otherCode;
                    D();
                }
                if (!other.keys.isEmpty()) {
                    // When this builder has no keys, it adopts other's list without copying and
                    // clears the ownership bit, so a later append copies the list first.
                    if (keys.isEmpty()) {
                        keys = other.keys;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // A shared list is copied into a new ArrayList once, and the bit then
                        // marks it as owned. For example, 2 shared keys merged with 3 more give a
                        // copied list of 5.
                        if ((bitField0_ & 0x00000001) == 0) {
                            keys = new ArrayList<>(keys);
                            bitField0_ |= 0x00000001;
                        }
                        keys.addAll(other.keys);
                    }
                    D();
                }
                // The mutable map is fetched unconditionally, so even merging a message without
                // contracts leaves this builder with a created map field.
                MapField<String, ByteString> target = internalGetMutableContracts();
                MapField<String, ByteString> source = other.internalGetContracts();
                target.f().putAll(MapFieldLite.d(source.e()));
                // Unknown fields are merged through the superclass B, after all the known fields.
                super.B(other.B);
                D();
            }

            /**
             * Parses a whole message with the shared parser and merges it into this builder. If
             * parsing fails, the partial message stored on the exception is merged in the finally
             * block before the rethrown exception leaves, so fields read before the error are
             * kept.
             */
            public final void mergeFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AccountProto.Account2 parsedMessage = null;
                try {
                    parsedMessage = (Account2) Account2.parser.c(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Account2) e.A;
                    throw e.j();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public final Message.Builder V0(UnknownFieldSet unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            /**
             * Z, m and o_3 all route stream input to mergeFrom(CodedInputStream,
             * ExtensionRegistryLite) and return this builder.
             */
            @Override
            public final MessageLite.Builder Z(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Builds with k() and throws the exception from AbstractMessage.Builder.u if the
             * result is not initialized. A fresh result holds -1 and so passes the check.
             */
            @Override
            public final Message build() {
                Account2 result = k();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.u(result);
                }
                return result;
            }

            /**
             * Copies through the superclass w_3 and casts the result back to Builder.
             */
            @Override
            public final Object clone() {
                return (Builder) super.w_3();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return Account2.defaultInstance;
            }

            @Override
            public final Message.Builder h(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder m(CodedInputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final AbstractMessage.Builder o_3(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final AbstractMessage.Builder p_4(
                    Message other) {
                if (other instanceof Account2) {
                    mergeFrom((Account2) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            /**
             * Forwards to the superclass B, like B above, but returns nothing.
             */
            @Override
            public final void r(UnknownFieldSet unknownFields) {
                super.B(unknownFields);
            }

            /**
             * Returns the descriptor at index 0 that the static initializer assigns to Account2.
             */
            @Override
            public final Descriptors.Descriptor s() {
                return AccountProto.rootDescriptor;
            }

            /**
             * t and v_3 both forward to the superclass v_3 and return this builder.
             */
            @Override
            public final Message.Builder t(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder v_3(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder w_3() {
                return (Builder) super.w_3();
            }

            /**
             * Returns the same shared table, after the same c call, as the message's p.
             */
            @Override
            public final GeneratedMessageV3.FieldAccessorTable y() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessors = AccountProto.accountFieldAccessors;
                fieldAccessors.c(Account2.class, Builder.class);
                return fieldAccessors;
            }

            /**
             * Read-only counterpart of A: returns the current map field, or a fresh unstored empty
             * one, without creating or copying the builder's map.
             */
            @Override
            public final MapField z(int number) {
                if (number != 5) {
                    throw new RuntimeException(
                            p_2.h("Invalid map field number: ", number));
                }
                MapField<String, ByteString> contractsField = contracts;
                if (contractsField == null) {
                    contractsField = new MapField<>(ContractsDefaultHolder.defaultEntry, Collections.emptyMap());
                }
                return contractsField;
            }
        }

        /**
         * Holds the prototype entry for the contracts map. It is built when this holder is first
         * touched, and reading accountDescriptor then forces AccountProto's static initializer to
         * run first.
         */
        public static final class ContractsDefaultHolder {
            public static final MapEntry<String, ByteString> defaultEntry;

            static {
                Descriptors.Descriptor entryDescriptor = AccountProto.accountDescriptor;
                // P serves as the key type, and the value type is bytes with ByteString.B as its
                // default.
                WireFormat.FieldType keyType = WireFormat.FieldType.P;
                WireFormat.FieldType valueType = WireFormat.FieldType.BYTES;
                ByteString defaultValue = ByteString.B;
                defaultEntry = new MapEntry<>(entryDescriptor, keyType, valueType, defaultValue);
            }
        }

        /**
         * Reads tags until it gets 0 or the unknown-field step stops the loop. It dispatches on
         * the whole tag value, which is the field number times 8 plus the wire type.
         */
        public static final class AccountParser extends AbstractParser {

            @Override
            public final Object c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                Account2 message = new Account2();
                // getClass throws NullPointerException for a null registry before any input is
                // read.
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.f();
                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        // E supplies the next tag, and the value 0 ends the loop.
                        int tag = input.E();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Any tag not listed below goes to the unknown field set. When m
                            // returns false, the loop stops and the message keeps what was read so
                            // far.
                            default: {
                                if (!unknownFields.m(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (1×8+2), the address. If field 1
                            // appears again, the later value replaces the earlier one.
                            case 10: {

                                message.address = input.m();
                                break;
                            }
                            // Tag 16 is field 2 with wire type 0 (2×8), the balance.
                            case 16: {

                                message.balance = input.G();
                                break;
                            }
                            // Tag 26 is field 3 with wire type 2 (3×8+2), the code bytes.
                            case 26: {

                                message.code = input.m();
                                break;
                            }
                            // Tag 34 is field 4 with wire type 2. The first key replaces the
                            // shared empty default list with a new ArrayList and sets bit 0x1, and
                            // later keys append in input order.
                            case 34: {
                                if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                    message.keys = new ArrayList<>();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                message.keys.add(
                                        (AccountPublicKey) input.v(AccountPublicKey.parser, extensionRegistry));
                                break;
                            }
                            // Tag 42 is field 5 with wire type 2. Each entry is parsed as a map
                            // entry message and put into the map by key, so a key seen twice keeps
                            // the later value.
                            case 42: {
                                if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                                    message.contracts = new MapField<>(ContractsDefaultHolder.defaultEntry, new LinkedHashMap());
                                    mutable_bitField0_ |= 0x00000002;
                                }
                                MapEntry contractsEntry = (MapEntry) input.v(
                                        ContractsDefaultHolder.defaultEntry.P.f,
                                        extensionRegistry);
                                message.contracts.f().put((String) contractsEntry.B, (ByteString) contractsEntry.G);
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Stores the partly filled message on the exception before rethrowing, so
                    // Builder.mergeFrom can keep what was read.
                    e.A = message;
                    throw e;
                } catch (IOException e) {
                    // Other I/O errors are wrapped in InvalidProtocolBufferException carrying the
                    // same partial message, so callers see a single exception type.
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.A = message;
                    throw wrapped;
                } finally {
                    // Runs on both success and failure. keys is frozen only if this parser created
                    // it, leaving the shared default list untouched, and unknown fields are
                    // attached even to a partial message.
                    if (((mutable_bitField0_ & 0x00000001) != 0)) {
                        message.keys = Collections.unmodifiableList(message.keys);
                    }
                    message.B = unknownFields.build();
                }
                return message;
            }
        }
    }

    // Key message with int fields 1 index, 3 signAlgo, 4 hashAlgo, 5 weight and 6 sequenceNumber,
    // bytes field 2 publicKey, and boolean field 7 revoked. It has no repeated or map fields, so
    // its builder and parser track no ownership bits.
    public static final class AccountPublicKey extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final AccountPublicKey defaultInstance = new AccountPublicKey();

        public static final AccountPublicKeyParser parser = new AccountPublicKeyParser();

        public int index;
        public int signAlgo;
        public int hashAlgo;
        public int weight;
        public int sequenceNumber;
        public boolean revoked;
        /**
         * -1 means not yet checked, as in Account2.
         */
        public byte memoizedIsInitialized = -1;
        public ByteString publicKey;

        public AccountPublicKey(GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Only publicKey needs an explicit default; the numbers start at 0 and revoked starts at
         * false.
         */
        public AccountPublicKey() {
            publicKey = ByteString.B;
        }

        @Override
        public final UnknownFieldSet d() {
            return this.B;
        }

        /**
         * Compares every field plus unknown fields. A default value and a value never set compare
         * equal, because nothing tracks whether a field was set.
         */
        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AccountPublicKey)) {
                return super.equals(obj);
            }
            AccountPublicKey other = (AccountPublicKey) obj;

            boolean result = true;
            result = result && (index
                    == other.index);
            result = result && publicKey
                    .equals(other.publicKey);
            result = result && (signAlgo
                    == other.signAlgo);
            result = result && (hashAlgo
                    == other.hashAlgo);
            result = result && (weight
                    == other.weight);
            result = result && (sequenceNumber
                    == other.sequenceNumber);
            result = result && (revoked
                    == other.revoked);
            result = result && B.equals(other.B);
            return result;
        }

        @Override
        public final Message getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final Parser<AccountPublicKey> getParserForType() {
            return parser;
        }

        /**
         * Cached in A as in Account2. Zero numbers, an empty publicKey and a false revoked add
         * nothing, matching writeTo.
         */
        @Override
        public final int getSerializedSize() {
            int size = A;
            if (size != -1) return size;

            size = 0;
            if (index != 0) {
                size += CodedOutputStream
                        .J(1, index);
            }
            if (!publicKey.isEmpty()) {
                size += CodedOutputStream
                        .p(2, publicKey);
            }
            if (signAlgo != 0) {
                size += CodedOutputStream
                        .J(3, signAlgo);
            }
            if (hashAlgo != 0) {
                size += CodedOutputStream
                        .J(4, hashAlgo);
            }
            if (weight != 0) {
                size += CodedOutputStream
                        .J(5, weight);
            }
            if (sequenceNumber != 0) {
                size += CodedOutputStream
                        .J(6, sequenceNumber);
            }
            // revoked counts only when true, its one non-default value.
            if (revoked) {
                size += CodedOutputStream
                        .o(7);
            }
            size += B.getSerializedSize();
            A = size;
            return size;
        }

        /**
         * Uses the same mixing scheme as Account2, but every field always contributes, since none
         * is a collection.
         */
        @Override
        public final int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = HashSeed.compute(AccountProto.accountPublicKeyDescriptor, 779, 37, 1, 53);
            hash = (37 * (hash + index)) + 2;
            hash = (53 * hash) + publicKey.hashCode();
            hash = (37 * hash) + 3;
            hash = (53 * hash) + signAlgo;
            hash = (37 * hash) + 4;
            hash = (53 * hash) + hashAlgo;
            hash = (37 * hash) + 5;
            hash = (53 * hash) + weight;
            hash = (37 * hash) + 6;
            hash = (53 * hash) + sequenceNumber;
            hash = (37 * hash) + 7;
            hash = (53 * hash) + Internal.a(revoked);
            hash = (29 * hash) + B.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final Message.Builder newBuilderForType() {
            return defaultInstance.toBuilder();
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable p() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessors = AccountProto.accountPublicKeyFieldAccessors;
            fieldAccessors.c(AccountPublicKey.class, Builder.class);
            return fieldAccessors;
        }

        /**
         * u returns a new key with every field at its default.
         */
        @Override
        public final Object u() {
            return new AccountPublicKey();
        }

        /**
         * The default instance gives a blank builder; any other key is merged in field by field.
         */
        @Override
        public final Builder toBuilder() {
            Builder builder;
            if (this == defaultInstance) {
                builder = new Builder();
            } else {
                builder = new Builder();
                builder.mergeFrom(this);
            }
            return builder;
        }

        /**
         * Writes fields 1 to 7 in number order, skipping zero, empty and false values, then writes
         * the unknown fields. An all-default key writes nothing but its unknown fields.
         */
        @Override
        public final void writeTo(CodedOutputStream output)
                throws IOException {
            if (index != 0) {
                output.i0(1, index);
            }
            if (!publicKey.isEmpty()) {
                output.S(2, publicKey);
            }
            if (signAlgo != 0) {
                output.i0(3, signAlgo);
            }
            if (hashAlgo != 0) {
                output.i0(4, hashAlgo);
            }
            if (weight != 0) {
                output.i0(5, weight);
            }
            if (sequenceNumber != 0) {
                output.i0(6, sequenceNumber);
            }
            if (revoked) {
                output.Q(7, revoked);
            }
            B.writeTo(output);
        }

        /**
         * Holds plain values only, so k() copies them straight into the message with no sharing to
         * track.
         */
        public static final class Builder extends GeneratedMessageV3.Builder
                implements MessageOrBuilder {
            public int index;
            public int signAlgo;
            public int hashAlgo;
            public int weight;
            public int sequenceNumber;
            public boolean revoked;
            public ByteString publicKey = ByteString.B;

            public Builder() {
                // Reads the default instance so the message class is initialized.
                AccountPublicKey defaultMessage = AccountPublicKey.defaultInstance;
            }

            @Override
            public final GeneratedMessageV3.Builder B(UnknownFieldSet unknownFields) {
                return (Builder) super.B(unknownFields);
            }

            @Override
            public final Message.Builder D0(Message other) {
                if (other instanceof AccountPublicKey) {
                    mergeFrom((AccountPublicKey) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder E_2(Descriptors.FieldDescriptor field,
                                                        Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder F_2(UnknownFieldSet unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            /**
             * Copies every field into a new message, without the check build() adds.
             */
            @Override
            public final AccountPublicKey k() {
                AccountPublicKey result = new AccountPublicKey(this);
                result.index = index;
                result.publicKey = publicKey;
                result.signAlgo = signAlgo;
                result.hashAlgo = hashAlgo;
                result.weight = weight;
                result.sequenceNumber = sequenceNumber;
                result.revoked = revoked;
                C();
                return result;
            }

            /**
             * Each non-default field of other overwrites the builder's value, while a default
             * leaves it alone, so a merge can never reset a field to 0 or false. For example, a
             * builder with weight 1000 merged with weight 0 keeps 1000.
             */
            public final void mergeFrom(AccountPublicKey other) {
                if (other == AccountPublicKey.defaultInstance) return;
                if (other.index != 0) {
                    index = other.index;
                    D();
                }
                ByteString otherPublicKey = other.publicKey;
                // Compares by reference against ByteString.B, as in Account2.
                if (otherPublicKey != ByteString.B) {
                    otherPublicKey.getClass();
                    publicKey = otherPublicKey;
                    D();
                }
                if (other.signAlgo != 0) {
                    signAlgo = other.signAlgo;
                    D();
                }
                if (other.hashAlgo != 0) {
                    hashAlgo = other.hashAlgo;
                    D();
                }
                if (other.weight != 0) {
                    weight = other.weight;
                    D();
                }
                if (other.sequenceNumber != 0) {
                    sequenceNumber = other.sequenceNumber;
                    D();
                }
                // Only true is copied, so a revoked builder stays revoked after merging a key that
                // is not revoked.
                if (other.revoked) {
                    revoked = other.revoked;
                    D();
                }
                // Unknown fields are merged last, through the superclass B.
                super.B(other.B);
                D();
            }

            /**
             * Follows the same parse-then-merge flow as Account2's stream merge: a partial key
             * from a failed parse is still merged before the error propagates.
             */
            public final void mergeFrom(CodedInputStream input,
                                        ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AccountPublicKey parsedMessage = null;
                try {
                    parsedMessage = (AccountPublicKey) AccountPublicKey.parser.c(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccountPublicKey) e.A;
                    throw e.j();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public final Message.Builder V0(UnknownFieldSet unknownFields) {
                B = unknownFields;
                D();
                return this;
            }

            /**
             * Z, m and o_3 route stream input to the stream mergeFrom and return this builder.
             */
            @Override
            public final MessageLite.Builder Z(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * Wraps k() with the initialization check, which a fresh key passes because it holds
             * -1.
             */
            @Override
            public final Message build() {
                AccountPublicKey result = k();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .u(result);
                }
                return result;
            }

            @Override
            public final Object clone() {
                return (Builder) super.w_3();
            }

            @Override
            public final Message getDefaultInstanceForType() {
                return AccountPublicKey.defaultInstance;
            }

            @Override
            public final Message.Builder h(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.E_2(field, value);
                return this;
            }

            @Override
            public final AbstractMessageLite.Builder m(CodedInputStream input,
                                                       ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            @Override
            public final AbstractMessage.Builder o_3(CodedInputStream input,
                                                     ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                mergeFrom(input, extensionRegistry);
                return this;
            }

            /**
             * p_4 and D0 merge field by field for an AccountPublicKey and defer any other message
             * type to the superclass.
             */
            @Override
            public final AbstractMessage.Builder p_4(
                    Message other) {
                if (other instanceof AccountPublicKey) {
                    mergeFrom((AccountPublicKey) other);
                } else {
                    super.p_4(other);
                }
                return this;
            }

            @Override
            public final void r(UnknownFieldSet unknownFields) {
                super.B(unknownFields);
            }

            /**
             * Returns the descriptor at index 1 set up in the static initializer.
             */
            @Override
            public final Descriptors.Descriptor s() {
                return AccountProto.accountPublicKeyDescriptor;
            }

            @Override
            public final Message.Builder t(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder v_3(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                super.v_3(field, value);
                return this;
            }

            @Override
            public final GeneratedMessageV3.Builder w_3() {
                return (Builder) super.w_3();
            }

            @Override
            public final GeneratedMessageV3.FieldAccessorTable y() {
                GeneratedMessageV3.FieldAccessorTable fieldAccessors = AccountProto.accountPublicKeyFieldAccessors;
                fieldAccessors.c(AccountPublicKey.class, Builder.class);
                return fieldAccessors;
            }
        }

        /**
         * Runs the same loop as AccountParser. Every tag here has wire type 0 except 18, the
         * publicKey bytes (2×8+2).
         */
        public static final class AccountPublicKeyParser extends AbstractParser {
            @Override
            public final Object c(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                AccountPublicKey message = new AccountPublicKey();
                extensionRegistry.getClass();
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.f();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.E();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!unknownFields.m(tag, input)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1, index. As with every field here, a later duplicate
                            // overwrites the earlier value.
                            case 8: {

                                message.index = input.F();
                                break;
                            }
                            case 18: {

                                message.publicKey = input.m();
                                break;
                            }
                            case 24: {

                                message.signAlgo = input.F();
                                break;
                            }
                            case 32: {

                                message.hashAlgo = input.F();
                                break;
                            }
                            case 40: {

                                message.weight = input.F();
                                break;
                            }
                            case 48: {

                                message.sequenceNumber = input.F();
                                break;
                            }
                            // Tag 56 is field 7 (7×8), revoked.
                            case 56: {

                                message.revoked = input.l();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Stores the partial key on the exception so Builder.mergeFrom can keep it.
                    e.A = message;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                    wrapped.A = message;
                    throw wrapped;
                } finally {
                    // Unknown fields are attached whether or not parsing succeeded.
                    message.B = unknownFields.build();
                }
                return message;
            }
        }
    }

    // Unlike the fields below it, this one is not final; all of them are derived from it in the
    // static block.
    public static Descriptors.FileDescriptor descriptor;

    // Used for Account2's hash seed, its builder's s() and accountFieldAccessors.
    public static final Descriptors.Descriptor rootDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable accountFieldAccessors;

    // Descriptor of the contracts map entry, read by ContractsDefaultHolder.
    public static final Descriptors.Descriptor accountDescriptor;

    public static final Descriptors.Descriptor accountPublicKeyDescriptor;

    public static final GeneratedMessageV3.FieldAccessorTable accountPublicKeyFieldAccessors;

    static {
        // The file descriptor is built from descriptorData with an empty dependency array.
        String[] descriptorData = {""};
        descriptor = Descriptors.FileDescriptor.r(descriptorData, new Descriptors.FileDescriptor[0]);
        // Index 0 of descriptor.p() serves Account2 and index 1 serves AccountPublicKey, so that
        // list must keep this order.
        rootDescriptor = descriptor.p().get(0);
        // Names follow field numbers 1 to 5; the accessor table pairs them with the descriptor's
        // fields in that order, so reordering them breaks reflective access.
        String[] accountFieldNames = {"Address", "Balance", "Code", "Keys", "Contracts"};
        accountFieldAccessors
                = new GeneratedMessageV3.FieldAccessorTable(
                rootDescriptor,
                accountFieldNames);
        // Index 0 of rootDescriptor.t() is the nested type that ContractsDefaultHolder uses to
        // describe each contracts entry.
        accountDescriptor = rootDescriptor.t().get(0);
        // Sized from the contracts entry's fields and oneofs; not used further.
        GeneratedMessageV3.FieldAccessorTable.FieldAccessor[] entryFieldAccessors =
                new GeneratedMessageV3.FieldAccessorTable.FieldAccessor[accountDescriptor.r().size()];
        GeneratedMessageV3.FieldAccessorTable.OneofAccessor[] entryOneofAccessors =
                new GeneratedMessageV3.FieldAccessorTable.OneofAccessor[accountDescriptor.v().size()];
        accountPublicKeyDescriptor = descriptor.p().get(1);
        // Names follow field numbers 1 to 7, in the same order as AccountPublicKey's fields.
        String[] accountPublicKeyFieldNames = {"Index", "PublicKey", "SignAlgo", "HashAlgo", "Weight", "SequenceNumber", "Revoked"};
        accountPublicKeyFieldAccessors
                = new GeneratedMessageV3.FieldAccessorTable(
                accountPublicKeyDescriptor,
                accountPublicKeyFieldNames);
    }
}
