package app.util2

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.widget.EdgeEffect
import app.drop.DisplayType
import app.drop.DisplayUrls
import app.drop.Drop
import app.drop.DropEventRoom
import app.drop.PlatformType
import app.drop.PriceType
import app.drop.RoomStatus
import app.model.item.NftDto
import app.trivia4.TfcUserQuestion
import b1.StatusMapper
import app.lineup.selectplayer.StringConcat
import shop.synenia.StringAppend
import bd.Base64Codec
import bd.ValueSource
import br.CoroutineBuilders
import cd.JsonReader
import app.match.StatusItem
import gs.CollectionDefaults
import gs.CollectionUtils
import gu.FqName
import hr.ColorDecoder
import hv.StringMatching
import hv.StringNumbers
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import app.stadium.details.ContentItem
import mi.CatUiItemMapper
import mj.LooperHolder
import app.challenge2.LineupSlot
import app.keyset.SignInRequest
import rj.SessionHolder
import t.EdgeEffectApi31
import tm.AuthCredential
import tm.EmailCredential
import tm.FacebookCredential
import tm.GithubCredential
import tm.GoogleCredential
import tm.PlayGamesCredential
import tm.TwitterCredential
import wo.ArrayConverter
import xj.DequeFactory
import xj.WardrobeUiItem
import xu.StadiumDetailsUiMapperContract

class SharedHelpers : ValueSource, ColorDecoder, ArrayConverter, DequeFactory {

   override fun get(): Any? {
      // reading the list first forces its holder to load
      val items: List<*> = WardrobeUiItem.items
      return SessionHolder.instance.get().current()
   }

   override fun create(): Any {
      return ArrayDeque<Any?>()
   }

   /**
    * Reads three or four numbers, optionally wrapped in an array. A fourth number is read only
    * when the next token is of kind 7.
    */
   override fun parse(reader: JsonReader, scale: Float): Any {
      val isArray = reader.peek() == 1
      if (isArray) {
         reader.beginArray()
      }

      var red: Double = reader.nextDouble()
      var green: Double = reader.nextDouble()
      var blue: Double = reader.nextDouble()
      var alpha: Double = 1.0
      if (reader.peek() == 7) {
         alpha = reader.nextDouble()
      }

      if (isArray) {
         reader.endArray()
      }

      // components given in [0, 1] are scaled up to [0, 255]
      if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
         red *= 255.0
         green *= 255.0
         blue *= 255.0
         if (alpha <= 1.0) {
            alpha *= 255.0
         }
      }

      return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
   }

   /**
    * A null iterable falls back to list. Otherwise collection stops at the first null element, and
    * set only sizes the buffer.
    */
   override fun toStringArray(iterable: Iterable<String?>?, list: List<String>, set: Set<*>): Array<String> {
      if (iterable == null) {
         return list.toTypedArray()
      }

      val collected = ArrayList<String>(set.size)
      for (value in iterable) {
         if (value == null) {
            break
         }
         collected.add(value)
      }

      return collected.toTypedArray()
   }

   companion object {
      @JvmField
      val INSTANCE = SharedHelpers()

      @JvmField
      val DEFAULT = SharedHelpers()

      @JvmField
      val FIELD_CONSTANT = longArrayOf(-5270498306774157648L, 5270498306774195053L, 19634136210L)

      @JvmField
      val SHARED = SharedHelpers()

      private const val TIME_UNSET = -9223372036854775807L

      @JvmStatic
      fun checkPositionIndex(index: Int, size: Int) {
         if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
         }
      }

      @JvmStatic
      fun checkPositionIndexes(start: Int, end: Int, size: Int) {
         // The message names whichever bound fails first: start, then end, then their order.
         if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
               if (start >= 0 && start <= size)
                  if (end >= 0 && end <= size)
                     StatusMapper.format("end index (%s) must not be less than start index (%s)", end, start)
                  else badPositionIndex("end index", end, size)
               else badPositionIndex("start index", start, size)
            )
         }
      }

      @JvmStatic
      fun checkStateArg(arg: Any?, template: String, expression: Boolean) {
         if (!expression) {
            throw IllegalStateException(StatusMapper.format(template, arg))
         }
      }

      @JvmStatic
      fun checkStateInt(template: String, value: Int, expression: Boolean) {
         if (!expression) {
            throw IllegalStateException(StatusMapper.format(template, value))
         }
      }

      @JvmStatic
      fun checkStateMessage(message: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalStateException(message.toString())
         }
      }

      @JvmStatic
      fun checkStateFormat(expression: Boolean, template: String, vararg args: Any?) {
         if (!expression) {
            throw IllegalStateException(String.format(template, *args))
         }
      }

      @JvmStatic
      fun ensureState(message: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalStateException(message.toString())
         }
      }

      @JvmStatic
      fun checkState(expression: Boolean) {
         if (!expression) {
            throw IllegalStateException()
         }
      }

      @JvmStatic
      @Throws(GeneralSecurityException::class)
      fun concat(vararg chunks: ByteArray): ByteArray {
         var total = 0
         for (chunk in chunks) {
            // Written as a subtraction so that the running total cannot overflow Int before the
            // check.
            if (total > Int.MAX_VALUE - chunk.size) {
               throw GeneralSecurityException("exceeded size limit")
            }
            total += chunk.size
         }

         val result = ByteArray(total)
         var offset = 0
         for (chunk in chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.size)
            offset += chunk.size
         }

         return result
      }

      @JvmStatic
      fun toCode(value: StadiumDetailsUiMapperContract): Int {
         // The mapping depends on enum declaration order: ordinal 0 → 3, 1 → 1, 2 → 2.
         return when (value.ordinal) {
            0 -> 3
            1 -> 1
            2 -> 2
            else -> throw NoWhenBranchMatchedException()
         }
      }

      @JvmStatic
      fun createEdgeEffect(context: Context): EdgeEffect {
         return if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.create(context, null) else EdgeEffect(context)
      }

      // compares without returning early on the first differing byte
      @JvmStatic
      fun constantTimeEquals(first: ByteArray?, second: ByteArray?): Boolean {
         // Returns false when either array is null, even if both are.
         var equal = false
         if (first != null && second != null) {
            if (first.size != second.size) {
               return false
            }
            var diff = 0
            for (i in first.indices) {
               diff = diff or (first[i].toInt() xor second[i].toInt())
            }
            if (diff == 0) {
               equal = true
            }
         }
         return equal
      }

      @JvmStatic
      fun Drop.coinPrice(): Int? {
         val platform = platforms?.firstOrNull { it.type == PlatformType.PLATFORM_TYPE_MOBILE } ?: return null
         val price = platform.prices?.firstOrNull { it.type == PriceType.PRICE_TYPE_COINS } ?: return null
         val amount = price.amount ?: return null
         return StringNumbers.toIntOrNull(amount)
      }

      @JvmStatic
      fun EdgeEffect.distanceCompat(): Float {
         // Below API 31 the distance is always reported as 0.
         return if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(this) else 0.0F
      }

      @JvmStatic
      fun <T> MutableList<T>.addMissing(other: List<T>): List<T> {
         val added: MutableCollection<T> = CollectionUtils.toMutableCollection(other)
         val existing = CoroutineBuilders.elementsToRemove(this, added)
         added.removeAll(existing)
         addAll(added)
         return CollectionUtils.toList(added)
      }

      @JvmStatic
      fun TfcUserQuestion.isAnswered(): Boolean {
         // Any other result, including null, counts as unanswered.
         return result == "CORRECT" || result == "WRONG"
      }

      @JvmStatic
      fun List<StatusItem>.anyQualifies(): Boolean {
         for (item in this) {
            if (StatusMapper.matches(item)) {
               return true
            }
         }
         return false
      }

      // Binary field arithmetic on elements stored in three longs (64 + 64 + 35 bits).
      @JvmStatic
      fun multiplyExt(x: LongArray, y: LongArray, zz: LongArray) {
         val x0 = x[0]
         val x1 = x[1]
         val a2 = (x1 ushr 46) xor (x[2] shl 18)
         val a1 = ((x1 shl 9) xor (x0 ushr 55)) and 0x7fffffffffffffL
         val a0 = x0 and 0x7fffffffffffffL
         val y0 = y[0]
         val y1 = y[1]
         val b2 = (y1 ushr 46) xor (y[2] shl 18)
         val b1 = ((y1 shl 9) xor (y0 ushr 55)) and 0x7fffffffffffffL
         val b0 = y0 and 0x7fffffffffffffL
         // Each mulWord call writes a two-long product into h at the given offset, so h needs 5 ×
         // 2 = 10 slots.
         val h = LongArray(10)
         // zz doubles as mulWord's lookup table until its final values are written below. Entry 0
         // is never set by mulWord, so zz must start zeroed.
         mulWord(zz, a0, b0, h, 0)
         mulWord(zz, a2, b2, h, 2)
         val aSum = a0 xor a1 xor a2
         val bSum = b0 xor b1 xor b2
         mulWord(zz, aSum, bSum, h, 4)
         val aShift = (a1 shl 1) xor (a2 shl 2)
         val bShift = (b1 shl 1) xor (b2 shl 2)
         mulWord(zz, a0 xor aShift, b0 xor bShift, h, 6)
         mulWord(zz, aSum xor aShift, bSum xor bShift, h, 8)
         val h6 = h[6]
         val t0 = h[8] xor h6
         val h7 = h[7]
         val t1 = h[9] xor h7
         val h0 = h[0]
         val h1 = h[1]
         val u0 = h1 xor h0 xor h[4]
         val u1 = h1 xor h[5]
         val h2 = h[2]
         val v0 = (t0 shl 1) xor h6 xor h0 xor (h2 shl 4) xor (h2 shl 1)
         val h3 = h[3]
         val v1 = u0 xor (t0 xor (t1 shl 1) xor h7) xor (h3 shl 4) xor (h3 shl 1) xor (v0 ushr 55)
         val v2 = u1 xor t1 xor (v1 ushr 55)
         val w1 = v1 and 0x7fffffffffffffL
         val w0 = ((v0 and 0x7fffffffffffffL) ushr 1) xor ((w1 and 1L) shl 54)
         val w2 = v2 ushr 1
         var c0 = w0 xor (w0 shl 1)
         c0 = c0 xor (c0 shl 2)
         c0 = c0 xor (c0 shl 4)
         c0 = c0 xor (c0 shl 8)
         c0 = c0 xor (c0 shl 16)
         c0 = (c0 xor (c0 shl 32)) and 0x7fffffffffffffL
         var c1 = (w1 ushr 1) xor ((v2 and 1L) shl 54) xor (c0 ushr 54)
         c1 = c1 xor (c1 shl 1)
         c1 = c1 xor (c1 shl 2)
         c1 = c1 xor (c1 shl 4)
         c1 = c1 xor (c1 shl 8)
         c1 = c1 xor (c1 shl 16)
         c1 = (c1 xor (c1 shl 32)) and 0x7fffffffffffffL
         var c2 = w2 xor (c1 ushr 54)
         c2 = c2 xor (c2 shl 1)
         c2 = c2 xor (c2 shl 2)
         c2 = c2 xor (c2 shl 4)
         c2 = c2 xor (c2 shl 8)
         c2 = c2 xor (c2 shl 16)
         c2 = c2 xor (c2 shl 32)
         zz[0] = h0
         val z1 = u0 xor c0 xor h2
         zz[1] = z1
         val z2 = u1 xor c1 xor c0 xor h3
         zz[2] = z2
         val z3 = c2 xor c1
         zz[3] = z3
         val z4 = c2 xor h[2]
         zz[4] = z4
         val z5 = h[3]
         zz[5] = z5
         // Repacks the 55-bit limbs z0..z5 into consecutive 64-bit words: 55 + 9 = 64, 46 + 18 =
         // 64, and so on down to the top 19 bits.
         zz[0] = h0 xor (z1 shl 55)
         zz[1] = (z1 ushr 9) xor (z2 shl 46)
         zz[2] = (z2 ushr 18) xor (z3 shl 37)
         zz[3] = (z3 ushr 27) xor (z4 shl 28)
         zz[4] = (z4 ushr 36) xor (z5 shl 19)
         zz[5] = z5 ushr 45
      }

      @JvmStatic
      fun DropEventRoom.isOpen(): Boolean {
         return status == RoomStatus.ROOM_STATUS_OPEN
      }

      @JvmStatic
      fun DropEventRoom.isQueuing(): Boolean {
         return status == RoomStatus.ROOM_STATUS_QUEUING
      }

      @JvmStatic
      fun List<LineupSlot>.syncPlayers() {
         val synced = ArrayList<LineupSlot>(CollectionDefaults.sizeOrDefault(10, this))
         for (slot in this) {
            val player = slot.player
            if (player != null) {
               player.position = slot.position
               player.role = slot.role
               player.teamId = slot.teamId
               player.order = slot.order
            }
            synced.add(slot)
         }
      }

      @JvmStatic
      fun EdgeEffect.onPullDistanceCompat(deltaDistance: Float) {
         if (Build.VERSION.SDK_INT >= 31) {
            EdgeEffectApi31.onPullDistance(this, deltaDistance, 0.0F)
            return
         }
         onPull(deltaDistance, 0.0F)
      }

      @JvmStatic
      fun List<LineupSlot>.totalPoints(): Double {
         var total = 0.0
         for (slot in this) {
            val player = slot.player
            // Empty slots add 0, so an empty list totals 0.0.
            total += if (player != null) player.points else 0.0
         }
         return total
      }

      // Reads the clock reference from the adaptation field of a transport stream packet.
      @JvmStatic
      fun readPcrFromPacket(packet: CatUiItemMapper, startOfPacket: Int, pcrPid: Int): Long {
         packet.setPosition(startOfPacket)
         if (packet.limit - packet.position < 5) {
            return TIME_UNSET
         }
         val header = packet.readInt()
         // 0x800000 is the transport error indicator, and 0x1fff00 masks the 13-bit PID. Bit 0x20
         // says whether an adaptation field is present.
         if ((0x800000 and header) != 0) {
            return TIME_UNSET
         }
         if (((0x1fff00 and header) shr 8) != pcrPid) {
            return TIME_UNSET
         }
         if ((header and 0x20) == 0) {
            return TIME_UNSET
         }
         // The first byte read is the adaptation field length. At least 7 bytes are needed: one
         // flags byte plus 6 PCR bytes. 0x10 is the PCR flag.
         if (packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7
            && (packet.readUnsignedByte() and 0x10) == 16
         ) {
            val pcrBytes = ByteArray(6)
            packet.readBytes(0, 6, pcrBytes)
            // Builds the 33-bit PCR base from 8 + 8 + 8 + 8 + 1 bits. The 9-bit extension in the
            // remaining bits is dropped.
            return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
               ((pcrBytes[1].toLong() and 0xffL) shl 17) or
               ((pcrBytes[2].toLong() and 0xffL) shl 9) or
               ((pcrBytes[3].toLong() and 0xffL) shl 1) or
               ((pcrBytes[4].toLong() and 0xffL) shr 7)
         }
         return TIME_UNSET
      }

      @JvmStatic
      fun ArrayList<NftDto>.removeMatching(NFTDto: NftDto, addBack: Boolean): ArrayList<NftDto> {
         val removed = ArrayList<NftDto>()
         for (item in this) {
            if (item.id == NFTDto.id || (item.typeId == NFTDto.typeId && item.serial == NFTDto.serial)) {
               removed.add(item)
            }
         }
         removeAll(removed)
         if (addBack) {
            add(NFTDto)
         }
         return removed
      }

      @JvmStatic
      fun badPositionIndex(desc: String, index: Int, size: Int): String {
         if (index < 0) {
            return StatusMapper.format("%s (%s) must not be negative", desc, index)
         }
         if (size < 0) {
            throw IllegalArgumentException(StringConcat.concat(26, "negative size: ", size))
         }
         return StatusMapper.format("%s (%s) must not be greater than size (%s)", desc, index, size)
      }

      @JvmStatic
      fun squareN(x: LongArray, n: Int, z: LongArray) {
         val tt = LongArray(6)
         // Squaring a binary polynomial yields double-length output, so tt holds six longs. reduce
         // brings it back to three before the next round.
         Base64Codec.interleave(3, x, tt)
         var remaining = n
         // reduce runs before the count is tested, so n <= 0 still squares once.
         while (true) {
            reduce(tt, z)
            if (--remaining <= 0) {
               return
            }
            Base64Codec.interleave(3, z, tt)
         }
      }

      @JvmStatic
      fun checkArgumentLong(value: Long, template: String, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(StatusMapper.format(template, value))
         }
      }

      @JvmStatic
      fun FqName.relativeTo(packageName: FqName): FqName {
         val same = this == packageName
         var isPrefix = false
         if (!same && !packageName.isRoot()) {
            val name = asString()
            val prefix = packageName.asString()
            if (StringMatching.startsWith(name, prefix, false) && name[prefix.length] == '.') {
               isPrefix = true
            }
         } else {
            isPrefix = true
         }
         if (isPrefix && !packageName.isRoot()) {
            return if (this == packageName) {
               FqName.ROOT
            } else {
               FqName(asString().substring(packageName.asString().length + 1))
            }
         }
         return this
      }

      @JvmStatic
      fun checkArgumentArg(arg: Any?, template: String, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(StatusMapper.format(template, arg))
         }
      }

      @JvmStatic
      fun Drop.preferredDisplay(): DisplayUrls? {
         val video = displays?.firstOrNull { it.type == DisplayType.DISPLAY_TYPE_VIDEO }
         if (video != null) {
            return video
         }
         val image = displays?.firstOrNull { it.type == DisplayType.DISPLAY_TYPE_IMAGE }
         if (image == null) {
            val list = displays
            return if (list != null) CollectionUtils.firstOrNull(list) else null
         }
         return image
      }

      @JvmStatic
      fun replaceItem(list: ArrayList<ContentItem>, oldItem: ContentItem, newItem: ContentItem) {
         val index = list.indexOf(oldItem)
         if (index >= 0) {
            list[index] = newItem
         }
      }

      @JvmStatic
      fun checkArgumentInt(template: String, value: Int, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(StatusMapper.format(template, value))
         }
      }

      @JvmStatic
      fun xorInto(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
         if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
            throw IllegalArgumentException(
               "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
            )
         }
         for (i in 0 until length) {
            output.put((x.get().toInt() xor y.get().toInt()).toByte())
         }
      }

      @JvmStatic
      fun checkArgumentMessage(message: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(message)
         }
      }

      @JvmStatic
      fun xorRange(xOffset: Int, yOffset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray {
         // Compares size - length with the offset so that offset + length cannot overflow.
         if (length < 0 || x.size - length < xOffset || y.size - length < yOffset) {
            throw IllegalArgumentException(
               "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
            )
         }
         val result = ByteArray(length)
         for (i in 0 until length) {
            result[i] = (x[i + xOffset].toInt() xor y[i + yOffset].toInt()).toByte()
         }
         return result
      }

      @JvmStatic
      fun checkArgument(expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException()
         }
      }

      @JvmStatic
      fun xor(x: ByteArray, y: ByteArray): ByteArray {
         if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
         }
         return xorRange(0, 0, x.size, x, y)
      }

      @JvmStatic
      fun toSignInRequest(credential: AuthCredential?, tenantId: String?): SignInRequest {
         checkNotNull(credential)
         val credentialClass = credential!!.javaClass
         if (GoogleCredential::class.java.isAssignableFrom(credentialClass)) {
            val google = credential as GoogleCredential
            return SignInRequest(google.idToken, google.accessToken, "google.com", null, null, tenantId, null, null)
         }
         if (FacebookCredential::class.java.isAssignableFrom(credentialClass)) {
            val facebook = credential as FacebookCredential
            return SignInRequest(null, facebook.accessToken, "facebook.com", null, null, tenantId, null, null)
         }
         if (TwitterCredential::class.java.isAssignableFrom(credentialClass)) {
            val twitter = credential as TwitterCredential
            return SignInRequest(null, twitter.accessToken, "twitter.com", twitter.secret, null, tenantId, null, null)
         }
         if (GithubCredential::class.java.isAssignableFrom(credentialClass)) {
            val github = credential as GithubCredential
            return SignInRequest(null, github.accessToken, "github.com", null, null, tenantId, null, null)
         }
         if (PlayGamesCredential::class.java.isAssignableFrom(credentialClass)) {
            val playGames = credential as PlayGamesCredential
            return SignInRequest(null, null, "playgames.google.com", null, playGames.serverAuthCode, tenantId, null, null)
         }
         if (!EmailCredential::class.java.isAssignableFrom(credentialClass)) {
            throw IllegalArgumentException("Unsupported credential type.")
         }
         val email = credential as EmailCredential
         val cached = email.request
         return cached ?: SignInRequest(
            email.idToken, email.accessToken, email.providerId, email.secret, null, tenantId,
            email.pendingToken, email.rawNonce
         )
      }

      @JvmStatic
      fun checkArgumentTwo(expression: Boolean, template: String, first: Any?, second: Any?) {
         if (!expression) {
            throw IllegalArgumentException(StatusMapper.format(template, first, second))
         }
      }

      @JvmStatic
      fun requireArgumentMessage(message: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(message)
         }
      }

      @JvmStatic
      fun ensureArgument(expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException()
         }
      }

      @JvmStatic
      fun ensureArgumentMessage(message: String?, expression: Boolean) {
         if (!expression) {
            throw IllegalArgumentException(message)
         }
      }

      @JvmStatic
      fun checkElementIndex(index: Int, size: Int) {
         if (index >= 0 && index < size) {
            return
         }
         val message: String
         if (index >= 0) {
            if (size < 0) {
               throw IllegalArgumentException(StringConcat.concat(26, "negative size: ", size))
            }
            message = StatusMapper.format("%s (%s) must be less than size (%s)", "index", index, size)
         } else {
            message = StatusMapper.format("%s (%s) must not be negative", "index", index)
         }
         throw IndexOutOfBoundsException(message)
      }

      @JvmStatic
      fun checkElementsNotNull(vararg elements: Any?) {
         for (i in elements.indices) {
            if (elements[i] == null) {
               // Reports only the first null found.
               throw NullPointerException(StringConcat.concat(20, "at index ", i))
            }
         }
      }

      @JvmStatic
      fun checkOnLooper(looperHolder: LooperHolder) {
         val looper = Looper.myLooper()
         if (looper !== looperHolder.looper) {
            val name: String = if (looper != null) looper.thread.name else "null current looper"
            val expected: String = looperHolder.looper.thread.name
            // 36 is the length of the fixed text: 18 for "Must be called on ", 17 for " thread,
            // but got " and 1 for the final ".".
            val builder = StringBuilder(expected.length + 36 + name.length)
            StringAppend.appendAll(builder, "Must be called on ", expected, " thread, but got ", name)
            throw IllegalStateException(builder.append(".").toString())
         }
      }

      @JvmStatic
      fun checkMainThread(message: String?) {
         if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException(message)
         }
      }

      @JvmStatic
      fun checkNotEmptyMessage(value: String?, message: String?) {
         if (TextUtils.isEmpty(value)) {
            throw IllegalArgumentException(message)
         }
      }

      @JvmStatic
      fun checkNotEmpty(value: String?) {
         if (TextUtils.isEmpty(value)) {
            throw IllegalArgumentException("Given String is empty or null")
         }
      }

      @JvmStatic
      fun checkNotMainThread(message: String?) {
         if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(message)
         }
      }

      @JvmStatic
      fun checkArgumentNotNull(reference: Any?) {
         if (reference == null) {
            throw NullPointerException("Argument must not be null")
         }
      }

      @JvmStatic
      fun checkNotNullMessage(reference: Any?, message: String?) {
         if (reference == null) {
            throw NullPointerException(message)
         }
      }

      @JvmStatic
      fun checkNotNull(reference: Any?) {
         if (reference == null) {
            throw NullPointerException("null reference")
         }
      }

      @JvmStatic
      fun checkNotNullArg(reference: Any?, errorMessage: Any?) {
         if (reference == null) {
            throw NullPointerException(errorMessage.toString())
         }
      }

      @JvmStatic
      fun mulWord(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
         u[1] = y
         val y2 = y shl 1
         u[2] = y2
         val y3 = y2 xor y
         u[3] = y3
         val y4 = y2 shl 1
         u[4] = y4
         u[5] = y4 xor y
         val y6 = y3 shl 1
         u[6] = y6
         u[7] = y6 xor y
         // The two lowest bits of x are taken first. The loop then consumes 9 bits per step at
         // shifts 47, 38, 29, 20, 11 and 2, covering bits 2..55.
         var lo = u[x.toInt() and 3]
         var hi = 0L
         var shift = 47
         do {
            val bits = (x ushr shift).toInt()
            val part = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3) xor (u[(bits ushr 6) and 7] shl 6)
            lo = lo xor (part shl shift)
            // Kotlin uses only the low six bits of a shift count, so ushr -shift equals ushr (64 -
            // shift). It recovers the bits that shl shift pushed out of lo.
            hi = hi xor (part ushr -shift)
            shift -= 9
         } while (shift > 0)
         z[zOff] = 0x7fffffffffffffL and lo
         z[zOff + 1] = (lo ushr 55) xor (hi shl 9)
      }

      @JvmStatic
      fun multiply(x: LongArray, y: LongArray, z: LongArray) {
         val tt = LongArray(8)
         multiplyExt(x, y, tt)
         reduce(tt, z)
      }

      @JvmStatic
      fun reduce(xx: LongArray, z: LongArray) {
         val x0 = xx[0]
         val x1 = xx[1]
         val x2 = xx[2]
         val x3 = xx[3]
         val x4 = xx[4]
         val x5 = xx[5]
         val r3 = x3 xor ((x5 ushr 35) xor (x5 ushr 32) xor (x5 ushr 29) xor (x5 ushr 28))
         val r2 = x2 xor ((x5 shl 29) xor (x5 shl 32) xor (x5 shl 35) xor (x5 shl 36)) xor
            ((x4 ushr 28) xor ((x4 ushr 35) xor (x4 ushr 32) xor (x4 ushr 29)))
         // r2 may still hold bits at or above position 163. These are folded into z[0] once more
         // before z[2] is masked to 35 bits.
         val top = r2 ushr 35
         z[0] = x0 xor ((r3 shl 29) xor (r3 shl 32) xor (r3 shl 35) xor (r3 shl 36)) xor
            top xor (top shl 3) xor (top shl 6) xor (top shl 7)
         z[1] = x1 xor ((x4 shl 29) xor (x4 shl 32) xor (x4 shl 35) xor (x4 shl 36)) xor
            ((r3 ushr 28) xor ((r3 ushr 35) xor (r3 ushr 32) xor (r3 ushr 29)))
         z[2] = 0x7ffffffffL and r2
      }

      @JvmStatic
      fun addExt(xx: LongArray, yy: LongArray, zz: LongArray) {
         zz[0] = xx[0] xor yy[0]
         zz[1] = xx[1] xor yy[1]
         zz[2] = xx[2] xor yy[2]
         zz[3] = xx[3] xor yy[3]
         zz[4] = xx[4] xor yy[4]
         val x5 = xx[5]
         zz[5] = yy[5] xor x5
      }

      @JvmStatic
      fun capitalizationName(value: Int): String {
         return if (value == 0) "None"
         else if (value == 1) "Characters"
         else if (value == 2) "Words"
         else if (value == 3) "Sentences"
         else "Invalid"
      }
   }
}
