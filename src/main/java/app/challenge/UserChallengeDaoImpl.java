/*
 * Stores UserChallenge rows through Room and reads them back as an observable stream. The
 * constructor builds one insertion adapter whose query lists 57 columns. Its bind callback fills
 * the matching 57 positions from the entity, flattening the nested formation, user, outfit and
 * country objects into their own columns. insertEntity runs that adapter inside a database
 * transaction as a suspending call. getById returns a Flow that ChallengeLoader fills by running
 * the prepared query, and the loader reaches the database and list converter through the two
 * static accessors at the end. Because the Flow watches the UserChallenge table, each insert makes
 * Room run the query again.
 */
package app.challenge;

import app.challenge2.ListConverters;
import app.challenge2.UserChallenge;
import app.challenge2.UserChallengeFormation;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import app.model.item.Outfit;

import app.user3.Country;
import app.user3.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

public final class UserChallengeDaoImpl implements UserChallengeLocalDataSource.UserChallengeDao2 {
    /**
     * Built once in the constructor and reused for every insert; its SQL and its bind positions
     * must stay in step with each other.
     */
    private final EntityInsertionAdapter<UserChallenge> __insertionAdapterOfUserChallenge;
    /**
     * Database passed in by the caller and shared by the insertion adapter, both DAO methods and
     * the getDatabase accessor.
     */
    private final RoomDatabase __db;



    public UserChallengeDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // The adapter is tied to the same database as the DAO. Its bind and createQuery methods
        // form a pair whose positions must match one for one.
        this.__insertionAdapterOfUserChallenge = new EntityInsertionAdapter<UserChallenge>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final UserChallenge entity) {
                // Positions 1 to 17 are the challenge's own columns, in the order of the column
                // list in createQuery. For example, position 3 is user_challenge_id, the column
                // getById filters on.
                statement.bindLong(1, entity.getChallengeId());
                // Lists are stored as JSON text. A new Gson instance is made for each such field
                // on every bind, and the text is bound through bindString with no null branch.
                final String tmp = new Gson().toJson(entity.getChallengeLineups());
                statement.bindString(2, tmp);
                statement.bindLong(3, entity.getId());
                // Nullable references are bound as SQL NULL instead of a value, so a missing
                // joined value is stored as NULL.
                if (entity.getJoined() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getJoined());
                }
                // Primitive numeric getters are bound directly with no null check: scores go
                // through bindDouble and counters through bindLong.
                statement.bindDouble(5, entity.getScore());
                statement.bindDouble(6, entity.getTotalScore());
                statement.bindLong(7, entity.getXp());
                statement.bindLong(8, entity.getTotalXp());
                statement.bindLong(9, entity.getTriviaXp());
                statement.bindLong(10, entity.getCoins());
                statement.bindLong(11, entity.getRankCoins());
                if (entity.getTriviaScore() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity.getTriviaScore());
                }
                if (entity.getChallengeRank() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getChallengeRank());
                }
                // A nullable Boolean is stored in three states: null becomes NULL, true becomes 1
                // and false becomes 0, so NULL stays distinct from false.
                final Integer _tmp;
                if (entity.getSuperpower() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getSuperpower() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp);
                }
                if (entity.getSuperpowerCoins() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, entity.getSuperpowerCoins());
                }
                if (entity.getSuperpowerXp() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getSuperpowerXp());
                }
                final String _tmp_1 = new Gson().toJson(entity.getSuperpowers());
                statement.bindString(17, _tmp_1);
                // The embedded formation fills positions 18 to 24. When the whole formation is
                // null, each of those seven positions is bound NULL, so every placeholder still
                // gets a value.
                final UserChallengeFormation _tmpFormation = entity.getFormation();
                if (_tmpFormation != null) {
                    statement.bindLong(18, _tmpFormation.getAttMax());
                    statement.bindLong(19, _tmpFormation.getDefMax());
                    if (_tmpFormation.getDescription() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmpFormation.getDescription());
                    }
                    // Even the formation id column at position 21 is written only when a formation
                    // exists; with no formation the row carries NULL there.
                    statement.bindLong(21, _tmpFormation.getId());
                    statement.bindLong(22, _tmpFormation.getMidMax());
                    if (_tmpFormation.getName() == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, _tmpFormation.getName());
                    }
                    if (_tmpFormation.getType() == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, _tmpFormation.getType());
                    }
                } else {
                    // Seven NULLs, one for each formation column from 18 to 24.
                    statement.bindNull(18);
                    statement.bindNull(19);
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                }
                // The embedded user spans positions 25 to 57, which include its nested outfit (49
                // to 54) and country (55 to 57).
                final User _tmpUser = entity.getUser();
                if (_tmpUser != null) {
                    statement.bindLong(25, _tmpUser.getId());
                    if (_tmpUser.getNick() == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, _tmpUser.getNick());
                    }
                    if (_tmpUser.getEmail() == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, _tmpUser.getEmail());
                    }
                    statement.bindLong(28, _tmpUser.getXp());
                    statement.bindDouble(29, _tmpUser.getCoins());
                    statement.bindDouble(30, _tmpUser.getScore());
                    statement.bindLong(31, _tmpUser.getLevelId());
                    if (_tmpUser.getLevelName() == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, _tmpUser.getLevelName());
                    }
                    if (_tmpUser.getLevelCategory() == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindString(33, _tmpUser.getLevelCategory());
                    }
                    statement.bindLong(34, _tmpUser.getNetworth());
                    statement.bindLong(35, _tmpUser.getLevelDots());
                    statement.bindLong(36, _tmpUser.getFollowers());
                    statement.bindLong(37, _tmpUser.getFollowing());
                    // Primitive boolean flags such as follow, email consent and verified are
                    // stored as 0 or 1, unlike the nullable Boolean columns that can also be NULL.
                    final int _tmp_2 = _tmpUser.isFollow() ? 1 : 0;
                    statement.bindLong(38, _tmp_2);
                    if (_tmpUser.getInstagram() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, _tmpUser.getInstagram());
                    }
                    if (_tmpUser.getTwitter() == null) {
                        statement.bindNull(40);
                    } else {
                        statement.bindString(40, _tmpUser.getTwitter());
                    }
                    if (_tmpUser.getBodyType() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, _tmpUser.getBodyType());
                    }
                    final int _tmp_3 = _tmpUser.isEmailConsent() ? 1 : 0;
                    statement.bindLong(42, _tmp_3);
                    statement.bindLong(43, _tmpUser.getRank());
                    if (_tmpUser.getFlowPublicAddress() == null) {
                        statement.bindNull(44);
                    } else {
                        statement.bindString(44, _tmpUser.getFlowPublicAddress());
                    }
                    final int _tmp_4 = _tmpUser.isVerified() ? 1 : 0;
                    statement.bindLong(45, _tmp_4);
                    if (_tmpUser.getHexCode() == null) {
                        statement.bindNull(46);
                    } else {
                        statement.bindString(46, _tmpUser.getHexCode());
                    }
                    if (_tmpUser.getStatus() == null) {
                        statement.bindNull(47);
                    } else {
                        statement.bindString(47, _tmpUser.getStatus());
                    }
                    // over_eighteen is a nullable Boolean and follows the same NULL, 1, 0 scheme
                    // as superpower.
                    final Integer _tmp_5;
                    if (_tmpUser.getOverEighteen() == null) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _tmpUser.getOverEighteen() ? 1 : 0;
                    }
                    if (_tmp_5 == null) {
                        statement.bindNull(48);
                    } else {
                        statement.bindLong(48, _tmp_5);
                    }
                    // Outfit columns are filled only inside a non-null user. A null outfit on its
                    // own nulls just positions 49 to 54 and leaves the other user columns set.
                    final Outfit _tmpOutfit = _tmpUser.getOutfit();
                    if (_tmpOutfit != null) {
                        statement.bindLong(49, _tmpOutfit.getId());
                        final int _tmp_6 = _tmpOutfit.getDefaultOutfit() ? 1 : 0;
                        statement.bindLong(50, _tmp_6);
                        if (_tmpOutfit.getUrl() == null) {
                            statement.bindNull(51);
                        } else {
                            statement.bindString(51, _tmpOutfit.getUrl());
                        }
                        if (_tmpOutfit.getName() == null) {
                            statement.bindNull(52);
                        } else {
                            statement.bindString(52, _tmpOutfit.getName());
                        }
                        // Outfit items and screenshots are stored as JSON text, in the same way as
                        // the challenge lists.
                        final String _tmp_7 = new Gson().toJson(_tmpOutfit.getItems());
                        statement.bindString(53, _tmp_7);
                        final String _tmp_8 = new Gson().toJson(_tmpOutfit.getScreenshots());
                        statement.bindString(54, _tmp_8);
                    } else {
                        statement.bindNull(49);
                        statement.bindNull(50);
                        statement.bindNull(51);
                        statement.bindNull(52);
                        statement.bindNull(53);
                        statement.bindNull(54);
                    }
                    // A null country nulls positions 55 to 57. country_preselected is another
                    // three-state Boolean.
                    final Country _tmpCountry = _tmpUser.getCountry();
                    if (_tmpCountry != null) {
                        if (_tmpCountry.getName() == null) {
                            statement.bindNull(55);
                        } else {
                            statement.bindString(55, _tmpCountry.getName());
                        }
                        final Integer _tmp_9;
                        if (_tmpCountry.getPreselected() == null) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _tmpCountry.getPreselected() ? 1 : 0;
                        }
                        if (_tmp_9 == null) {
                            statement.bindNull(56);
                        } else {
                            statement.bindLong(56, _tmp_9);
                        }
                        if (_tmpCountry.getCodeA3() == null) {
                            statement.bindNull(57);
                        } else {
                            statement.bindString(57, _tmpCountry.getCodeA3());
                        }
                    } else {
                        statement.bindNull(55);
                        statement.bindNull(56);
                        statement.bindNull(57);
                    }
                } else {
                    // With no user, all 33 positions from 25 to 57 are NULL, which covers the
                    // nested outfit and country columns as well.
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                    statement.bindNull(34);
                    statement.bindNull(35);
                    statement.bindNull(36);
                    statement.bindNull(37);
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                    statement.bindNull(42);
                    statement.bindNull(43);
                    statement.bindNull(44);
                    statement.bindNull(45);
                    statement.bindNull(46);
                    statement.bindNull(47);
                    statement.bindNull(48);
                    statement.bindNull(49);
                    statement.bindNull(50);
                    statement.bindNull(51);
                    statement.bindNull(52);
                    statement.bindNull(53);
                    statement.bindNull(54);
                    statement.bindNull(55);
                    statement.bindNull(56);
                    statement.bindNull(57);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite delete any row that clashes on a unique or
                // primary key and write this one in its place, so inserting an existing challenge
                // again overwrites it instead of failing. The column order here sets the meaning
                // of each bind position above.
                return "INSERT OR REPLACE INTO `UserChallenge` (`challengeId`,`challengeLineups`,`user_challenge_id`,`joined`,`challenge_score`,`challenge_total_score`,`challenge_xp`,`total_xp`,`trivia_xp`,`challenge_coins`,`rank_coins`,`trivia_score`,`challenge_rank`,`superpower`,`superpowerCoins`,`superpowerXp`,`superpowers`,`attMax`,`defMax`,`description`,`user_challenge_formation_id`,`midMax`,`name`,`type`,`user_id`,`nick`,`email`,`user_xp`,`user_coins`,`user_score`,`user_level_id`,`user_level_name`,`user_level_cat`,`user_networth`,`user_level_dots`,`user_followers`,`user_following`,`follow`,`user_instagram`,`user_twitter`,`user_body_type`,`email_consent`,`user_rank`,`flow_public_address`,`user_verified`,`hexCode`,`status`,`over_eighteen`,`id`,`defaultOutfit`,`url`,`outfit_name`,`items`,`screenshots`,`country_name`,`country_preselected`,`country_codeA3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object insertEntity(final UserChallenge userChallenge,
            final Continuation<? super Unit> $completion) {
        // The true argument marks the block as transactional. Room runs the Callable off the
        // calling thread while the coroutine waits. The returned Object follows the Kotlin suspend
        // convention: either the result or the suspension marker.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The order is begin, mark successful, then end in finally. The insert commits
                // only if setTransactionSuccessful was reached, so an exception from the insert
                // rolls the row back and the transaction is still closed.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUserChallenge.insert(userChallenge);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow getById(final long id) {
        // The query comes from Room's shared pool and is sized for one argument; id is bound at
        // position 1, its only placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserChallenge WHERE user_challenge_id=?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // false means the read is not wrapped in a transaction. The table array names what to
        // watch: each write to UserChallenge, including insertEntity, makes the Flow run
        // ChallengeLoader again and emit a fresh result. The prepared statement is handed to the
        // loader, which runs it on each pass.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"UserChallenge"}, new ChallengeLoader(this, _statement));
    }
    /**
     * Shared converter singleton, kept as a field so ChallengeLoader can obtain it through
     * getListConverter.
     */
    private final ListConverters __listConverter = ListConverters.INSTANCE;

    // Accessors for ChallengeLoader, which runs the query outside this class.
    public static RoomDatabase getDatabase(UserChallengeDaoImpl dao) {
        // Static so the loader can read the private field when it holds only the DAO instance it
        // was built with.
        return dao.__db;
    }

    /**
     * Same pattern as getDatabase, for the converter field.
     */
    public static ListConverters getListConverter(UserChallengeDaoImpl dao) {
        return dao.__listConverter;
    }
}
