/*
 * Describes one burn requirement: how many items of a type and scarcity must be burned, how many
 * the user owns toward it, and the reward item's scarcity and boost. It travels between Android
 * components as a Parcelable. writeToParcel lays out sixteen fields, with presence flags for the
 * two Scarcity values and the NftDto list, and ItemBurnRequirementCreator reads the same layout
 * back. equals and hashCode compare every field, private ones included.
 */
package app.burn

import android.os.Parcel
import android.os.Parcelable
import app.model.item.NftDto

class ItemBurnRequirement(
    val id: Long,
    val requirementType: String?,
    val requirementCount: Int,
    val label: String?,
    val orderNumber: String?,
    val scarcity: Scarcity?,
    private val requiredItems: ArrayList<NftDto>?,
    val userOwnCount: Int,
    val isRequirementMet: Boolean,
    val brandName: String?,
    val imageUrl: String?,
    val seriesName: String?,
    private val seriesEdition: String?,
    val rewardItemScarcity: Scarcity?,
    val boost: Double,
    val rewardItemBoost: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemBurnRequirement> = ItemBurnRequirementCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(requirementType)
        parcel.writeInt(requirementCount)
        parcel.writeString(label)
        parcel.writeString(orderNumber)
        // Each nullable Scarcity is written as the flag 0 alone, or as the flag 1 followed by its
        // own payload written with the same flags.
        if (scarcity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scarcity.writeToParcel(parcel, flags)
        }
        // The list is written as a presence flag, an element count, then each NftDto in order. A
        // null list gives just 0, an empty list gives 1, 0, and two items give 1, 2 and two
        // payloads, so null and empty stay distinct after reading.
        if (requiredItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiredItems.size)
            for (s in requiredItems) {
                s.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(userOwnCount)
        // The flag is stored as the int 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isRequirementMet) 1 else 0)
        parcel.writeString(brandName)
        parcel.writeString(imageUrl)
        parcel.writeString(seriesName)
        parcel.writeString(seriesEdition)
        if (rewardItemScarcity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardItemScarcity.writeToParcel(parcel, flags)
        }
        // Both doubles come last, after the optional reward scarcity, to match the creator's final
        // two reads.
        parcel.writeDouble(boost)
        parcel.writeDouble(rewardItemBoost)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemBurnRequirement) return false

        if (id != other.id) return false
        if (requirementType != other.requirementType) return false
        if (requirementCount != other.requirementCount) return false
        if (label != other.label) return false
        if (orderNumber != other.orderNumber) return false
        if (scarcity != other.scarcity) return false
        if (requiredItems != other.requiredItems) return false
        if (userOwnCount != other.userOwnCount) return false
        if (isRequirementMet != other.isRequirementMet) return false
        if (brandName != other.brandName) return false
        if (imageUrl != other.imageUrl) return false
        if (seriesName != other.seriesName) return false
        if (seriesEdition != other.seriesEdition) return false
        if (rewardItemScarcity != other.rewardItemScarcity) return false
        if (boost != other.boost) return false
        if (rewardItemBoost != other.rewardItemBoost) return false

        return true
    }

    override fun hashCode(): Int {
        // Int fields enter the hash unchanged, the Boolean as 1 or 0, nullable references as 0
        // when null, and doubles through Double.hashCode.
        var result = id.hashCode()
        result = 31 * result + (requirementType?.hashCode() ?: 0)
        result = 31 * result + requirementCount
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (orderNumber?.hashCode() ?: 0)
        result = 31 * result + (scarcity?.hashCode() ?: 0)
        result = 31 * result + (requiredItems?.hashCode() ?: 0)
        result = 31 * result + userOwnCount
        result = 31 * result + (if (isRequirementMet) 1 else 0)
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (seriesName?.hashCode() ?: 0)
        result = 31 * result + (seriesEdition?.hashCode() ?: 0)
        result = 31 * result + (rewardItemScarcity?.hashCode() ?: 0)
        result = 31 * result + boost.hashCode()
        result = 31 * result + rewardItemBoost.hashCode()
        return result
    }

    /**
     * ItemBurnRequirement creator
     */
    class ItemBurnRequirementCreator : Parcelable.Creator<ItemBurnRequirement> {
        /**
         * Arguments are evaluated left to right, so each read must sit in the same position as its
         * write. Adding or moving a field on one side only makes every later value come from the
         * wrong offset.
         */
        override fun createFromParcel(parcel: Parcel): ItemBurnRequirement? {
            return ItemBurnRequirement(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else Scarcity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count written just after the flag sizes the list up front, and then
                    // exactly that many NftDto payloads are read.
                    val length = parcel.readInt()
                    val temp = ArrayList<NftDto>(length)
                    for (i in 0 until length) {
                        temp.add(NftDto.CREATOR.createFromParcel(parcel))
                    }
                    temp
                },
                parcel.readInt(),
                (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else Scarcity.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Allocates a null-filled array of the requested size for typed-array unparcelling.
         */
        override fun newArray(i: Int): Array<ItemBurnRequirement?> {
            return arrayOfNulls(i)
        }
    }

    override fun toString(): String {
        return "ItemBurnRequirement(id=$id, requirementType=$requirementType, requirementCount=$requirementCount, label=$label, orderNumber=$orderNumber, scarcity=$scarcity, requiredItems=$requiredItems, userOwnCount=$userOwnCount, isRequirementMet=$isRequirementMet, brandName=$brandName, imageUrl=$imageUrl, seriesName=$seriesName, seriesEdition=$seriesEdition, rewardItemScarcity=$rewardItemScarcity, boost=$boost, rewardItemBoost=$rewardItemBoost)"
    }
}
