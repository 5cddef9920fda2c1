/*
 * Reads one CollectionSignatures message from a protobuf stream in a single pass, filling a new
 * message directly and collecting unrecognized fields on the side. Whether it succeeds or fails,
 * the signatures list is frozen and the unknown fields attached, then the message is returned or
 * carried on the exception for the builder to merge.
 */
package app.account;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class CollectionSignaturesParser extends AbstractParser {
   @Override
   public final Object c(CodedInputStream input, ExtensionRegistryLite registry) {
      try {
         CollectionOuterClass.CollectionSignatures message = new CollectionOuterClass.CollectionSignatures();
         // Throws NullPointerException for a null registry.
         registry.getClass();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.f();
         int done = 0;
         // Bit 1 records that signatures now points to a new ArrayList owned by this parse.
         int mutableBits = 0;

         while(done == 0) {
            try {
               try {
                  if(false) {
                     throw (InvalidProtocolBufferException) null;
                  }
                  int tag = input.E();
                  // A zero tag ends the loop, as does an unknown field that mergeFieldFrom does
                  // not skip.
                  if(tag != 0) {
                     // Tag 10 is field 1 with wire type 2; if field 1 appears twice, the later
                     // value replaces the earlier one.
                     if(tag == 10) {
                        message.collectionId = input.m();
                        continue;
                     }
                     // Tag 18 is field 2 with wire type 2; the first one replaces the
                     // constructor's empty list with a new ArrayList.
                     if(tag == 18) {
                        if((mutableBits & 1) == 0) {
                           message.signatures = new ArrayList<>();
                           mutableBits |= 1;
                        }
                        message.signatures.add(input.m());
                        continue;
                     }
                     if(unknownFields.mergeFieldFrom(tag, input)) {
                        continue;
                     }
                  }
                  done = 1;
               } catch(InvalidProtocolBufferException e) {
                  // The exception carries this same message object, and the outer catch freezes
                  // its list and attaches unknown fields before it propagates.
                  e.A = message;
                  throw e;
               } catch(IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                  wrapped.A = message;
                  throw wrapped;
               }
            } catch(Throwable e) {
               if((1 & mutableBits) != 0) {
                  message.signatures = Collections.unmodifiableList(message.signatures);
               }
               message.B = unknownFields.build();
               throw e;
            }
         }

         if((mutableBits & 1) != 0) {
            message.signatures = Collections.unmodifiableList(message.signatures);
         }

         message.B = unknownFields.build();
         return message;
      } catch(Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
