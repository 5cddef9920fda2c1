/*
 * Holds one superpower shop item as an immutable value and lets it travel between Android
 * components as a Parcelable. writeToParcel writes every property in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must be edited
 * together: a property added, removed or reordered on one side only shifts every later read.
 * Nullable lists and nullable numbers are framed by an int presence flag, 0 for null and 1 for
 * present. A present list is then followed by its size and each element's own parcel form. equals
 * and hashCode are written out by hand over all properties, in constructor order.
 */
package app.model.item

import android.os.Parcel
import android.os.Parcelable
import app.challenge2.SquadPlayer
import team.model.Team

/**
 * Superputere
 *
 * @property [id] ID
 * @property [brandName] Numele brandului
 * @property [description] Descriere
 * @property [imageUrl] URL imagine
 * @property [logoType] Tipul logo-ului
 * @property [name] Numele
 * @property [players] Jucatorii
 * @property [price] Pretul
 * @property [remaining] Numarul ramas
 * @property [relation] Relatia
 * @property [scarcityIconUrl] URL iconita raritate
 * @property [status] Starea itemului
 * @property [superpowerId] ID-ul superputerii
 * @property [tags] Tag-urile
 * @property [teamName] Numele echipei
 * @property [teams] Lista de echipe
 * @property [total] Totalul
 * @property [videoFilesLink] Link-ul videoclipului
 * @property [xpPercentage] Procentajul de XP
 * @property [coinsPercentage] Procentajul de coins
 * @property [xpMultiplier] Multiplicatorul XP
 * @property [coinsMultiplier] Multiplicatorul coins
 * @property [serialNumber] Numarul seriei
 * @property [seriesEditions] Numarul edițiilor seriilor
 * @property [minLevelName] Numele nivelului minim
 */
data class Superpower(
    val id: Long,
    val brandName: String?,
    val description: String?,
    val imageUrl: String?,
    val logoType: String,
    val name: String?,
    val players: List<SquadPlayer>?,
    val price: Double,
    val remaining: Int,
    val relation: String,
    val scarcityIconUrl: String?,
    val status: String?,
    val superpowerId: Long,
    val tags: List<ShopItemTag>?,
    val teamName: String?,
    val teams: List<Team>?,
    val total: Int,
    val videoFilesLink: String?,
    val xpPercentage: Int?,
    val coinsPercentage: Int?,
    val xpMultiplier: Double?,
    val coinsMultiplier: Double?,
    val serialNumber: Long,
    val seriesEditions: Long,
    val minLevelName: String?,
) : Parcelable {

    /**
     * Companion parcelable creator
     */
    @Suppress("SpellCheckingInspection")
    companion object {
        /**
         * Exposes CREATOR as a plain static field, which is where the Android framework looks for
         * a Parcelable's creator when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Superpower> = object: Parcelable.Creator<Superpower> {

            // Rebuilds a Superpower by reading in the same order writeToParcel writes. Kotlin
            // evaluates named arguments in the order they appear at the call, so the order of the
            // arguments here is the order of the reads. logoType and relation are forced non-null
            // with !!, so a parcel holding null at those positions throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): Superpower =
                Superpower(
                    id = parcel.readLong(),
                    brandName = parcel.readString(),
                    description = parcel.readString(),
                    imageUrl = parcel.readString(),
                    logoType = parcel.readString()!!,
                    name = parcel.readString(),
                    // a list is preceded by a presence flag and its size
                    players = if (parcel.readInt() == 0) null else {
                        // The size follows the presence flag; for example, a parcel holding flag 1
                        // then size 3 yields a list of three players, each read from the bytes
                        // that follow.
                        val size = parcel.readInt()
                        // The list is pre-sized with the read count. A size of 0 gives an empty
                        // list, which stays distinct from null, and a negative size makes the
                        // ArrayList constructor throw.
                        ArrayList<SquadPlayer>(size).apply {
                            // Each element consumes its own bytes from the same parcel.
                            // SquadPlayer's write and read must therefore agree as well, or every
                            // read after this list, starting with price, goes out of step.
                            repeat(size) { add(SquadPlayer.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    price = parcel.readDouble(),
                    remaining = parcel.readInt(),
                    relation = parcel.readString()!!,
                    scarcityIconUrl = parcel.readString(),
                    status = parcel.readString(),
                    superpowerId = parcel.readLong(),
                    tags = if (parcel.readInt() == 0) null else {
                        // Same framing as players: the flag was already consumed above, and this
                        // reads the tag count.
                        val size = parcel.readInt()
                        ArrayList<ShopItemTag>(size).apply {
                            // Each tag is read by ShopItemTag.CREATOR before teamName is read.
                            repeat(size) { add(ShopItemTag.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    teamName = parcel.readString(),
                    teams = if (parcel.readInt() == 0) null else {
                        // Same framing again, for the team list that sits between teamName and
                        // total.
                        val size = parcel.readInt()
                        ArrayList<Team>(size).apply {
                            // Each team is read by Team.CREATOR, which must consume exactly what
                            // Team.writeToParcel wrote.
                            repeat(size) { add(Team.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    total = parcel.readInt(),
                    videoFilesLink = parcel.readString(),
                    // nullable numbers are preceded by a presence flag
                    xpPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    coinsPercentage = if (parcel.readInt() == 0) null else parcel.readInt(),
                    xpMultiplier = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    coinsMultiplier = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    serialNumber = parcel.readLong(),
                    seriesEditions = parcel.readLong(),
                    minLevelName = parcel.readString(),
                )

            // Used by the framework to allocate typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<Superpower?> =
                arrayOfNulls(size)

        }
    }

    /**
     * Override display
     *
     * @return [String]
     */
    override fun toString(): String =
        "Superpower(" +
        "id=$id, " +
        "brandName=$brandName, " +
        "description=$description, " +
        "imageUrl=$imageUrl, " +
        "logoType=$logoType, " +
        "name=$name, " +
        "players=$players, " +
        "price=$price, " +
        "remaining=$remaining, " +
        "relation=$relation, " +
        "scarcityIconUrl=$scarcityIconUrl, " +
        "status=$status, " +
        "superpowerId=$superpowerId, " +
        "tags=$tags, " +
        "teamName=$teamName, " +
        "teams=$teams, " +
        "total=$total, " +
        "videoFilesLink=$videoFilesLink, " +
        "xpPercentage=$xpPercentage, " +
        "coinsPercentage=$coinsPercentage, " +
        "xpMultiplier=$xpMultiplier, " +
        "coinsMultiplier=$coinsMultiplier, " +
        "serialNumber=$serialNumber, " +
        "seriesEditions=$seriesEditions, " +
        "minLevelName=$minLevelName)"

    /**
     * Override hashcode
     *
     * @return [Int]
     */
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier accumulation over every property in constructor order, with
        // Int overflow wrapping silently. For example, id = 1 hashes to 1, and a null brandName
        // then gives 31 * 1 + 0 = 31.
        var result = id.hashCode()
        // Each null property contributes 0, so equal objects with the same nulls hash the same.
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (logoType.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        // List hashes depend on their elements in order, matching the content comparison done in
        // equals.
        result = 31 * result + (players?.hashCode() ?: 0)
        result = 31 * result + (price.hashCode())
        // An Int property is added directly, because an Int's hash is its own value.
        result = 31 * result + (remaining)
        result = 31 * result + (relation.hashCode())
        result = 31 * result + (scarcityIconUrl?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (superpowerId.hashCode())
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (teamName?.hashCode() ?: 0)
        result = 31 * result + (teams?.hashCode() ?: 0)
        // total is an Int and, like remaining, is added without hashCode.
        result = 31 * result + (total)
        result = 31 * result + (videoFilesLink?.hashCode() ?: 0)
        result = 31 * result + (xpPercentage?.hashCode() ?: 0)
        result = 31 * result + (coinsPercentage?.hashCode() ?: 0)
        result = 31 * result + (xpMultiplier?.hashCode() ?: 0)
        result = 31 * result + (coinsMultiplier?.hashCode() ?: 0)
        result = 31 * result + (serialNumber.hashCode())
        result = 31 * result + (seriesEditions.hashCode())
        result = 31 * result + (minLevelName?.hashCode() ?: 0)
        return result
    }

    /**
     * Override equals
     *
     * @param other [Any]
     * @return [Boolean]
     */
    override fun equals(other: Any?): Boolean {
        // Checks identity first, then type, then compares each property in constructor order and
        // returns false at the first mismatch. The set of properties compared is the same set
        // hashed above.
        if (this === other) return true
        if (other !is Superpower) return false
        if (id != other.id) return false
        if (brandName != other.brandName) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (logoType != other.logoType) return false
        if (name != other.name) return false
        // Lists are compared with ==, which uses List.equals, so two items with element-wise equal
        // lists match even if the lists are different instances.
        if (players != other.players) return false
        if (price != other.price) return false
        if (remaining != other.remaining) return false
        if (relation != other.relation) return false
        if (scarcityIconUrl != other.scarcityIconUrl) return false
        if (status != other.status) return false
        if (superpowerId != other.superpowerId) return false
        if (tags != other.tags) return false
        if (teamName != other.teamName) return false
        if (teams != other.teams) return false
        if (total != other.total) return false
        if (videoFilesLink != other.videoFilesLink) return false
        if (xpPercentage != other.xpPercentage) return false
        if (coinsPercentage != other.coinsPercentage) return false
        if (xpMultiplier != other.xpMultiplier) return false
        if (coinsMultiplier != other.coinsMultiplier) return false
        if (serialNumber != other.serialNumber) return false
        if (seriesEditions != other.seriesEditions) return false
        if (minLevelName != other.minLevelName) return false
        return true
    }

    /**
     * Override describe parcelable contents
     *
     * @return [Int] parcelable contents
     */
    override fun describeContents(): Int = 0

    /**
     * Override write parcelable
     *
     * @param dest [Parcel]
     * @param flags [Int]
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes in the exact order CREATOR reads. writeString accepts null, so nullable strings
        // need no flag, unlike the lists and numbers below.
        dest.writeLong(id)
        dest.writeString(brandName)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(logoType)
        dest.writeString(name)
        // A null list writes only flag 0. A present list writes flag 1 and then its size, so an
        // empty list writes 1, 0 and reads back as an empty list rather than null.
        if (players == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(players.size)
            // Elements are written inline with the same flags, so the reader must consume all of
            // them through SquadPlayer.CREATOR before it reaches price.
            for (player in players) player.writeToParcel(dest, flags)
        }
        dest.writeDouble(price)
        dest.writeInt(remaining)
        dest.writeString(relation)
        dest.writeString(scarcityIconUrl)
        dest.writeString(status)
        dest.writeLong(superpowerId)
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            // Tags are written inline before teamName, mirroring the read side.
            for (tag in tags) tag.writeToParcel(dest, flags)
        }
        dest.writeString(teamName)
        if (teams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teams.size)
            // Teams are written inline before total, mirroring the read side.
            for (team in teams) team.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
        dest.writeString(videoFilesLink)
        // A nullable Int is written as a flag, then the value; for example, xpPercentage = 50
        // writes 1 then 50, and null writes only 0.
        if (xpPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(xpPercentage)
        }
        if (coinsPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coinsPercentage)
        }
        // Doubles use the same flag, with writeDouble for the value, matching readDouble in
        // CREATOR.
        if (xpMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(xpMultiplier)
        }
        if (coinsMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(coinsMultiplier)
        }
        // serialNumber and seriesEditions follow the multipliers, in the same order CREATOR reads
        // them.
        dest.writeLong(serialNumber)
        dest.writeLong(seriesEditions)
        // This is the last value written, and CREATOR reads it last. Anything written after it
        // must also be read after it in CREATOR.
        dest.writeString(minLevelName)
    }

}
