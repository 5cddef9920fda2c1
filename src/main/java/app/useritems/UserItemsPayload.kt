/*
 * Four parcelable singleton cases that can travel in a Bundle. Each case writes one int, and its
 * creator reads that int back and returns the same object. An unparcelled value is therefore
 * identical to the one sent and can be matched with is or ==.
 */
package app.useritems

import android.os.Parcel
import android.os.Parcelable

sealed class UserItemsPayload : Parcelable {

  object FirstPayload : UserItemsPayload() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // The int carries no data; a change here needs the matching read in the creator.
      out.writeInt(1)
    }

    object FirstPayloadCreator : Parcelable.Creator<FirstPayload> {
      override fun createFromParcel(parcel: Parcel): FirstPayload {
        // Reading the int keeps the parcel position in step with writeToParcel.
        parcel.readInt()
        return FirstPayload
      }

      override fun newArray(size: Int): kotlin.Array<FirstPayload?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField
    val CREATOR = FirstPayloadCreator
  }

  object SecondPayload : UserItemsPayload() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    object SecondPayloadCreator : Parcelable.Creator<SecondPayload> {
      override fun createFromParcel(parcel: Parcel): SecondPayload {
        parcel.readInt()
        return SecondPayload
      }

      override fun newArray(size: Int): kotlin.Array<SecondPayload?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField
    val CREATOR = SecondPayloadCreator
  }

  object ThirdPayload : UserItemsPayload() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    object ThirdPayloadCreator : Parcelable.Creator<ThirdPayload> {
      override fun createFromParcel(parcel: Parcel): ThirdPayload {
        parcel.readInt()
        return ThirdPayload
      }

      override fun newArray(size: Int): kotlin.Array<ThirdPayload?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField
    val CREATOR = ThirdPayloadCreator
  }

  object FourthPayload : UserItemsPayload() {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeInt(1)
    }

    object FourthPayloadCreator : Parcelable.Creator<FourthPayload> {
      override fun createFromParcel(parcel: Parcel): FourthPayload {
        parcel.readInt()
        return FourthPayload
      }

      override fun newArray(size: Int): kotlin.Array<FourthPayload?> {
        return arrayOfNulls(size)
      }
    }

    @JvmField
    val CREATOR = FourthPayloadCreator
  }
}
