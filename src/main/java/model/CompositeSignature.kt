/*
 * Models a signature record made of an address, a key id and a signature text, together with a
 * hand-written serializer object that the companion's serializer() returns. The descriptor lists
 * three required fields and stores the address under the key addr. Encoding writes the fields in
 * index order. Decoding reads indexes until the decoder reports -1 and tracks which fields arrived
 * in a bit mask before it builds the object.
 */
package model

import rv.d_2
import rv.j_2
import rv.o
import sv.e_2
import tv.c_2
import uv.j0_2
import uv.m1_2
import uv.y1_2

@j_2
data class CompositeSignature(
    val address: String,
    val keyId: String,
    val signature: String
) {
    companion object {
        fun serializer(): d_2<CompositeSignature> {
            return CompositeSignatureSerializer
        }
    }
    
    object CompositeSignatureSerializer: j0_2<CompositeSignature> {
        val descriptor: m1_2 = m1_2(
            "com.portto.fcl.model.CompositeSignature",
            this,
            3
        ).apply {
            // The serialized key is addr, not the property name address.
            j("addr", false)
            j("keyId", false)
            j("signature", false)
        }
        
        override fun a(): e_2 {
            return descriptor
        }
        
        override fun c() = Unit
        
        override fun e(): Array<d_2<*>> {
            // One entry for each of the three fields, in descriptor index order.
            return arrayOf(
                y1_2.a,
                y1_2.a,
                y1_2.a
            )
        }
        
        override fun d(decoder: c_2): CompositeSignature {
            var addr: String? = null
            var keyId: String? = null
            var signature: String? = null
            val input = decoder.c(descriptor)
            var index: Int
            input.u()
            var z = true
            var i = 0
            
            while (z) {
                // An index of -1 ends the loop; any other index outside 0 to 2 goes to the else
                // branch and throws o.
                index = input.J(descriptor)
                when (index) {
                    -1 -> z = false
                    0 -> {
                        addr = input.D(
                            descriptor,
                            0
                        )
                        // The bits 1, 2 and 4 mark fields 0, 1 and 2; a repeated index overwrites
                        // the value and sets the same bit again.
                        i = i or 1
                    }
                    1 -> {
                        keyId = input.D(
                            descriptor,
                            1
                        )
                        i = i or 2
                    }
                    2 -> {
                        signature = input.D(
                            descriptor,
                            2
                        )
                        i = i or 4
                    }
                    else -> throw o(index)
                }
            }
            // Ends the structure only after the loop has consumed every index.
            input.d(descriptor)
            // All three fields are required
            if (7 != (i and 7)) {
                // When a bit is missing, for example a mask of 5 where keyId never arrived, this
                // call gets the seen mask and the required mask 7; if it returns, the !! below
                // throws for the absent field.
                androidx.emoji2.text.b_2.U(i, 7, descriptor)
            }
            return CompositeSignature(
                addr!!,
                keyId!!,
                signature!!
            )
        }
        
        override fun b(encoder: tv.d_2, value: CompositeSignature) {
            val output = encoder.c(descriptor)
            // Writes the three fields by index, in the same order as the descriptor.
            output.J(
                0,
                value.address,
                descriptor
            )
            output.J(
                1,
                value.keyId,
                descriptor
            )
            output.J(
                2,
                value.signature,
                descriptor
            )
            output.d(descriptor)
        }
    }
}
