/*
 * Reads one User, with its optional embedded Outfit and Country, from the result of a prepared
 * query, and returns it from a Callable. The DAO builds the query and wraps this reader in a Flow,
 * so call() may run many times on the same statement. Each run opens a fresh cursor, finds every
 * column by name, maps the first row and closes the cursor. The reader keeps the statement and
 * releases it only in finalize, once the reader itself can no longer be reached.
 */
package app.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.challenge2.ListConverters;
import app.model.item.NftDto;
import app.model.item.Outfit;
import app.model.item.ScreenShot;
import app.user3.Country;
import app.user3.User;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserCursorReader implements Callable<User> {
  /**
   * Gives access to the database the query runs against, reached through UserDaoImpl.getDatabase
   * because the field is private there.
   */
  private final UserDaoImpl dao;

  /**
   * Bound query shared by every call(); it has to stay unreleased for as long as the Flow can run
   * it again.
   */
  private final RoomSQLiteQuery statement;

  public UserCursorReader(UserDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Returns the pooled statement only when the reader is collected. Releasing it after the first
   * call would hand the statement back while later table changes still query with it.
   */
  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public final User call() {
    // The query runs anew on each call, so each Flow emission shows the table as it is at that
    // moment.
    Cursor cursor = UserDaoImpl.getDatabase(dao).query(statement);
    try {
      // Columns are looked up by name, so the mapping holds whatever order SELECT * returns. A
      // column missing from the table throws here, before any row is read.
      int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
      int nickIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nick");
      int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      int xpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_xp");
      int coinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_coins");
      int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_score");
      int levelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_level_id");
      int levelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_level_name");
      int levelCatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_level_cat");
      int networthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_networth");
      int levelDotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_level_dots");
      int followersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_followers");
      int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_following");
      int followIndex = CursorUtil.getColumnIndexOrThrow(cursor, "follow");
      int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_instagram");
      int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_twitter");
      int bodyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_body_type");
      int emailConsentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_consent");
      int rankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_rank");
      int flowPublicAddressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "flow_public_address");
      int verifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_verified");
      int hexCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hexCode");
      int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      int overEighteenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "over_eighteen");
      int outfitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int defaultOutfitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "defaultOutfit");
      int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outfit_name");
      int itemsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "items");
      int screenshotsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "screenshots");
      int countryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_name");
      int preselectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country_preselected");
      int codeA3Index = CursorUtil.getColumnIndexOrThrow(cursor, "country_codeA3");
      final User _result;
      // Only the first row is mapped. An empty result gives null, which is what the Flow emits for
      // an id with no row.
      if (cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = cursor.getLong(userIdIndex);
        final String _tmpNick;
        // Text columns turn SQL NULL into a Java null; the numeric columns read into primitives
        // below have no such check.
        if (cursor.isNull(nickIndex)) {
          _tmpNick = null;
        } else {
          _tmpNick = cursor.getString(nickIndex);
        }
        final String _tmpEmail;
        if (cursor.isNull(emailIndex)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = cursor.getString(emailIndex);
        }
        final int _tmpXp;
        _tmpXp = cursor.getInt(xpIndex);
        final double _tmpCoins;
        _tmpCoins = cursor.getDouble(coinsIndex);
        final double _tmpScore;
        _tmpScore = cursor.getDouble(scoreIndex);
        final int _tmpLevelId;
        _tmpLevelId = cursor.getInt(levelIdIndex);
        final String _tmpLevelName;
        if (cursor.isNull(levelNameIndex)) {
          _tmpLevelName = null;
        } else {
          _tmpLevelName = cursor.getString(levelNameIndex);
        }
        final String _tmpLevelCategory;
        if (cursor.isNull(levelCatIndex)) {
          _tmpLevelCategory = null;
        } else {
          _tmpLevelCategory = cursor.getString(levelCatIndex);
        }
        final int _tmpNetworth;
        _tmpNetworth = cursor.getInt(networthIndex);
        final int _tmpLevelDots;
        _tmpLevelDots = cursor.getInt(levelDotsIndex);
        final int _tmpFollowers;
        _tmpFollowers = cursor.getInt(followersIndex);
        final int _tmpFollowing;
        _tmpFollowing = cursor.getInt(followingIndex);
        final boolean _tmpFollow;
        final int _tmp;
        _tmp = cursor.getInt(followIndex);
        // Booleans are stored as integers: 0 reads as false and any other value reads as true, so
        // a stored 2 would also read as true.
        _tmpFollow = _tmp != 0;
        final String _tmpInstagram;
        if (cursor.isNull(instagramIndex)) {
          _tmpInstagram = null;
        } else {
          _tmpInstagram = cursor.getString(instagramIndex);
        }
        final String _tmpTwitter;
        if (cursor.isNull(twitterIndex)) {
          _tmpTwitter = null;
        } else {
          _tmpTwitter = cursor.getString(twitterIndex);
        }
        final String _tmpBodyType;
        if (cursor.isNull(bodyTypeIndex)) {
          _tmpBodyType = null;
        } else {
          _tmpBodyType = cursor.getString(bodyTypeIndex);
        }
        final boolean _tmpEmailConsent;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(emailConsentIndex);
        _tmpEmailConsent = _tmp_1 != 0;
        final int _tmpRank;
        _tmpRank = cursor.getInt(rankIndex);
        final String _tmpFlowPublicAddress;
        if (cursor.isNull(flowPublicAddressIndex)) {
          _tmpFlowPublicAddress = null;
        } else {
          _tmpFlowPublicAddress = cursor.getString(flowPublicAddressIndex);
        }
        final boolean _tmpVerified;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(verifiedIndex);
        _tmpVerified = _tmp_2 != 0;
        final String _tmpHexCode;
        if (cursor.isNull(hexCodeIndex)) {
          _tmpHexCode = null;
        } else {
          _tmpHexCode = cursor.getString(hexCodeIndex);
        }
        final String _tmpStatus;
        if (cursor.isNull(statusIndex)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(statusIndex);
        }
        // over_eighteen keeps three states: NULL gives null, 0 gives false and any non-zero value
        // gives true, matching how bind writes a null Boolean as NULL.
        final Boolean _tmpOverEighteen;
        final Integer _tmp_3;
        if (cursor.isNull(overEighteenIndex)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getInt(overEighteenIndex);
        }
        if (_tmp_3 == null) {
          _tmpOverEighteen = null;
        } else {
          _tmpOverEighteen = _tmp_3 != 0;
        }
        final Outfit _tmpOutfit;
        // The Outfit counts as absent only when all six of its columns are NULL. If any one of
        // them holds a value, an Outfit is built, and its id and defaultOutfit are read as
        // primitives even when their own columns are NULL.
        if (!(cursor.isNull(outfitIdIndex) && cursor.isNull(defaultOutfitIndex) && cursor.isNull(urlIndex) && cursor.isNull(nameIndex) && cursor.isNull(itemsIndex) && cursor.isNull(screenshotsIndex))) {
          final long _tmpId_1;
          _tmpId_1 = cursor.getLong(outfitIdIndex);
          final boolean _tmpDefaultOutfit;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(defaultOutfitIndex);
          _tmpDefaultOutfit = _tmp_4 != 0;
          final String _tmpUrl;
          if (cursor.isNull(urlIndex)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(urlIndex);
          }
          final String _tmpName;
          if (cursor.isNull(nameIndex)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(nameIndex);
          }
          final List<NftDto> _tmpItems;
          final String _tmp_5;
          if (cursor.isNull(itemsIndex)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(itemsIndex);
          }
          // The items column holds JSON text written with Gson by the DAO; the value is passed to
          // the parser even when it is NULL.
          _tmpItems = ListConverters.parseNfts(_tmp_5);
          final List<ScreenShot> _tmpScreenshots;
          final String _tmp_6;
          if (cursor.isNull(screenshotsIndex)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(screenshotsIndex);
          }
          _tmpScreenshots = ListConverters.parseScreenShots(_tmp_6);
          _tmpOutfit = new Outfit(_tmpId_1,_tmpDefaultOutfit,_tmpUrl,_tmpName,_tmpItems,_tmpScreenshots);
        } else {
          _tmpOutfit = null;
        }
        final Country _tmpCountry;
        // Country follows the same rule: three NULL columns mean no Country. A Country whose three
        // fields are all null is therefore stored the same way and reads back as null.
        if (!(cursor.isNull(countryNameIndex) && cursor.isNull(preselectedIndex) && cursor.isNull(codeA3Index))) {
          final String _tmpName_1;
          if (cursor.isNull(countryNameIndex)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = cursor.getString(countryNameIndex);
          }
          final Boolean _tmpPreselected;
          final Integer _tmp_7;
          if (cursor.isNull(preselectedIndex)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getInt(preselectedIndex);
          }
          if (_tmp_7 == null) {
            _tmpPreselected = null;
          } else {
            _tmpPreselected = _tmp_7 != 0;
          }
          final String _tmpCodeA3;
          if (cursor.isNull(codeA3Index)) {
            _tmpCodeA3 = null;
          } else {
            _tmpCodeA3 = cursor.getString(codeA3Index);
          }
          _tmpCountry = new Country(_tmpName_1,_tmpPreselected,_tmpCodeA3);
        } else {
          _tmpCountry = null;
        }
        // Arguments must follow the User constructor, whose order differs from the column order:
        // outfit sits between twitter and bodyType, and country comes last.
        _result = new User(_tmpId,_tmpNick,_tmpEmail,_tmpXp,_tmpCoins,_tmpScore,_tmpLevelId,_tmpLevelName,_tmpLevelCategory,_tmpNetworth,_tmpLevelDots,_tmpFollowers,_tmpFollowing,_tmpFollow,_tmpInstagram,_tmpTwitter,_tmpOutfit,_tmpBodyType,_tmpEmailConsent,_tmpRank,_tmpFlowPublicAddress,_tmpVerified,_tmpHexCode,_tmpStatus,_tmpOverEighteen,_tmpCountry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or a read throws.
      cursor.close();
    }
  }
}
