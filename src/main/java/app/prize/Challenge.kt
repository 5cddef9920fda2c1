/*
 * Challenge is an immutable record of a contest and its entry rules that Android can pass between
 * components as a Parcel. writeToParcel flattens the fields in a fixed order, and ChallengeCreator
 * reads them back in that same order. Nullable numbers, nested objects and lists get a presence
 * flag, and lists also carry an element count. Nullable strings need no flag because
 * Parcel.writeString and readString handle null themselves. copyWith builds a copy that differs
 * only in competitions and status.
 */
package app.prize

import android.os.Parcel
import android.os.Parcelable
import app.burn.ItemBurnRequirement
import app.model.item.NftDto

data class Challenge(
    val activationInterval: Int?,
    val challengeCompetitions: List<ChallengeCompetition>,
    val difficultyLevelId: Int?,
    val difficultyLevelName: String?,
    val difficultyLevelXp: Int?,
    val end: String?,
    val fee: Int?,
    val geoLockId: String?,
    val geoLockName: String?,
    val highlight: Boolean,
    val id: Long,
    val lineup: String?,
    val logo: String?,
    val prizePool: Double,
    val mode: String?,
    val name: String?,
    val start: String?,
    val status: String?,
    val teamCap: Int,
    val userLimit: Int,
    val currentUserCount: Int,
    val userSummary: UserSummary?,
    val firstPrize: Double?,
    val description: String?,
    val prizes: List<ChallengePrize>?,
    val videoLogo: String?,
    val videoLogoType: String?,
    val playerLimit: Int?,
    val requiredItems: List<NftDto>?,
    val userCanJoin: Boolean,
    val requiredItemScarcityName: String?,
    val requiredItemsCount: Int?,
    val hasRequirements: Boolean,
    val requirements: List<ItemBurnRequirement>?,
) : Parcelable {

    /**
     * Returns 0 because the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order here must match the argument order in createFromParcel field by field,
        // because a Parcel has no keys. For example, activationInterval = 30 writes 1 then 30,
        // while null writes a single 0, so the reader takes one int instead of two.
        if (activationInterval == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activationInterval)
        }
        // challengeCompetitions is non-null, so it has no presence flag, only a count and then
        // each element written inline. An empty list writes just 0, and readList then reads no
        // elements.
        out.writeInt(challengeCompetitions.size)
        for (competition in challengeCompetitions) {
            competition.writeToParcel(out, flags)
        }
        if (difficultyLevelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(difficultyLevelId)
        }
        out.writeString(difficultyLevelName)
        if (difficultyLevelXp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(difficultyLevelXp)
        }
        out.writeString(end)
        if (fee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fee)
        }
        out.writeString(geoLockId)
        out.writeString(geoLockName)
        // Booleans travel as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (highlight) 1 else 0)
        out.writeLong(id)
        out.writeString(lineup)
        out.writeString(logo)
        out.writeDouble(prizePool)
        out.writeString(mode)
        out.writeString(name)
        out.writeString(start)
        // status sits between start and teamCap in the stream, and createFromParcel reads it at
        // that same position.
        out.writeString(status)
        out.writeInt(teamCap)
        out.writeInt(userLimit)
        out.writeInt(currentUserCount)
        // The nested summary is written inline after its flag. UserSummary.CREATOR must consume
        // exactly what UserSummary.writeToParcel writes here, or every later field shifts.
        if (userSummary != null) {
            out.writeInt(1)
            userSummary.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (firstPrize != null) {
            out.writeInt(1)
            out.writeDouble(firstPrize)
        } else {
            out.writeInt(0)
        }
        out.writeString(description)
        // A nullable list needs both a flag and a count, which keeps null (a single 0) apart from
        // an empty list (1 then 0).
        if (prizes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(prizes.size)
            for (prize in prizes) {
                prize.writeToParcel(out, flags)
            }
        }
        out.writeString(videoLogo)
        out.writeString(videoLogoType)
        if (playerLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(playerLimit)
        }
        if (requiredItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requiredItems.size)
            for (item in requiredItems) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (userCanJoin) 1 else 0)
        out.writeString(requiredItemScarcityName)
        if (requiredItemsCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requiredItemsCount)
        }
        // hasRequirements and requirements are the last fields, so the stream ends here. A new
        // field must be added at the same point in both the writer and the reader.
        out.writeInt(if (hasRequirements) 1 else 0)
        if (requirements == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requirements.size)
            for (requirement in requirements) {
                requirement.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Challenge> = ChallengeCreator()

        /**
         * Inside with(source), unqualified names resolve to source's properties. The parameters
         * challengeCompetitions and status shadow them, because locals take precedence over the
         * implicit receiver, so only those two values come from the caller and every other field
         * is copied from source.
         */
        @JvmStatic
        fun copyWith(
            source: Challenge,
            challengeCompetitions: ArrayList<ChallengeCompetition>,
            status: String?,
        ) = with(source) {
            Challenge(
                activationInterval = activationInterval,
                challengeCompetitions = challengeCompetitions,
                difficultyLevelId = difficultyLevelId,
                difficultyLevelName = difficultyLevelName,
                difficultyLevelXp = difficultyLevelXp,
                end = end,
                fee = fee,
                geoLockId = geoLockId,
                geoLockName = geoLockName,
                highlight = highlight,
                id = id,
                lineup = lineup,
                logo = logo,
                prizePool = prizePool,
                mode = mode,
                name = name,
                start = start,
                teamCap = teamCap,
                userLimit = userLimit,
                currentUserCount = currentUserCount,
                userSummary = userSummary,
                firstPrize = firstPrize,
                description = description,
                prizes = prizes,
                videoLogo = videoLogo,
                videoLogoType = videoLogoType,
                playerLimit = playerLimit,
                requiredItems = requiredItems,
                userCanJoin = userCanJoin,
                requiredItemScarcityName = requiredItemScarcityName,
                requiredItemsCount = requiredItemsCount,
                hasRequirements = hasRequirements,
                requirements = requirements,
                status = status,
            )
        }
    }

    /**
     * Rebuilds a Challenge from the stream produced by writeToParcel.
     */
    class ChallengeCreator : Parcelable.Creator<Challenge> {

        /**
         * Kotlin evaluates named arguments in the order they are written at the call site. So this
         * list is also the read order and must stay aligned with writeToParcel. For a nullable
         * int, the first readInt consumes the flag and the second, run only when the flag is
         * non-zero, consumes the value.
         */
        override fun createFromParcel(parcel: Parcel) = Challenge(
            activationInterval = if (parcel.readInt() == 0) null else parcel.readInt(),
            challengeCompetitions = readList(parcel, ChallengeCompetition.CREATOR),
            difficultyLevelId = if (parcel.readInt() == 0) null else parcel.readInt(),
            difficultyLevelName = parcel.readString(),
            difficultyLevelXp = if (parcel.readInt() == 0) null else parcel.readInt(),
            end = parcel.readString(),
            fee = if (parcel.readInt() == 0) null else parcel.readInt(),
            geoLockId = parcel.readString(),
            geoLockName = parcel.readString(),
            highlight = parcel.readInt() != 0,
            id = parcel.readLong(),
            lineup = parcel.readString(),
            logo = parcel.readString(),
            prizePool = parcel.readDouble(),
            mode = parcel.readString(),
            name = parcel.readString(),
            start = parcel.readString(),
            status = parcel.readString(),
            teamCap = parcel.readInt(),
            userLimit = parcel.readInt(),
            currentUserCount = parcel.readInt(),
            userSummary = if (parcel.readInt() == 0) null else UserSummary.CREATOR.createFromParcel(parcel),
            firstPrize = if (parcel.readInt() == 0) null else parcel.readDouble(),
            description = parcel.readString(),
            prizes = if (parcel.readInt() == 0) null else readList(parcel, ChallengePrize.CREATOR),
            videoLogo = parcel.readString(),
            videoLogoType = parcel.readString(),
            playerLimit = if (parcel.readInt() == 0) null else parcel.readInt(),
            requiredItems = if (parcel.readInt() == 0) null else readList(parcel, NftDto.CREATOR),
            userCanJoin = parcel.readInt() != 0,
            requiredItemScarcityName = parcel.readString(),
            requiredItemsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
            hasRequirements = parcel.readInt() != 0,
            requirements = if (parcel.readInt() == 0) null else readList(parcel, ItemBurnRequirement.CREATOR),
        )

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<Challenge?>(size)

        // Reads a size-prefixed list of parcelables.
        private fun <T> readList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // The count comes first, mirroring the size written before each list's elements. A
            // negative count makes the ArrayList constructor throw before the loop runs.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var index = 0
            // Each createFromParcel call consumes exactly one element's data, leaving the parcel
            // at the next element or the next field. For example, a count of 2 reads two elements
            // and then returns.
            while (index != size) {
                list.add(creator.createFromParcel(parcel))
                index++
            }
            return list
        }
    }
}
