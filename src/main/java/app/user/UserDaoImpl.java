/*
 * Stores and reads User rows through a RoomDatabase. Writes go through an insertion adapter that
 * flattens a User, its Outfit and its Country into the 33 columns of one row, turning booleans
 * into 1 or 0 and the outfit's lists into Gson JSON. Reads build a one-argument query and hand it
 * to UserCursorReader, which rebuilds the User. findById returns a Flow that queries again
 * whenever the User table changes, and insertUser writes inside a transaction from a suspending
 * call.
 */
package app.user;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.challenge2.ListConverters;
import app.model.item.Outfit;
import app.user3.Country;
import app.user3.User;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserLocalDataSource.UserDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it holds the statement text and the
  // way a User is bound to it.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final ListConverters __listConverter = ListConverters.INSTANCE;

  public UserDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      // With INSERT OR REPLACE, a row that conflicts on a unique key is deleted and the new one
      // inserted, so writing it again does not fail with a constraint error.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`user_id`,`nick`,`email`,`user_xp`,`user_coins`,`user_score`,`user_level_id`,`user_level_name`,`user_level_cat`,`user_networth`,`user_level_dots`,`user_followers`,`user_following`,`follow`,`user_instagram`,`user_twitter`,`user_body_type`,`email_consent`,`user_rank`,`flow_public_address`,`user_verified`,`hexCode`,`status`,`over_eighteen`,`id`,`defaultOutfit`,`url`,`outfit_name`,`items`,`screenshots`,`country_name`,`country_preselected`,`country_codeA3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 and follow the column list in the query exactly, so
      // adding or moving a column means renumbering both. The reader looks columns up by name and
      // does not depend on this order.
      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getNick() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNick());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        statement.bindLong(4, entity.getXp());
        statement.bindDouble(5, entity.getCoins());
        statement.bindDouble(6, entity.getScore());
        statement.bindLong(7, entity.getLevelId());
        if (entity.getLevelName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLevelName());
        }
        if (entity.getLevelCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLevelCategory());
        }
        statement.bindLong(10, entity.getNetworth());
        statement.bindLong(11, entity.getLevelDots());
        statement.bindLong(12, entity.getFollowers());
        statement.bindLong(13, entity.getFollowing());
        // Booleans are written as 1 or 0, the form the reader turns back into a boolean with != 0.
        final int _tmp = entity.isFollow() ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.getInstagram() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getInstagram());
        }
        if (entity.getTwitter() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTwitter());
        }
        if (entity.getBodyType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getBodyType());
        }
        final int _tmp_1 = entity.isEmailConsent() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        statement.bindLong(19, entity.getRank());
        if (entity.getFlowPublicAddress() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getFlowPublicAddress());
        }
        final int _tmp_2 = entity.isVerified() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        if (entity.getHexCode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getHexCode());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getStatus());
        }
        // A null Boolean is written as SQL NULL rather than 0, so the reader can tell unknown
        // apart from false.
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.getOverEighteen();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getOverEighteen() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_3);
        }
        // A null Outfit writes NULL into all six outfit columns, which is exactly the pattern the
        // reader treats as no Outfit.
        final Outfit _tmp_5 = entity.getOutfit();
        if (_tmp_5 != null) {
          statement.bindLong(25, _tmp_5.getId());
          final int _tmp_6 = _tmp_5.getDefaultOutfit() ? 1 : 0;
          statement.bindLong(26, _tmp_6);
          if (_tmp_5.getUrl() == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_5.getUrl());
          }
          if (_tmp_5.getName() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmp_5.getName());
          }
          final String _tmp_7;
          // Both lists are stored as Gson JSON strings, and a new Gson instance is created for
          // each list.
          _tmp_7 = new Gson().toJson(_tmp_5.getItems());
          statement.bindString(29, _tmp_7);
          final String _tmp_8;
          _tmp_8 = new Gson().toJson(_tmp_5.getScreenshots());
          statement.bindString(30, _tmp_8);
        } else {
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
        }
        // Country uses the same scheme in columns 31 to 33: a null Country writes three NULLs.
        final Country _tmp_9 = entity.getCountry();
        if (_tmp_9 != null) {
          if (_tmp_9.getName() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmp_9.getName());
          }
          final Integer _tmp_10;
          final Boolean _tmp_11 = _tmp_9.getPreselected();
          if (_tmp_11 == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmp_9.getPreselected() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            statement.bindNull(32);
          } else {
            statement.bindLong(32, _tmp_10);
          }
          if (_tmp_9.getCodeA3() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmp_9.getCodeA3());
          }
        } else {
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
        }
      }
    };
  }

  @Override
  public Flow findById(final long id) {
    // The user_id placeholder is bound once here, and every emission of the Flow then reuses this
    // same statement.
    final String _sql = "SELECT * FROM User WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The Flow watches the User table, runs the reader again after each change to it, and emits
    // the mapped User or null. The false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"User"}, new UserCursorReader(this, _statement));
  }

  // Suspends the caller while the insert runs on Room's executor. The Object return type and the
  // Continuation are how a Kotlin suspend function appears in Java, and the call resumes with
  // Unit.
  @Override
  public Object insertUser(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction, or the insert is rolled back.
        // An exception from insert skips that call, and the finally block still ends the
        // transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Static accessor that lets UserCursorReader reach the private database field.
  public static RoomDatabase getDatabase(UserDaoImpl dao) {
    return dao.__db;
  }
}
