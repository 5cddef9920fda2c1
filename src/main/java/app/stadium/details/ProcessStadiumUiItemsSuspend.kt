/*
 * Rebuilds the feed after a user-challenge change. A copy of uiItems gets its first Formation
 * rebuilt from userChallenge, and its first ChallengeHeader rebuilt with the same challenge but
 * the new userChallenge. Items that are absent are not added, and withFooter receives the copy,
 * not uiItems.value.
 */
package app.stadium.details

import app.challenge2.UserChallenge
import lists.replace
import app.stadium.details.FeedItem.ChallengeHeader
import app.stadium.details.FeedItem.Formation
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseStadiumDetailsUiMapper.processStadiumUiItems(userChallenge: UserChallenge): List<FeedItem> =
    coroutineScope {
        val mutableList = uiItems.value.toMutableList()
        val formation = mutableList.firstOrNull { it is Formation } as? Formation

        if (formation != null) {
            mutableList.replace(formation, Formation(userChallenge))
        }
        val header = mutableList.firstOrNull { it is ChallengeHeader } as? ChallengeHeader
        if (header != null) {
            mutableList.replace(header, ChallengeHeader(header.challenge, userChallenge))
        }
        withFooter(mutableList)
    }
