package helpers

import app.drop.DisplayUrls
import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.PlatformType
import app.drop.Price
import app.drop.PriceType
import app.drop.room.isRoomOpen
import app.drop.room.isRoomWaiting

/** The room is queuing buyers. */
fun DropEventRoom.dropRoomActive(): Boolean = isRoomWaiting()

/** The room is open for buying. */
fun DropEventRoom.dropRoomOpen(): Boolean = isRoomOpen()

/** The media shown at the top of the drop: its first display URL. */
fun Drop.findHeaderMedia(): DisplayUrls? = displayUrls?.firstOrNull()

/** The drop's price in coins on the mobile platform. */
fun Drop.findPrice(): Price? =
    paymentPlatform
        ?.find { it.platformType == PlatformType.PLATFORM_TYPE_MOBILE }
        ?.price
        ?.find { it.priceType == PriceType.PRICE_TYPE_COINS }
