/*
 * NftDto carries one shop item's data and can travel through an Android Parcel. writeToParcel lays
 * the fields out in a fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR wraps the constructor so the framework can rebuild instances. Nullable lists, nullable
 * booleans and nullable nested objects are stored as an int presence flag followed by their
 * content. Required items nest further NftDto values through the same methods. startTime, endTime
 * and isBurnable are never written, so a rebuilt copy gets their defaults.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable
import app.burn.Scarcity

/**
 * equals, hashCode and copy cover every constructor property, including the three unparcelled
 * ones. An instance whose startTime, endTime or isBurnable differ from the defaults therefore does
 * not equal its own Parcel round trip.
 */
data class NftDto(
    val id: Long,
    val name: String?,
    val imageUrl: String?,
    val status: String?,
    val description: String?,
    val creator: String?,
    val releaseDate: String?,
    val raffle: Boolean,
    val raffleEnd: String?,
    val smartContractPercentage: Double,
    val price: Double,
    val itemQuantity: Int,
    val categoryId: Long,
    val subcategoryId: Long,
    val brandId: Long,
    val teamId: Long,
    val collectionId: Long,
    val scarcityId: Long,
    val gltfFileId: String?,
    val mapFileId: String?,
    val videoFilesId: String?,
    val minLevelId: Long,
    val tags: List<ShopItemTag>?,
    val categoryName: String?,
    val subcategoryName: String?,
    val brandName: String?,
    val collectionName: String?,
    val scarcityIconUrl: String?,
    val minLevelName: String?,
    val gltfFileMaleLink: String?,
    val gltfFileFemaleLink: String?,
    val gltfFileMaleLinkAndroid: String?,
    val gltfFileFemaleLinkAndroid: String?,
    val mapFilesMales: List<UVMap>?,
    val mapFilesFemales: List<UVMap>?,
    val subcategoryLayerLevel: Int,
    val layers: List<Layer>?,
    val seriesName: String?,
    val available: Int,
    val seriesEditions: Long,
    val subcategoryDeselectable: Boolean,
    val affiliateLink: String?,
    val serialNumber: Long,
    val nftId: Long,
    val videoFilesLink: String?,
    val logoType: String?,
    val ipfsCid: String?,
    val unlockable: Boolean?,
    val requiredItems: List<NftDto>?,
    val hasRequiredItems: Boolean?,
    val userCanBuy: Boolean,
    val hasSuperpower: Boolean,
    val itemAbility: ItemAbility?,
    val limitPerUser: Long,
    val ownedByUser: Long,
    val flowId: Long,
    val inWallet: Boolean?,
    val scarcity: Scarcity?,
    val teamIcon: String?,
    val position: String?,
    val inUserWallet: Boolean?,
    // The time window of an active superpower or score boost; not parcelled.
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    // Whether the item may be burned, sent with the items to burn; not parcelled.
    val isBurnable: Boolean? = null
) : Parcelable {
    // Each read must match the type and position of the write in writeToParcel. One extra, missing
    // or reordered read shifts every later field and misreads the rest of the Parcel. startTime,
    // endTime and isBurnable are not passed here, so they take 0L, 0L and null.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            // The presence flag has already been read: zero means the list was null. Otherwise a
            // size follows, then that many records. For two tags the Parcel holds 1, 2, then two
            // ShopItemTag records. An empty list is written as 1, 0 and comes back as an empty
            // list, not as null.
            val size = parcel.readInt()
            ArrayList<ShopItemTag>(size).apply {
                repeat(size) {
                    add(ShopItemTag.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Male maps come first and female maps second, matching the write order of
            // mapFilesMales and then mapFilesFemales.
            val size = parcel.readInt()
            ArrayList<UVMap>(size).apply {
                repeat(size) {
                    add(UVMap.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            // Female UV maps use the same flag, size and records layout as the male list just
            // above.
            val size = parcel.readInt()
            ArrayList<UVMap>(size).apply {
                repeat(size) {
                    add(UVMap.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Layers sit after subcategoryLayerLevel's int, the same position they hold in
            // writeToParcel.
            val size = parcel.readInt()
            ArrayList<Layer>(size).apply {
                repeat(size) {
                    add(Layer.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Each required item is rebuilt through CREATOR, which calls this constructor again. A
            // nested item's own requiredItems are read recursively before the outer item's
            // remaining fields.
            val size = parcel.readInt()
            ArrayList<NftDto>(size).apply {
                repeat(size) {
                    add(NftDto.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ItemAbility.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Scarcity.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    // The flags value is passed unchanged to every nested writeToParcel call: tags, UV maps,
    // layers, required items, itemAbility and scarcity.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(status)
        parcel.writeString(description)
        parcel.writeString(creator)
        parcel.writeString(releaseDate)
        // A plain Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (raffle) 1 else 0)
        parcel.writeString(raffleEnd)
        parcel.writeDouble(smartContractPercentage)
        parcel.writeDouble(price)
        parcel.writeInt(itemQuantity)
        parcel.writeLong(categoryId)
        parcel.writeLong(subcategoryId)
        parcel.writeLong(brandId)
        parcel.writeLong(teamId)
        parcel.writeLong(collectionId)
        parcel.writeLong(scarcityId)
        parcel.writeString(gltfFileId)
        parcel.writeString(mapFileId)
        parcel.writeString(videoFilesId)
        parcel.writeLong(minLevelId)
        // A null list writes only the 0 flag. Otherwise the writer writes 1, the size, and then
        // each element's own record.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(categoryName)
        parcel.writeString(subcategoryName)
        parcel.writeString(brandName)
        parcel.writeString(collectionName)
        parcel.writeString(scarcityIconUrl)
        parcel.writeString(minLevelName)
        parcel.writeString(gltfFileMaleLink)
        parcel.writeString(gltfFileFemaleLink)
        parcel.writeString(gltfFileMaleLinkAndroid)
        parcel.writeString(gltfFileFemaleLinkAndroid)
        if (mapFilesMales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mapFilesMales.size)
            for (uvMap in mapFilesMales) {
                uvMap.writeToParcel(parcel, flags)
            }
        }
        if (mapFilesFemales == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mapFilesFemales.size)
            for (uvMap in mapFilesFemales) {
                uvMap.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(subcategoryLayerLevel)
        if (layers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(layers.size)
            for (layer in layers) {
                layer.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(seriesName)
        parcel.writeInt(available)
        parcel.writeLong(seriesEditions)
        parcel.writeInt(if (subcategoryDeselectable) 1 else 0)
        parcel.writeString(affiliateLink)
        parcel.writeLong(serialNumber)
        parcel.writeLong(nftId)
        parcel.writeString(videoFilesLink)
        parcel.writeString(logoType)
        parcel.writeString(ipfsCid)
        // A nullable Boolean takes two ints: null gives 0, false gives 1, 0, and true gives 1, 1.
        // The reader checks the first int before it reads the second.
        if (unlockable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unlockable) 1 else 0)
        }
        // Required items are nested NftDto values written through this same method, so each one
        // brings its own full field sequence and its own nested lists. Deep nesting makes the
        // parcel grow with every level.
        if (requiredItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiredItems.size)
            for (item in requiredItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (hasRequiredItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasRequiredItems) 1 else 0)
        }
        parcel.writeInt(if (userCanBuy) 1 else 0)
        parcel.writeInt(if (hasSuperpower) 1 else 0)
        // The nested ability is written through its own writeToParcel. The reader rebuilds it with
        // ItemAbility.CREATOR, so the two sides rely on that type's own read and write order
        // agreeing.
        if (itemAbility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemAbility.writeToParcel(parcel, flags)
        }
        parcel.writeLong(limitPerUser)
        parcel.writeLong(ownedByUser)
        parcel.writeLong(flowId)
        if (inWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inWallet) 1 else 0)
        }
        // Scarcity follows the same pattern: a flag, then the nested object's own record, read
        // back through Scarcity.CREATOR.
        if (scarcity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scarcity.writeToParcel(parcel, flags)
        }
        // teamIcon, position and inUserWallet close the sequence. Any new parcelled field must be
        // added at the same point here and in the constructor.
        parcel.writeString(teamIcon)
        parcel.writeString(position)
        if (inUserWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inUserWallet) 1 else 0)
        }
    }

    // Returning 0 reports that the written content holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<NftDto> {
            override fun createFromParcel(parcel: Parcel): NftDto {
                return NftDto(parcel)
            }

            // The framework fills the slots of this array afterwards, so it starts with every
            // element null.
            override fun newArray(size: Int): Array<NftDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
