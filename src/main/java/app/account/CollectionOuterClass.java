/*
 * Defines two protocol buffer message types, TransactionIds and CollectionSignatures, and a
 * builder for each. Each message holds one bytes value as field 1 and a list of bytes values as
 * repeated field 2. Messages are filled in directly by the matching parser class, or built by a
 * builder whose mergeFrom copies fields in and whose k and build produce a message. writeTo and
 * getSerializedSize walk the same fields in the same order, and both types read their descriptors
 * and accessor tables from the static fields declared first. The two types are laid out
 * identically, member for member.
 */
package app.account;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.k0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.HashCodes;

public final class CollectionOuterClass {
   /**
    * Shared by both message types; the two descriptors below are taken from it by position, and
    * static initialization order ensures it exists before they are read.
    */
   public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{""}, new Descriptors.FileDescriptor[0]);
   /**
    * Position 0 is paired with TransactionIds; the builder's s method returns this descriptor, and
    * the accessor table below is keyed to it.
    */
   public static final Descriptors.Descriptor transactionIdsDescriptor = (Descriptors.Descriptor) fileDescriptor.p().get(0);
   /**
    * The names are listed in field order, field 1 first, and are resolved against the message and
    * builder classes when ensureFieldAccessorsInitialized runs in p or y.
    */
   public static final k0_2.FieldAccessorTable transactionIdsFieldAccessorTable = new k0_2.FieldAccessorTable(transactionIdsDescriptor, new String[]{"TransactionId", "TransactionIds"});
   /**
    * Position 1 is paired with CollectionSignatures; swapping the two indexes would attach each
    * class to the other's schema.
    */
   public static final Descriptors.Descriptor collectionSignaturesDescriptor = (Descriptors.Descriptor) fileDescriptor.p().get(1);
   public static final k0_2.FieldAccessorTable collectionSignaturesFieldAccessorTable = new k0_2.FieldAccessorTable(collectionSignaturesDescriptor, new String[]{"CollectionId", "Signatures"});

   public static final class TransactionIds extends k0_2 implements MessageOrBuilder {
      /**
       * Shared empty message; toBuilder and the builder's mergeFrom compare against it by identity
       * to skip copying.
       */
      public static final CollectionOuterClass.TransactionIds DEFAULT_INSTANCE = new CollectionOuterClass.TransactionIds();
      public static final TransactionIdsParser parser = new TransactionIdsParser();
      /**
       * Caches the answer of isInitialized: -1 means not yet computed and 1 means true.
       */
      public byte memoizedIsInitialized = -1;
      /**
       * Set to the ByteString.B constant by the no-argument constructor; writeTo emits it only
       * when non-empty.
       */
      public ByteString transactionId;
      /**
       * Either the empty list from the constructor, or a list wrapped unmodifiable by the parser
       * or by the builder's k; a builder and a message may hold the same list instance.
       */
      public List<ByteString> transactionIds;

      public TransactionIds(k0_2.Builder builder) {
         super(builder);
      }

      public TransactionIds() {
         // The builder's mergeFrom tests for ByteString.B by identity when deciding whether to
         // copy field 1, so this default must stay that exact constant.
         this.transactionId = ByteString.B;
         this.transactionIds = Collections.emptyList();
      }

      @Override
      public final UnknownFieldSet d() {
         // B holds the fields the parser did not recognize, as stored from unknownFields.build()
         // in the parser.
         return this.B;
      }

      @Override
      public final boolean equals(Object other) {
         if(other == this) {
            return true;
         } else if(!(other instanceof CollectionOuterClass.TransactionIds)) {
            return super.equals(other);
         } else {
            // Field 1 is compared first, then the list, then the unknown fields, so two messages
            // that differ only in unrecognized data are not equal.
            CollectionOuterClass.TransactionIds that = (CollectionOuterClass.TransactionIds)other;
            if(!this.transactionId.equals(that.transactionId)) {
               return false;
            } else if(!this.transactionIds.equals(that.transactionIds)) {
               return false;
            } else {
               return !this.B.equals(that.B)?false:true;
            }
         }
      }

      @Override
      public final Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Parser<CollectionOuterClass.TransactionIds> getParserForType() {
         return parser;
      }

      @Override
      public final int getSerializedSize() {
         // A memoizes the size, with -1 marking it as not yet computed; the result is stored back,
         // so later calls return it without walking the fields.
         int memoizedSize = this.A;
         if(memoizedSize != -1) {
            return memoizedSize;
         } else {
            int listSize = 0;
            int fieldSize;
            // An empty field 1 is left out here just as writeTo leaves it out, which keeps the
            // computed size equal to the bytes written.
            if(!this.transactionId.isEmpty()) {
               // Counts the tag, the length prefix and the data; for a 3-byte id that is 1 + 1 + 3
               // = 5.
               fieldSize = CodedOutputStream.computeBytesSize(1, this.transactionId) + 0;
            } else {
               fieldSize = 0;
            }

            for(int index = 0; index < this.transactionIds.size(); ++index) {
               // Only the length prefix and data are counted per entry, because tags are added
               // separately below; two 4-byte entries give 5 + 5 = 10.
               listSize += CodedOutputStream.computeBytesSizeNoTag(this.transactionIds.get(index));
            }

            int total = fieldSize + listSize;
            // one tag byte per repeated element
            int tagSize = this.transactionIds.size() * 1;
            int unknownSize = this.B.getSerializedSize();
            this.A = total + tagSize + unknownSize;
            return this.A;
         }
      }

      @Override
      public final int hashCode() {
         // Zero means not yet computed, so a computed hash that happens to be exactly zero is
         // recomputed on every call.
         int hash = this.memoizedHashCode;
         if(hash != 0) {
            return hash;
         } else {
            // The field 1 hash is added on top of the seed derived from this type's descriptor.
            hash = HashCodes.seed(transactionIdsDescriptor, 779, 37, 1, 53) + this.transactionId.hashCode();
            // The list term is mixed in only for a non-empty list, so a message with no entries
            // hashes as if field 2 were absent.
            if(this.transactionIds.size() > 0) {
               hash = androidx.fragment.app.a_2.d(hash, 37, 2, 53) + this.transactionIds.hashCode();
            }

            // Unknown fields are mixed in last, matching equals, which also compares them.
            hash = hash * 29 + this.B.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized == 1) {
            return true;
         } else if(initialized == 0) {
            return false;
         } else {
            // No field is required, so the first check records 1 and answers true; later calls
            // return the cached value.
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final Message.Builder newBuilderForType() {
         // Builders start from the default instance, so a new builder has field 1 at ByteString.B
         // and an empty list.
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final k0_2.FieldAccessorTable p() {
         k0_2.FieldAccessorTable table = transactionIdsFieldAccessorTable;
         // Accessors are set up against both the message and builder classes before the table is
         // returned.
         table.ensureFieldAccessorsInitialized(CollectionOuterClass.TransactionIds.class, CollectionOuterClass.TransactionIds.TransactionIdsBuilder.class);
         return table;
      }

      @Override
      public final Object u() {
         // A new default-valued message, separate from DEFAULT_INSTANCE.
         return new CollectionOuterClass.TransactionIds();
      }

      @Override
      public final CollectionOuterClass.TransactionIds.TransactionIdsBuilder toBuilder() {
         CollectionOuterClass.TransactionIds.TransactionIdsBuilder builder;
         // The default instance has nothing to copy and gets a bare builder; any other message is
         // merged in, which shares its list with the builder until the builder needs to change it.
         if(this == DEFAULT_INSTANCE) {
            builder = new CollectionOuterClass.TransactionIds.TransactionIdsBuilder();
         } else {
            builder = new CollectionOuterClass.TransactionIds.TransactionIdsBuilder();
            builder.mergeFrom(this);
         }

         return builder;
      }

      @Override
      public final void writeTo(CodedOutputStream output) {
         // Field 1 is written only when non-empty, so after a round trip an empty id comes back as
         // the value the parser's message started with.
         if(!this.transactionId.isEmpty()) {
            output.writeBytes(1, this.transactionId);
         }

         // Every entry is written under field 2 in list order, empty entries included, and the
         // parser appends them back in the same order.
         for(int index = 0; index < this.transactionIds.size(); ++index) {
            output.writeBytes(2, this.transactionIds.get(index));
         }

         // Unknown fields follow the known fields, in the same order getSerializedSize counts
         // them.
         this.B.writeTo(output);
      }

      @Override
      public final MessageLite getDefaultInstanceForType_2() {
         return DEFAULT_INSTANCE;
      }

      public static final class TransactionIdsBuilder extends k0_2.Builder implements MessageOrBuilder {
         /**
          * Bit 1 set means transactionIds is an ArrayList this builder created and may change;
          * clear means the list may be shared with a message or be the constructor's empty list.
          */
         public int bitField0;
         public ByteString transactionId;
         public List<ByteString> transactionIds;

         public TransactionIdsBuilder() {
            this.transactionId = ByteString.B;
            this.transactionIds = Collections.emptyList();
            CollectionOuterClass.TransactionIds defaultInstance = CollectionOuterClass.TransactionIds.DEFAULT_INSTANCE;
         }

         @Override
         public final k0_2.Builder B(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.TransactionIds.TransactionIdsBuilder)super.B(unknownFields);
         }

         @Override
         public final Message.Builder D0(Message other) {
            // Only the same message type is merged field by field; any other message goes to the
            // superclass p_4.
            if(other instanceof CollectionOuterClass.TransactionIds) {
               this.mergeFrom((CollectionOuterClass.TransactionIds)other);
            } else {
               super.p_4(other);
            }

            return this;
         }

         @Override
         public final k0_2.Builder E_2(Descriptors.FieldDescriptor field, Object value) {
            super.E_2(field, value);
            return this;
         }

         @Override
         public final k0_2.Builder F_2(UnknownFieldSet unknownFields) {
            // Assigns the given set, discarding any unknown fields gathered so far rather than
            // combining with them.
            this.B = unknownFields;
            this.D();
            return this;
         }

         @Override
         public final Message.Builder V0(UnknownFieldSet unknownFields) {
            this.B = unknownFields;
            this.D();
            return this;
         }

         @Override
         public final MessageLite.Builder Z(CodedInputStream input, ExtensionRegistryLite registry) {
            // Parses a whole message from the stream and merges it into this builder.
            this.mergeFromStream(input, registry);
            return this;
         }

         @Override
         public final Message build() {
            // A message just made by k starts with memoizedIsInitialized at -1, so isInitialized
            // answers true and build returns it.
            CollectionOuterClass.TransactionIds message = this.k();
            if(message.isInitialized()) {
               return message;
            } else {
               throw AbstractMessage.Builder.newUninitializedMessageException(message);
            }
         }

         @Override
         public final Object clone() {
            return (CollectionOuterClass.TransactionIds.TransactionIdsBuilder)super.w_3();
         }

         @Override
         public final Message getDefaultInstanceForType() {
            return CollectionOuterClass.TransactionIds.DEFAULT_INSTANCE;
         }

         @Override
         public final Message.Builder h(Descriptors.FieldDescriptor field, Object value) {
            super.E_2(field, value);
            return this;
         }

         @Override
         public final CollectionOuterClass.TransactionIds k() {
            CollectionOuterClass.TransactionIds message = new CollectionOuterClass.TransactionIds(this);
            int bits = this.bitField0;
            message.transactionId = this.transactionId;
            // If the builder owns a mutable list, it is wrapped unmodifiable and bit 1 is cleared,
            // so a later mergeFrom copies into a new ArrayList instead of changing the list this
            // message now holds.
            if((bits & 1) != 0) {
               this.transactionIds = Collections.unmodifiableList(this.transactionIds);
               this.bitField0 &= -2;
            }

            // Example: after merging two non-empty messages the list is an owned ArrayList; k
            // wraps it, and a third merge copies it before appending.
            message.transactionIds = this.transactionIds;
            this.C();
            return message;
         }

         @Override
         public final AbstractMessageLite.Builder m(CodedInputStream input, ExtensionRegistryLite registry) {
            this.mergeFromStream(input, registry);
            return this;
         }

         public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
            try {
               // Receives whatever message the parser had filled in before it failed, taken from
               // the exception.
               CollectionOuterClass.TransactionIds partial = null;
               CollectionOuterClass.TransactionIds parsed;
               try {
                  try {
                     if(false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     parsed = (CollectionOuterClass.TransactionIds)CollectionOuterClass.TransactionIds.parser.c(input, registry);
                  } catch(InvalidProtocolBufferException e) {
                     // The parser stores its partly filled message on the exception's A field
                     // before throwing.
                     partial = (CollectionOuterClass.TransactionIds)e.A;
                     throw e.j();
                  }
               } catch(Throwable e) {
                  // Fields read before the failure are merged first, so the builder keeps them
                  // while the error still propagates.
                  if(partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw e;
               }
               // Reached only after a successful parse; the complete message is merged in.
               this.mergeFrom(parsed);
            } catch(Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public final AbstractMessage.Builder o_3(CodedInputStream input, ExtensionRegistryLite registry) {
            this.mergeFromStream(input, registry);
            return this;
         }

         @Override
         public final void r(UnknownFieldSet unknownFields) {
            CollectionOuterClass.TransactionIds.TransactionIdsBuilder merged = (CollectionOuterClass.TransactionIds.TransactionIdsBuilder)super.B(unknownFields);
         }

         @Override
         public final Descriptors.Descriptor s() {
            // Position 0 of the file descriptor, the same descriptor the accessor table returned
            // by y is built on.
            return CollectionOuterClass.transactionIdsDescriptor;
         }

         @Override
         public final Message.Builder t(Descriptors.FieldDescriptor field, Object value) {
            super.v_3(field, value);
            return this;
         }

         @Override
         public final AbstractMessage.Builder p_4(Message other) {
            if(other instanceof CollectionOuterClass.TransactionIds) {
               // Matches D0: typed merge for TransactionIds, superclass handling for every other
               // message.
               this.mergeFrom((CollectionOuterClass.TransactionIds)other);
            } else {
               super.p_4(other);
            }

            return this;
         }

         @Override
         public final k0_2.Builder v_3(Descriptors.FieldDescriptor field, Object value) {
            super.v_3(field, value);
            return this;
         }

         @Override
         public final k0_2.Builder w_3() {
            return (CollectionOuterClass.TransactionIds.TransactionIdsBuilder)super.w_3();
         }

         @Override
         public final k0_2.FieldAccessorTable y() {
            k0_2.FieldAccessorTable table = CollectionOuterClass.transactionIdsFieldAccessorTable;
            // Same lazy setup as the message's p method, against the same pair of classes.
            table.ensureFieldAccessorsInitialized(CollectionOuterClass.TransactionIds.class, CollectionOuterClass.TransactionIds.TransactionIdsBuilder.class);
            return table;
         }

         @Override
         public final MessageLite getDefaultInstanceForType_2() {
            return CollectionOuterClass.TransactionIds.DEFAULT_INSTANCE;
         }

         public final void mergeFrom(CollectionOuterClass.TransactionIds other) {
            // Merging the default instance changes nothing, so it returns before touching the
            // fields or the unknown fields.
            if(other == CollectionOuterClass.TransactionIds.DEFAULT_INSTANCE) {
               return;
            }

            ByteString id = other.transactionId;
            // Identity test: any instance other than the ByteString.B constant overwrites field 1,
            // even one with equal contents.
            if(id != ByteString.B) {
               // Throws NullPointerException when the other message holds a null id, before
               // anything is stored.
               id.getClass();
               this.transactionId = id;
               this.D();
            }

            if(!other.transactionIds.isEmpty()) {
               // An empty list here is replaced by the other message's list, shared rather than
               // copied; bit 1 is cleared so a later merge copies before appending.
               if(this.transactionIds.isEmpty()) {
                  this.transactionIds = other.transactionIds;
                  this.bitField0 &= -2;
               } else {
                  // The first append to a shared list makes a private ArrayList and sets bit 1, so
                  // the other message's list is never written to.
                  if((this.bitField0 & 1) == 0) {
                     this.transactionIds = new ArrayList<>(this.transactionIds);
                     this.bitField0 |= 1;
                  }

                  // Entries are appended after the existing ones, so merging [a] and then [b, c]
                  // gives [a, b, c].
                  this.transactionIds.addAll(other.transactionIds);
               }

               this.D();
            }

            // The other message's unknown fields are passed to the superclass B after the known
            // fields are merged.
            k0_2.Builder merged = (CollectionOuterClass.TransactionIds.TransactionIdsBuilder)super.B(other.B);
            this.D();
         }

         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   public static final class CollectionSignatures extends k0_2 implements MessageOrBuilder {
      /**
       * Empty CollectionSignatures used as the identity value in toBuilder and mergeFrom.
       */
      public static final CollectionOuterClass.CollectionSignatures DEFAULT_INSTANCE = new CollectionOuterClass.CollectionSignatures();
      public static final CollectionSignaturesParser parser = new CollectionSignaturesParser();
      public byte memoizedIsInitialized = -1;
      /**
       * Field 1; starts as the ByteString.B constant and is written only when non-empty.
       */
      public ByteString collectionId;
      /**
       * Repeated field 2; either the constructor's empty list or an unmodifiable list from the
       * parser or from the builder's k.
       */
      public List<ByteString> signatures;

      public CollectionSignatures(k0_2.Builder builder) {
         super(builder);
      }

      public CollectionSignatures() {
         this.collectionId = ByteString.B;
         this.signatures = Collections.emptyList();
      }

      @Override
      public final UnknownFieldSet d() {
         return this.B;
      }

      @Override
      public final boolean equals(Object other) {
         if(other == this) {
            return true;
         } else if(!(other instanceof CollectionOuterClass.CollectionSignatures)) {
            return super.equals(other);
         } else {
            CollectionOuterClass.CollectionSignatures that = (CollectionOuterClass.CollectionSignatures)other;
            // Same order as TransactionIds: id, then signatures list, then unknown fields.
            if(!this.collectionId.equals(that.collectionId)) {
               return false;
            } else if(!this.signatures.equals(that.signatures)) {
               return false;
            } else {
               return !this.B.equals(that.B)?false:true;
            }
         }
      }

      @Override
      public final Message getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      @Override
      public final Parser<CollectionOuterClass.CollectionSignatures> getParserForType() {
         return parser;
      }

      @Override
      public final int getSerializedSize() {
         // Same size walk as TransactionIds: a 2-byte id gives 1 + 1 + 2 = 4 and one 64-byte
         // signature gives 1 + 64 = 65 plus 1 tag byte, so 70 plus unknown fields.
         int memoizedSize = this.A;
         if(memoizedSize != -1) {
            return memoizedSize;
         } else {
            int listSize = 0;
            int fieldSize;
            if(!this.collectionId.isEmpty()) {
               fieldSize = CodedOutputStream.computeBytesSize(1, this.collectionId) + 0;
            } else {
               fieldSize = 0;
            }

            for(int index = 0; index < this.signatures.size(); ++index) {
               listSize += CodedOutputStream.computeBytesSizeNoTag(this.signatures.get(index));
            }

            int total = fieldSize + listSize;
            // one tag byte per repeated element
            int tagSize = this.signatures.size() * 1;
            int unknownSize = this.B.getSerializedSize();
            this.A = total + tagSize + unknownSize;
            return this.A;
         }
      }

      @Override
      public final int hashCode() {
         int hash = this.memoizedHashCode;
         if(hash != 0) {
            return hash;
         } else {
            // Uses the same constants as TransactionIds but passes its own descriptor.
            hash = HashCodes.seed(collectionSignaturesDescriptor, 779, 37, 1, 53) + this.collectionId.hashCode();
            if(this.signatures.size() > 0) {
               hash = androidx.fragment.app.a_2.d(hash, 37, 2, 53) + this.signatures.hashCode();
            }

            // Unknown fields are folded in last, just as equals compares them last.
            hash = hash * 29 + this.B.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      @Override
      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if(initialized == 1) {
            return true;
         } else if(initialized == 0) {
            return false;
         } else {
            // No required fields here either, so the first call stores 1.
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      @Override
      public final Message.Builder newBuilderForType() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      @Override
      public final k0_2.FieldAccessorTable p() {
         k0_2.FieldAccessorTable table = collectionSignaturesFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(CollectionOuterClass.CollectionSignatures.class, CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder.class);
         return table;
      }

      @Override
      public final Object u() {
         return new CollectionOuterClass.CollectionSignatures();
      }

      @Override
      public final CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder toBuilder() {
         CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder builder;
         // A non-default message is merged into the fresh builder, so its signatures list is
         // shared until the builder appends.
         if(this == DEFAULT_INSTANCE) {
            builder = new CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder();
         } else {
            builder = new CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder();
            builder.mergeFrom(this);
         }

         return builder;
      }

      @Override
      public final void writeTo(CodedOutputStream output) {
         if(!this.collectionId.isEmpty()) {
            output.writeBytes(1, this.collectionId);
         }

         // Signatures are written in list order under field 2; each one, even an empty one,
         // produces a tag and length.
         for(int index = 0; index < this.signatures.size(); ++index) {
            output.writeBytes(2, this.signatures.get(index));
         }

         this.B.writeTo(output);
      }

      @Override
      public final MessageLite getDefaultInstanceForType_2() {
         return DEFAULT_INSTANCE;
      }

      /**
       * Bit 1 of bitField0 tracks whether signatures is an ArrayList this builder owns, with the
       * same copy-on-write rules as the TransactionIds builder.
       */
      public static final class CollectionSignaturesBuilder extends k0_2.Builder implements MessageOrBuilder {
         public int bitField0;
         public ByteString collectionId;
         public List<ByteString> signatures;

         public CollectionSignaturesBuilder() {
            this.collectionId = ByteString.B;
            this.signatures = Collections.emptyList();
            CollectionOuterClass.CollectionSignatures defaultInstance = CollectionOuterClass.CollectionSignatures.DEFAULT_INSTANCE;
         }

         @Override
         public final k0_2.Builder B(UnknownFieldSet unknownFields) {
            return (CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder)super.B(unknownFields);
         }

         @Override
         public final Message.Builder D0(Message other) {
            if(other instanceof CollectionOuterClass.CollectionSignatures) {
               this.mergeFrom((CollectionOuterClass.CollectionSignatures)other);
            } else {
               super.p_4(other);
            }

            return this;
         }

         @Override
         public final k0_2.Builder E_2(Descriptors.FieldDescriptor field, Object value) {
            super.E_2(field, value);
            return this;
         }

         @Override
         public final k0_2.Builder F_2(UnknownFieldSet unknownFields) {
            // Assigns the given unknown fields wholesale, dropping the earlier set.
            this.B = unknownFields;
            this.D();
            return this;
         }

         @Override
         public final Message.Builder V0(UnknownFieldSet unknownFields) {
            this.B = unknownFields;
            this.D();
            return this;
         }

         @Override
         public final MessageLite.Builder Z(CodedInputStream input, ExtensionRegistryLite registry) {
            this.mergeFromStream(input, registry);
            return this;
         }

         @Override
         public final Message build() {
            // k returns a message whose initialization cache is still -1, so this check passes and
            // the message is returned.
            CollectionOuterClass.CollectionSignatures message = this.k();
            if(message.isInitialized()) {
               return message;
            } else {
               throw AbstractMessage.Builder.newUninitializedMessageException(message);
            }
         }

         @Override
         public final Object clone() {
            return (CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder)super.w_3();
         }

         @Override
         public final Message getDefaultInstanceForType() {
            return CollectionOuterClass.CollectionSignatures.DEFAULT_INSTANCE;
         }

         @Override
         public final Message.Builder h(Descriptors.FieldDescriptor field, Object value) {
            super.E_2(field, value);
            return this;
         }

         @Override
         public final CollectionOuterClass.CollectionSignatures k() {
            CollectionOuterClass.CollectionSignatures message = new CollectionOuterClass.CollectionSignatures(this);
            int bits = this.bitField0;
            // The bit is cleared on a local copy and then stored back; the list is frozen before
            // the message takes it, so later merges copy it first.
            if((bits & 1) != 0) {
               this.signatures = Collections.unmodifiableList(this.signatures);
               bits &= -2;
               this.bitField0 = bits;
            }

            // The id is handed over without copying; ByteString values are immutable in the
            // protobuf library.
            message.collectionId = this.collectionId;
            message.signatures = this.signatures;
            this.C();
            return message;
         }

         @Override
         public final AbstractMessageLite.Builder m(CodedInputStream input, ExtensionRegistryLite registry) {
            this.mergeFromStream(input, registry);
            return this;
         }

         public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) {
            try {
               CollectionOuterClass.CollectionSignatures partial = null;
               CollectionOuterClass.CollectionSignatures parsed;
               try {
                  try {
                     if(false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     parsed = (CollectionOuterClass.CollectionSignatures)CollectionOuterClass.CollectionSignatures.parser.c(input, registry);
                  } catch(InvalidProtocolBufferException e) {
                     // Set by the parser on the exception just before it is thrown.
                     partial = (CollectionOuterClass.CollectionSignatures)e.A;
                     throw e.j();
                  }
               } catch(Throwable e) {
                  // Keeps the fields already parsed before the error propagates to the caller.
                  if(partial != null) {
                     this.mergeFrom(partial);
                  }
                  throw e;
               }
               this.mergeFrom(parsed);
            } catch(Throwable thrown) {
               // Checked exceptions from parsing leave this method without being declared.
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public final AbstractMessage.Builder o_3(CodedInputStream input, ExtensionRegistryLite registry) {
            this.mergeFromStream(input, registry);
            return this;
         }

         @Override
         public final void r(UnknownFieldSet unknownFields) {
            CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder merged = (CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder)super.B(unknownFields);
         }

         @Override
         public final Descriptors.Descriptor s() {
            return CollectionOuterClass.collectionSignaturesDescriptor;
         }

         @Override
         public final Message.Builder t(Descriptors.FieldDescriptor field, Object value) {
            super.v_3(field, value);
            return this;
         }

         @Override
         public final AbstractMessage.Builder p_4(Message other) {
            // Typed merge for CollectionSignatures, superclass p_4 for any other message.
            if(other instanceof CollectionOuterClass.CollectionSignatures) {
               this.mergeFrom((CollectionOuterClass.CollectionSignatures)other);
            } else {
               super.p_4(other);
            }

            return this;
         }

         @Override
         public final k0_2.Builder v_3(Descriptors.FieldDescriptor field, Object value) {
            super.v_3(field, value);
            return this;
         }

         @Override
         public final k0_2.Builder w_3() {
            return (CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder)super.w_3();
         }

         @Override
         public final k0_2.FieldAccessorTable y() {
            k0_2.FieldAccessorTable table = CollectionOuterClass.collectionSignaturesFieldAccessorTable;
            // Binds the accessor table to this message class and builder class on first use.
            table.ensureFieldAccessorsInitialized(CollectionOuterClass.CollectionSignatures.class, CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder.class);
            return table;
         }

         @Override
         public final MessageLite getDefaultInstanceForType_2() {
            return CollectionOuterClass.CollectionSignatures.DEFAULT_INSTANCE;
         }

         public final void mergeFrom(CollectionOuterClass.CollectionSignatures other) {
            // The default instance has nothing to contribute, so nothing is merged, unknown fields
            // included.
            if(other == CollectionOuterClass.CollectionSignatures.DEFAULT_INSTANCE) {
               return;
            }

            ByteString id = other.collectionId;
            // Copies the id whenever it is not the ByteString.B instance itself, whatever its
            // contents.
            if(id != ByteString.B) {
               // Fails with NullPointerException on a null id before overwriting the current one.
               id.getClass();
               this.collectionId = id;
               this.D();
            }

            if(!other.signatures.isEmpty()) {
               // Takes over the other list by reference when this one is empty, leaving bit 1
               // clear so the next merge copies it.
               if(this.signatures.isEmpty()) {
                  this.signatures = other.signatures;
                  this.bitField0 &= -2;
               } else {
                  // Creates an owned ArrayList only once; later merges append to it directly while
                  // bit 1 stays set.
                  if((this.bitField0 & 1) == 0) {
                     this.signatures = new ArrayList<>(this.signatures);
                     this.bitField0 |= 1;
                  }

                  this.signatures.addAll(other.signatures);
               }

               this.D();
            }

            // Unknown fields from the other message are passed to the superclass B after the
            // signatures.
            k0_2.Builder merged = (CollectionOuterClass.CollectionSignatures.CollectionSignaturesBuilder)super.B(other.B);
            this.D();
         }

         // Rethrows a checked exception without declaring it.
         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }
}
