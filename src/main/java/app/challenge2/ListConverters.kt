package app.challenge2

import androidx.room.TypeConverter
import ap.a_2
import app.model.item.NFTDto
import app.model.item.ScreenShot
import uo.h_2

object ListConverters{

    /**
     * A null column maps to an empty list rather than null.
     */
    @TypeConverter
    fun parseScreenShots(value: String?): List<ScreenShot> {
        if (value == null) return listOf()
        // The anonymous subclass captures the full generic type so elements deserialize as
        // ScreenShot.
        return h_2().c(value, object :
            a_2<List<ScreenShot>>() {}.type)
    }

    @TypeConverter
    fun parseNfts(value: String?): List<NFTDto> {
        if (value == null) return listOf()
        return h_2().c(value, object :
            a_2<List<NFTDto>>() {}.type)
    }
}
