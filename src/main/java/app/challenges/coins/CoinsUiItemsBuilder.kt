/*
 * Turns one user challenge and its trivia activity into an ordered feed: a header with summed XP
 * and coin totals, then XP and coin detail rows, then trivia stats and one row per question. With
 * no questions the list holds exactly three items.
 */
package app.challenges.coins

import app.challenge2.UserChallenge
import app.stadium.details.FeedItem
import app.stadium.details.FeedItem.CoinsCoinsInfo
import app.stadium.details.FeedItem.CoinsHeader
import app.stadium.details.FeedItem.CoinsTriviaQuestion
import app.stadium.details.FeedItem.CoinsTriviaStats
import app.stadium.details.FeedItem.CoinsXpInfo
import app.trivia4.TriviaActivity

class CoinsUiItemsBuilder(
    private val coinsData: UserChallenge,
    private val coinsInfo: TriviaActivity
) {

    fun build(): List<FeedItem> {
        val feedItems = mutableListOf<FeedItem>()
        // A missing superpower value counts as zero, so xp 100, triviaXp 20 and no superpowerXp
        // give a header XP of 120.
        val superpowerXp = coinsData.superpowerXp ?: 0
        val superpowerCoins = coinsData.superpowerCoins ?: 0
        val xpValue = coinsData.xp + coinsData.triviaXp + superpowerXp
        val coinsValue = coinsData.coins + coinsData.rankCoins + superpowerCoins
        feedItems.add(CoinsHeader(xpValue, coinsValue))
        feedItems.add(CoinsXpInfo(coinsData, coinsInfo))
        feedItems.add(CoinsCoinsInfo(coinsData, coinsInfo))
        if (coinsInfo.questions.isNotEmpty()) {
            feedItems.add(CoinsTriviaStats(coinsInfo))
            coinsInfo.questions.forEach { questionMeta ->
                feedItems.add(CoinsTriviaQuestion(questionMeta))
            }
        }
        return feedItems
    }

}
