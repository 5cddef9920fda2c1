/*
 * Defines a protobuf message with two single byte-valued fields (1 and 2) and two repeated ones (3
 * and 4), plus its builder and parser. Bytes enter through PARSER, whose parsing constructor reads
 * tags into the fields; Builder.mergeFrom runs that parser and merges the result. A built message
 * comes from k(), which hands the builder's fields to a new instance. writeTo and
 * getSerializedSize emit fields 1 to 4 in order and skip empty single fields. All instances share
 * the static descriptor, the accessor table and DEFAULT_INSTANCE, which the static blocks must set
 * before any of them is used.
 */
package app.account;

import com.google.protobuf.f1_2;
import com.google.protobuf.i1_2;
import com.google.protobuf.k0_2;
import com.google.protobuf.k_2;
import com.google.protobuf.l1_2;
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

public final class ExecutionSignaturesProto {
  public static final s_2.a_2
    internal_static_protobuf_ExecutionSignatures_descriptor;
  public static final k0_2.e_2
    internal_static_protobuf_ExecutionSignatures_fieldAccessorTable;
  public static  s_2.g
      descriptor;
  static {
    // The descriptor is built once from the string array and an empty array of s_2.g, and this
    // message's descriptor is the first entry of its p() list; hashCode and the builder's s() read
    // it.
    internal_static_protobuf_ExecutionSignatures_descriptor =
      (s_2.a_2) (descriptor = s_2.g.r(new String[] { "" }, new s_2.g[0])).p().get(0);
    // The four accessor names are in the same order as field numbers 1 to 4.
    internal_static_protobuf_ExecutionSignatures_fieldAccessorTable = new k0_2.e_2(
        internal_static_protobuf_ExecutionSignatures_descriptor,
        new String[] { "BlockId", "ExecutionReceiptId", "ExecutionReceiptSignatures", "ResultApprovalSignatures", });
  }

  public  static final class ExecutionSignatures extends
      k0_2 implements
      l1_2 {

    /**
     * Shared empty message: toBuilder skips merging it, and mergeFromMessage returns at once when
     * given it.
     */
    public static final ExecutionSignatures DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new ExecutionSignatures();
    }

    public ExecutionSignatures(
        k0_2.a_2 builder) {
      super(builder);
    }
    /**
     * Starts every field at the shared empty value or an immutable empty list, so unset fields
     * compare, hash and serialize as empty.
     */
    public ExecutionSignatures() {
      blockId = com.google.protobuf.j_2.B;
      executionReceiptId = com.google.protobuf.j_2.B;
      executionReceiptSignatures = Collections.emptyList();
      resultApprovalSignatures = Collections.emptyList();
    }

    @Override
    public final Object u() {
      return new ExecutionSignatures();
    }

    @Override
    public final p2_2
    d() {
      return B;
    }

    // Reads fields until the end tag or an unknown field that ends the message.
    private ExecutionSignatures(
        k_2 input,
        z_2 extensionRegistry)
        throws n0_2 {
      // Delegating to the no-arg constructor first means fields missing from the input keep their
      // empty defaults.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 1 marks that executionReceiptSignatures was replaced by a fresh ArrayList during this
      // parse, and bit 2 does the same for resultApprovalSignatures.
      int mutableBitField0 = 0;
      p2_2.a_2 unknownFields = p2_2.f();
      boolean done = false;
      try {
        while (!done) {
          // Each tag is the field number shifted left by 3, OR'ed with the wire type. For example,
          // 26 is (3 << 3) | 2, which is field 3 with length-delimited data; 0 is returned at the
          // end of input.
          int tag = input.E();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              blockId = input.m();
              break;
            }
            case 18: {
              executionReceiptId = input.m();
              break;
            }
            case 26: {
              // The list is allocated only when the first element arrives, because the default is
              // an immutable empty list that cannot be added to.
              if ((mutableBitField0 & 0x00000001) == 0) {
                executionReceiptSignatures = new ArrayList<>();
                mutableBitField0 |= 0x00000001;
              }
              executionReceiptSignatures.add(input.m());
              break;
            }
            case 34: {
              if ((mutableBitField0 & 0x00000002) == 0) {
                resultApprovalSignatures = new ArrayList<>();
                mutableBitField0 |= 0x00000002;
              }
              resultApprovalSignatures.add(input.m());
              break;
            }
            // Any tag outside fields 1 to 4 goes to the unknown-field set, so it is kept and
            // written back out by writeTo.
            default: {
              if (!unknownFields.m(tag, input)) { // reads unknown fields
                done = true;
              }
              break;
            }
          }
        }
      } catch (n0_2 e) {
        // The partly filled message is attached to the exception so that Builder.mergeFrom can
        // still merge whatever was read before the failure.
        e.A = this;
        throw e;
      } catch (IOException e) {
        n0_2 wrapped = new n0_2(e);
        wrapped.A = this;
        throw wrapped;
      } finally {
        // This runs on failure too, so the partial message never exposes a mutable list. Lists
        // that were never touched keep their immutable default.
        if ((mutableBitField0 & 0x00000001) != 0) {
          executionReceiptSignatures = Collections.unmodifiableList(executionReceiptSignatures);
        }
        if ((mutableBitField0 & 0x00000002) != 0) {
          resultApprovalSignatures = Collections.unmodifiableList(resultApprovalSignatures);
        }
        this.B = unknownFields.build();
      }
    }

    @Override
    public final k0_2.e_2
    p() {
      // The table is tied to both the message class and the Builder class on every call before it
      // is returned.
      k0_2.e_2 table = ExecutionSignaturesProto.internal_static_protobuf_ExecutionSignatures_fieldAccessorTable;
      table.c(ExecutionSignatures.class, Builder.class);
      return table;
    }

    public com.google.protobuf.j_2 blockId;

    public com.google.protobuf.j_2 executionReceiptId;

    public List<com.google.protobuf.j_2> executionReceiptSignatures;

    public List<com.google.protobuf.j_2> resultApprovalSignatures;

    /**
     * -1 means not yet computed and 1 means initialized. No field is checked, so the first call
     * stores 1.
     */
    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void writeTo(m_2 output)
                        {
      // Single fields are written only when non-empty, so a field that was set to an empty value
      // is omitted on the wire.
      if (!blockId.isEmpty()) {
        output.S(1, blockId);
      }
      if (!executionReceiptId.isEmpty()) {
        output.S(2, executionReceiptId);
      }
      // Each repeated element is written as its own field 3 or field 4 entry, in list order.
      for (int i = 0; i < executionReceiptSignatures.size(); i++) {
        output.S(3, executionReceiptSignatures.get(i));
      }
      for (int i = 0; i < resultApprovalSignatures.size(); i++) {
        output.S(4, resultApprovalSignatures.get(i));
      }
      B.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // The computed size is cached in A, with -1 meaning not yet computed. The cache is never
      // reset here, so it relies on the fields not changing after the first call.
      int size = A;
      if (size != -1) return size;

      size = 0;
      if (!blockId.isEmpty()) {
        size += m_2
          .p(1, blockId);
      }
      if (!executionReceiptId.isEmpty()) {
        size += m_2
          .p(2, executionReceiptId);
      }
      for (int i = 0; i < executionReceiptSignatures.size(); i++) {
        size += m_2
          .q(executionReceiptSignatures.get(i));
      }
      // one tag byte per repeated element
      size += 1 * executionReceiptSignatures.size();
      for (int i = 0; i < resultApprovalSignatures.size(); i++) {
        size += m_2
          .q(resultApprovalSignatures.get(i));
      }
      // Tags 26 and 34 are both below 128, so each fits in one varint byte, which is why the
      // element count is added once per list.
      size += 1 * resultApprovalSignatures.size();
      size += B.getSerializedSize();
      A = size;
      return size;
    }

    @Override
    public final boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type are left to the superclass's equality check.
      if (!(obj instanceof ExecutionSignatures)) {
        return super.equals(obj);
      }
      ExecutionSignatures other = (ExecutionSignatures) obj;

      if (!blockId
          .equals(other.blockId)) return false;
      if (!executionReceiptId
          .equals(other.executionReceiptId)) return false;
      if (!executionReceiptSignatures
          .equals(other.executionReceiptSignatures)) return false;
      if (!resultApprovalSignatures
          .equals(other.resultApprovalSignatures)) return false;
      if (!B.equals(other.B)) return false;
      return true;
    }

    @Override
    public final int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number with its value. The lists are mixed in
      // only when non-empty, so an empty list adds nothing. The result is cached in
      // memoizedHashCode, where 0 means not yet computed.
      int hash = 41;
      hash = (19 * hash) + internal_static_protobuf_ExecutionSignatures_descriptor.hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + blockId.hashCode();
      hash = (37 * hash) + 2;
      hash = (53 * hash) + executionReceiptId.hashCode();
      if (executionReceiptSignatures.size() > 0) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + executionReceiptSignatures.hashCode();
      }
      if (resultApprovalSignatures.size() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + resultApprovalSignatures.hashCode();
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
      Builder builder = new Builder();
      // A builder made from the default instance starts with its own defaults, so nothing needs
      // merging.
      if (this != DEFAULT_INSTANCE) {
        builder.mergeFromMessage(this);
      }
      return builder;
    }

    public  static final class Builder extends
        k0_2.a_2 implements
        l1_2 {
      @Override
      public final k0_2.e_2
          y() {
        k0_2.e_2 table = ExecutionSignaturesProto.internal_static_protobuf_ExecutionSignatures_fieldAccessorTable;
        table.c(ExecutionSignatures.class, Builder.class);
        return table;
      }

      public Builder() {
        super();
        // reading the default instance makes sure the message class is initialized
        ExecutionSignatures defaultInstance = DEFAULT_INSTANCE;
      }

      @Override
      public final k0_2.a_2 B(p2_2 unknownFields) {
        return (Builder) super.B(unknownFields);
      }

      @Override
      public final f1_2.a_2 D0(f1_2 other) {
        // Same-type messages take the field-wise merge. Other messages go through the generic
        // path.
        if (other instanceof ExecutionSignatures) {
          mergeFromMessage((ExecutionSignatures) other);
        } else {
          super.p_4(other);
        }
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
      public final k0_2.a_2 F_2(p2_2 unknownFields) {
        B = unknownFields;
        D();
        return this;
      }

      @Override
      public final s_2.a_2
          s() {
        return ExecutionSignaturesProto.internal_static_protobuf_ExecutionSignatures_descriptor;
      }

      @Override
      public final ExecutionSignatures getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      @Override
      public final f1_2 build() {
        // Throws through a_2.a_3.u when the message reports itself uninitialized. With the current
        // isInitialized this does not happen.
        ExecutionSignatures result = k();
        if (!result.isInitialized()) {
          throw com.google.protobuf.a_2.a_3
              .u(result);
        }
        return result;
      }

      @Override
      public final ExecutionSignatures k() {
        ExecutionSignatures result = new ExecutionSignatures(this);
        // If the builder owns a mutable list, it is wrapped as unmodifiable and the ownership bit
        // is cleared, so the message and builder share one list. Any later add from the builder
        // must first copy it, which leaves the built message unchanged.
        int from_bitField0 = bitField0;
        result.blockId = blockId;
        result.executionReceiptId = executionReceiptId;
        if (((from_bitField0 & 0x00000001) != 0)) {
          executionReceiptSignatures = Collections.unmodifiableList(executionReceiptSignatures);
          bitField0 = (bitField0 & ~0x00000001);
        }
        result.executionReceiptSignatures = executionReceiptSignatures;
        if (((bitField0 & 0x00000002) != 0)) {
          resultApprovalSignatures = Collections.unmodifiableList(resultApprovalSignatures);
          bitField0 = (bitField0 & ~0x00000002);
        }
        result.resultApprovalSignatures = resultApprovalSignatures;
        C();
        return result;
      }

      @Override
      public final Object clone() {
        return (Builder) super.w_3();
      }
      @Override
      public final k0_2.a_2 v_3(
          s_2.f_2 field,
          Object value) {
        super.v_3(field, value);
        return this;
      }
      @Override
      public final com.google.protobuf.a_2.a_3 p_4(f1_2 other) {
        if (other instanceof ExecutionSignatures) {
          mergeFromMessage((ExecutionSignatures) other);
        } else {
          super.p_4(other);
        }
        return this;
      }

      public final void mergeFromMessage(ExecutionSignatures other) {
        // For the single fields, anything other than the shared empty constant replaces the
        // builder's value. A null value throws NullPointerException.
        if (other == DEFAULT_INSTANCE) return;
        if (other.blockId != com.google.protobuf.j_2.B) {
          if (other.blockId == null) {
            throw new NullPointerException();
          }
          blockId = other.blockId;
          D();
        }
        if (other.executionReceiptId != com.google.protobuf.j_2.B) {
          if (other.executionReceiptId == null) {
            throw new NullPointerException();
          }
          executionReceiptId = other.executionReceiptId;
          D();
        }
        // When the builder's list is empty, it simply points at the other message's list and gives
        // up ownership. Otherwise it copies its own list once, sets the bit, and appends. For
        // example, merging [a] into [b] gives [b, a].
        if (!other.executionReceiptSignatures.isEmpty()) {
          if (executionReceiptSignatures.isEmpty()) {
            executionReceiptSignatures = other.executionReceiptSignatures;
            bitField0 = (bitField0 & ~0x00000001);
          } else {
            if (!((bitField0 & 0x00000001) != 0)) {
              executionReceiptSignatures = new ArrayList<>(executionReceiptSignatures);
              bitField0 |= 0x00000001;
            }
            executionReceiptSignatures.addAll(other.executionReceiptSignatures);
          }
          D();
        }
        if (!other.resultApprovalSignatures.isEmpty()) {
          if (resultApprovalSignatures.isEmpty()) {
            resultApprovalSignatures = other.resultApprovalSignatures;
            bitField0 = (bitField0 & ~0x00000002);
          } else {
            if (!((bitField0 & 0x00000002) != 0)) {
              resultApprovalSignatures = new ArrayList<>(resultApprovalSignatures);
              bitField0 |= 0x00000002;
            }
            resultApprovalSignatures.addAll(other.resultApprovalSignatures);
          }
          D();
        }
        super.B(other.B);
        D();
      }

      public final void mergeFrom(
          k_2 input,
          z_2 extensionRegistry)
          throws IOException {
        // When parsing fails, the partial message carried by the exception is still merged in the
        // finally block before the unwrapped exception is thrown.
        ExecutionSignatures parsedMessage = null;
        try {
          parsedMessage = PARSER.c(input, extensionRegistry);
        } catch (n0_2 e) {
          parsedMessage = (ExecutionSignatures) e.A;
          throw e.j();
        } finally {
          if (parsedMessage != null) {
            mergeFromMessage(parsedMessage);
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
      public final i1_2.a_2 Z(k_2 input, z_2 extensionRegistry) throws IOException {
        mergeFrom(input, extensionRegistry);
        return this;
      }

      @Override
      public final f1_2.a_2 h(s_2.f_2 field, Object value) {
        super.E_2(field, value);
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
        return (Builder) super.w_3();
      }

      /**
       * Bit 1 means the builder owns a mutable executionReceiptSignatures. Bit 2 means the same
       * for resultApprovalSignatures. A cleared bit means the list may be shared and must be
       * copied before any add.
       */
      public int bitField0;

      public com.google.protobuf.j_2 blockId = com.google.protobuf.j_2.B;

      public com.google.protobuf.j_2 executionReceiptId = com.google.protobuf.j_2.B;

      public List<com.google.protobuf.j_2> executionReceiptSignatures =
        Collections.emptyList();

      public List<com.google.protobuf.j_2> resultApprovalSignatures =
        Collections.emptyList();
    }

    public static final com.google.protobuf.c_2<ExecutionSignatures>
        PARSER = new com.google.protobuf.c_2<ExecutionSignatures>() {
      @Override
      public ExecutionSignatures c(
          k_2 input,
          z_2 extensionRegistry)
          throws n0_2 {
          // Each parse builds a new message through the reading constructor, which throws
          // NullPointerException if the extension registry is null.
          return new ExecutionSignatures(input, extensionRegistry);
      }
    };

    @Override
    public final v1_2<ExecutionSignatures> getParserForType() {
      return PARSER;
    }

    @Override
    public final ExecutionSignatures getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
  }
}
