/*
 * Room type converters that parse JSON text columns into screenshot and NFT lists with Gson. A
 * null column yields an empty list, and each call builds a new Gson.
 */
package app.challenge2

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import app.model.item.NftDto
import app.model.item.ScreenShot
import com.google.gson.Gson

object ListConverters{

    @TypeConverter
    @JvmStatic
    fun parseScreenShots(value: String?): List<ScreenShot> {
        if (value == null) return listOf()
        // The anonymous TypeToken subclass keeps the element type, which a plain List class would
        // erase.
        return Gson().fromJson(value, object :
            TypeToken<List<ScreenShot>>() {}.type)
    }

    @TypeConverter
    @JvmStatic
    fun parseNfts(value: String?): List<NftDto> {
        if (value == null) return listOf()
        return Gson().fromJson(value, object :
            TypeToken<List<NftDto>>() {}.type)
    }
}
