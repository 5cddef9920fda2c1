/*
 * Defines a two-table SQLite schema, UserChallenge and User, and gives the rest of the app lazily
 * created DAOs over it through Room. Room calls createOpenHelper once to get a helper whose
 * delegate creates the tables on a fresh file, checks the on-disk schema after any migration, and
 * wires the invalidation tracker on every open. createInvalidationTracker names the same two
 * tables so that writes through either DAO notify observers. clearAllTables, the DAO getters and
 * the migration and converter hooks all work on the database this helper opens, with the DAO
 * instances cached in volatile fields.
 */
package com.rensafen.tfc.data;

import android.content.Context;

import app.challenge.UserChallengeDaoImpl;
import app.challenge.UserChallengeLocalDataSource;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.user.UserDaoImpl;
import app.user.UserLocalDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database with two tables and no foreign keys, indices, views or FTS tables; every
 * schema string here must stay in step with the others, or opening fails validation.
 */
public final class TFCDataBase_Impl extends TFCDataBase {
    /**
     * Cached on first call to getPrimaryDao; volatile so a thread that reads it outside the lock
     * sees a fully built instance.
     */
    private volatile UserChallengeLocalDataSource.UserChallengeDao2 _userChallengeDao;
    /**
     * Same lazy, volatile caching as the field above, filled by getSecondaryDao.
     */
    private volatile UserLocalDataSource.UserDao _userDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Both shadow-table and view maps are empty, so the tracker watches exactly these two
        // table names; a table added to createAllTables must also be listed here or its changes
        // will not reach observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserChallenge", "User");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 93 passed to the delegate is the schema version; changing the schema needs a new
        // version and a matching migration, or Room's fallback, or opening an older file fails.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(93) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase _db) {
                // Holds the user's fields as well as the challenge fields, and every user column
                // here is nullable even where the User table marks it NOT NULL, so a row can exist
                // with no user data; only user_challenge_id is the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserChallenge` (`challengeId` INTEGER NOT NULL, `challengeLineups` TEXT NOT NULL, `user_challenge_id` INTEGER NOT NULL, `joined` TEXT, `challenge_score` REAL NOT NULL, `challenge_total_score` REAL NOT NULL, `challenge_xp` INTEGER NOT NULL, `total_xp` INTEGER NOT NULL, `trivia_xp` INTEGER NOT NULL, `challenge_coins` INTEGER NOT NULL, `rank_coins` INTEGER NOT NULL, `trivia_score` REAL, `challenge_rank` INTEGER, `superpower` INTEGER, `superpowerCoins` INTEGER, `superpowerXp` INTEGER, `superpowers` TEXT NOT NULL, `attMax` INTEGER, `defMax` INTEGER, `description` TEXT, `user_challenge_formation_id` INTEGER, `midMax` INTEGER, `name` TEXT, `type` TEXT, `user_id` INTEGER, `nick` TEXT, `email` TEXT, `user_xp` INTEGER, `user_coins` REAL, `user_score` REAL, `user_level_id` INTEGER, `user_level_name` TEXT, `user_level_cat` TEXT, `user_networth` INTEGER, `user_level_dots` INTEGER, `user_followers` INTEGER, `user_following` INTEGER, `follow` INTEGER, `user_instagram` TEXT, `user_twitter` TEXT, `user_body_type` TEXT, `email_consent` INTEGER, `user_rank` INTEGER, `flow_public_address` TEXT, `user_verified` INTEGER, `hexCode` TEXT, `status` TEXT, `over_eighteen` INTEGER, `id` INTEGER, `defaultOutfit` INTEGER, `url` TEXT, `outfit_name` TEXT, `items` TEXT, `screenshots` TEXT, `country_name` TEXT, `country_preselected` INTEGER, `country_codeA3` TEXT, PRIMARY KEY(`user_challenge_id`))");
                // user_id is the primary key, so a second row with the same user_id conflicts
                // instead of being added.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`user_id` INTEGER NOT NULL, `nick` TEXT, `email` TEXT, `user_xp` INTEGER NOT NULL, `user_coins` REAL NOT NULL, `user_score` REAL NOT NULL, `user_level_id` INTEGER NOT NULL, `user_level_name` TEXT, `user_level_cat` TEXT, `user_networth` INTEGER NOT NULL, `user_level_dots` INTEGER NOT NULL, `user_followers` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `user_instagram` TEXT, `user_twitter` TEXT, `user_body_type` TEXT, `email_consent` INTEGER NOT NULL, `user_rank` INTEGER NOT NULL, `flow_public_address` TEXT, `user_verified` INTEGER NOT NULL, `hexCode` TEXT, `status` TEXT, `over_eighteen` INTEGER, `id` INTEGER, `defaultOutfit` INTEGER, `url` TEXT, `outfit_name` TEXT, `items` TEXT, `screenshots` TEXT, `country_name` TEXT, `country_preselected` INTEGER, `country_codeA3` TEXT, PRIMARY KEY(`user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored in row 42 must equal the first hash passed to
                // RoomOpenHelper below; on later opens Room compares the stored value with that
                // argument to detect a schema change without a version bump.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '213f2223fda6866e738db2ccd34231cc')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two data tables are dropped here; room_master_table is left alone and
                // rewritten by createAllTables when the tables are rebuilt.
                _db.execSQL("DROP TABLE IF EXISTS `UserChallenge`");
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                List<? extends RoomDatabase.Callback> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase has to be assigned before the tracker is initialised, because the
                // tracker sets up its own bookkeeping on this connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // User callbacks run last, after the tracker is ready, so any query they
                        // run is already tracked.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs; with no FTS tables in this
                // schema there are none to drop.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, SQL type, NOT NULL flag, position in the primary key (0
                // = not part of it) and default value; the capacity 57 equals the number of
                // columns put below.
                final HashMap<String, TableInfo.Column> _columnsUserChallenge = new HashMap<String, TableInfo.Column>(57);
                _columnsUserChallenge.put("challengeId", new TableInfo.Column("challengeId", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("challengeLineups", new TableInfo.Column("challengeLineups", "TEXT", true, 0, null, 1));
                // Position 1 marks user_challenge_id as the single primary-key column, matching
                // PRIMARY KEY(`user_challenge_id`) in createAllTables.
                _columnsUserChallenge.put("user_challenge_id", new TableInfo.Column("user_challenge_id", "INTEGER", true, 1, null, 1));
                _columnsUserChallenge.put("joined", new TableInfo.Column("joined", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("challenge_score", new TableInfo.Column("challenge_score", "REAL", true, 0, null, 1));
                _columnsUserChallenge.put("challenge_total_score", new TableInfo.Column("challenge_total_score", "REAL", true, 0, null, 1));
                _columnsUserChallenge.put("challenge_xp", new TableInfo.Column("challenge_xp", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("total_xp", new TableInfo.Column("total_xp", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("trivia_xp", new TableInfo.Column("trivia_xp", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("challenge_coins", new TableInfo.Column("challenge_coins", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("rank_coins", new TableInfo.Column("rank_coins", "INTEGER", true, 0, null, 1));
                _columnsUserChallenge.put("trivia_score", new TableInfo.Column("trivia_score", "REAL", false, 0, null, 1));
                _columnsUserChallenge.put("challenge_rank", new TableInfo.Column("challenge_rank", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("superpower", new TableInfo.Column("superpower", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("superpowerCoins", new TableInfo.Column("superpowerCoins", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("superpowerXp", new TableInfo.Column("superpowerXp", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("superpowers", new TableInfo.Column("superpowers", "TEXT", true, 0, null, 1));
                _columnsUserChallenge.put("attMax", new TableInfo.Column("attMax", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("defMax", new TableInfo.Column("defMax", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_challenge_formation_id", new TableInfo.Column("user_challenge_formation_id", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("midMax", new TableInfo.Column("midMax", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_xp", new TableInfo.Column("user_xp", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_coins", new TableInfo.Column("user_coins", "REAL", false, 0, null, 1));
                _columnsUserChallenge.put("user_score", new TableInfo.Column("user_score", "REAL", false, 0, null, 1));
                _columnsUserChallenge.put("user_level_id", new TableInfo.Column("user_level_id", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_level_name", new TableInfo.Column("user_level_name", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_level_cat", new TableInfo.Column("user_level_cat", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_networth", new TableInfo.Column("user_networth", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_level_dots", new TableInfo.Column("user_level_dots", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_followers", new TableInfo.Column("user_followers", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_following", new TableInfo.Column("user_following", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("follow", new TableInfo.Column("follow", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_instagram", new TableInfo.Column("user_instagram", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_twitter", new TableInfo.Column("user_twitter", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_body_type", new TableInfo.Column("user_body_type", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("email_consent", new TableInfo.Column("email_consent", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("user_rank", new TableInfo.Column("user_rank", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("flow_public_address", new TableInfo.Column("flow_public_address", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("user_verified", new TableInfo.Column("user_verified", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("hexCode", new TableInfo.Column("hexCode", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("over_eighteen", new TableInfo.Column("over_eighteen", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("defaultOutfit", new TableInfo.Column("defaultOutfit", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("outfit_name", new TableInfo.Column("outfit_name", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("screenshots", new TableInfo.Column("screenshots", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, 1));
                _columnsUserChallenge.put("country_preselected", new TableInfo.Column("country_preselected", "INTEGER", false, 0, null, 1));
                _columnsUserChallenge.put("country_codeA3", new TableInfo.Column("country_codeA3", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUserChallenge = new HashSet(0);
                final HashSet _indicesUserChallenge = new HashSet(0);
                final TableInfo _infoUserChallenge = new TableInfo("UserChallenge", _columnsUserChallenge, _foreignKeysUserChallenge, _indicesUserChallenge);
                final TableInfo _existingUserChallenge = TableInfo.read(_db, "UserChallenge");
                // Any difference fails the check; for example, if a migration left joined as TEXT
                // NOT NULL, the NOT NULL flag differs from the false expected at the joined entry
                // and the open is rejected with both layouts shown in the message.
                if (!_infoUserChallenge.equals(_existingUserChallenge)) {
                    return new RoomOpenHelper.ValidationResult(false, "UserChallenge(com.rensafen.tfc.data.model.userchallenge.UserChallenge).\n"
                            + " Expected:\n" + _infoUserChallenge + "\n"
                            + " Found:\n" + _existingUserChallenge);
                }
                // Thirty-three columns; unlike UserChallenge, the counters, flags and level id are
                // NOT NULL here, so the two expected maps differ on purpose and must be edited
                // separately.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(33);
                // user_id is primary-key position 1, as in the CREATE statement for User.
                _columnsUser.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("nick", new TableInfo.Column("nick", "TEXT", false, 0, null, 1));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_xp", new TableInfo.Column("user_xp", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_coins", new TableInfo.Column("user_coins", "REAL", true, 0, null, 1));
                _columnsUser.put("user_score", new TableInfo.Column("user_score", "REAL", true, 0, null, 1));
                _columnsUser.put("user_level_id", new TableInfo.Column("user_level_id", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_level_name", new TableInfo.Column("user_level_name", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_level_cat", new TableInfo.Column("user_level_cat", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_networth", new TableInfo.Column("user_networth", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_level_dots", new TableInfo.Column("user_level_dots", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_followers", new TableInfo.Column("user_followers", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_following", new TableInfo.Column("user_following", "INTEGER", true, 0, null, 1));
                _columnsUser.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_instagram", new TableInfo.Column("user_instagram", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_twitter", new TableInfo.Column("user_twitter", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_body_type", new TableInfo.Column("user_body_type", "TEXT", false, 0, null, 1));
                _columnsUser.put("email_consent", new TableInfo.Column("email_consent", "INTEGER", true, 0, null, 1));
                _columnsUser.put("user_rank", new TableInfo.Column("user_rank", "INTEGER", true, 0, null, 1));
                _columnsUser.put("flow_public_address", new TableInfo.Column("flow_public_address", "TEXT", false, 0, null, 1));
                _columnsUser.put("user_verified", new TableInfo.Column("user_verified", "INTEGER", true, 0, null, 1));
                _columnsUser.put("hexCode", new TableInfo.Column("hexCode", "TEXT", false, 0, null, 1));
                _columnsUser.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                _columnsUser.put("over_eighteen", new TableInfo.Column("over_eighteen", "INTEGER", false, 0, null, 1));
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
                _columnsUser.put("defaultOutfit", new TableInfo.Column("defaultOutfit", "INTEGER", false, 0, null, 1));
                _columnsUser.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsUser.put("outfit_name", new TableInfo.Column("outfit_name", "TEXT", false, 0, null, 1));
                _columnsUser.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, 1));
                _columnsUser.put("screenshots", new TableInfo.Column("screenshots", "TEXT", false, 0, null, 1));
                _columnsUser.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, 1));
                _columnsUser.put("country_preselected", new TableInfo.Column("country_preselected", "INTEGER", false, 0, null, 1));
                _columnsUser.put("country_codeA3", new TableInfo.Column("country_codeA3", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                // Checked only after UserChallenge passed, so a mismatch in both tables reports
                // UserChallenge first.
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.rensafen.tfc.data.model.user.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Reached only when both tables match their expected layouts exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // No work after migration; FTS triggers dropped in onPreMigrate would be recreated
            // here, and none exist.
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "213f2223fda6866e738db2ccd34231cc", "de53bbcf361af9b88f9ae06897e092b9");
        // config.name may be null; SupportSQLiteOpenHelper treats a null name as an in-memory
        // database, so nothing is written to disk in that case.
        final Context _context = config.context;
        final String _name = config.name;
        // Checked before building the configuration, because the helper needs a context to find
        // the database file.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags leave the no-backup directory and data-loss-on-recovery options off,
        // so the file uses the default database directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory from the configuration decides the concrete helper; the database is not
        // opened here, only when a readable or writable database is first requested.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // RoomDatabase declares this abstract; it empties both tables in one transaction.
    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all; with no foreign keys between the tables,
            // their order does not matter.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `UserChallenge`");
            _db.execSQL("DELETE FROM `User`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws, so the transaction is always closed and rolls back
            // unless setTransactionSuccessful was reached.
            super.endTransaction();
            // A full WAL checkpoint moves the committed deletes into the main file before VACUUM
            // rebuilds it; the returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction; if the caller had an outer transaction
            // open, endTransaction above does not finish it, inTransaction stays true, and the
            // file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared, so any version change depends on migrations
        // supplied when the database is built.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns a new empty set on each call, since no automatic migration needs a spec.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning neither DAO requires a type converter, so Room
        // has none to check for when building the database.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserChallengeLocalDataSource.UserChallengeDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserLocalDataSource.UserDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final UserChallengeLocalDataSource.UserChallengeDao2 getPrimaryDao() {
        // Fast path without locking once the DAO exists; the volatile read makes this
        // double-checked locking hold.
        if (_userChallengeDao != null) {
            return _userChallengeDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and acquiring the lock; without it two instances could
                // be made.
                if(_userChallengeDao == null) {
                    _userChallengeDao = new UserChallengeDaoImpl(this);
                }
                return _userChallengeDao;
            }
        }
    }

    @Override
    public final UserLocalDataSource.UserDao getSecondaryDao() {
        // Same double-checked pattern as getPrimaryDao, locking on this database object, so both
        // getters share one monitor.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    // Created at most once per database instance, passing this so the DAO runs its
                    // queries through this database's helper and tracker.
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
