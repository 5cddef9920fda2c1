package com.rensafen.tfc.data;

import android.content.Context;

import app.challenge.UserChallengeDaoImpl;
import app.challenge.UserChallengeLocalDataSource;
import app.handlers.f0_2;
import app.handlers.g0_2;
import app.handlers.n_2;
import app.handlers.t_2;
import h4.c_2;
import h4.d_2;
import app.user.UserDaoImpl;
import app.user.UserLocalDataSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TFCDataBase_Impl extends TFCDataBase {
    /**
     * Both fields are set once, lazily, under the lock on this object, and read without locking
     * afterwards. That is why they are volatile.
     */
    private volatile UserChallengeLocalDataSource.UserChallengeDao2 _userChallengeDao;
    private volatile UserLocalDataSource.UserDao _userDao;

    @Override
    public final t_2 e() {
        // Both maps are empty, so no table is treated as a shadow table or a view. The two table
        // names listed are the only ones this database reports.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new t_2(this, _shadowTablesMap, _viewTables, "UserChallenge", "User");
    }

    @Override
    public final k4.b_2 f(n_2 config) {
        // The number 93 is handed to the callback's base class together with the two hash strings
        // below. Changing the schema without changing these values leaves the stored hash and the
        // expected one out of step.
        final g0_2 _openCallback = new g0_2(config, new g0_2.a_2(93) {
            @Override
            public final void a(l4.a_2 _db) {
                // UserChallenge repeats every User column, but only `user_challenge_id` is its
                // key. The copied user columns are all nullable here, while several are NOT NULL
                // in User, so a challenge row may carry no user data.
                _db.w("CREATE TABLE IF NOT EXISTS `UserChallenge` (`challengeId` INTEGER NOT NULL, `challengeLineups` TEXT NOT NULL, `user_challenge_id` INTEGER NOT NULL, `joined` TEXT, `challenge_score` REAL NOT NULL, `challenge_total_score` REAL NOT NULL, `challenge_xp` INTEGER NOT NULL, `total_xp` INTEGER NOT NULL, `trivia_xp` INTEGER NOT NULL, `challenge_coins` INTEGER NOT NULL, `rank_coins` INTEGER NOT NULL, `trivia_score` REAL, `challenge_rank` INTEGER, `superpower` INTEGER, `superpowerCoins` INTEGER, `superpowerXp` INTEGER, `superpowers` TEXT NOT NULL, `attMax` INTEGER, `defMax` INTEGER, `description` TEXT, `user_challenge_formation_id` INTEGER, `midMax` INTEGER, `name` TEXT, `type` TEXT, `user_id` INTEGER, `nick` TEXT, `email` TEXT, `user_xp` INTEGER, `user_coins` REAL, `user_score` REAL, `user_level_id` INTEGER, `user_level_name` TEXT, `user_level_cat` TEXT, `user_networth` INTEGER, `user_level_dots` INTEGER, `user_followers` INTEGER, `user_following` INTEGER, `follow` INTEGER, `user_instagram` TEXT, `user_twitter` TEXT, `user_body_type` TEXT, `email_consent` INTEGER, `user_rank` INTEGER, `flow_public_address` TEXT, `user_verified` INTEGER, `hexCode` TEXT, `status` TEXT, `over_eighteen` INTEGER, `id` INTEGER, `defaultOutfit` INTEGER, `url` TEXT, `outfit_name` TEXT, `items` TEXT, `screenshots` TEXT, `country_name` TEXT, `country_preselected` INTEGER, `country_codeA3` TEXT, PRIMARY KEY(`user_challenge_id`))");
                _db.w("CREATE TABLE IF NOT EXISTS `User` (`user_id` INTEGER NOT NULL, `nick` TEXT, `email` TEXT, `user_xp` INTEGER NOT NULL, `user_coins` REAL NOT NULL, `user_score` REAL NOT NULL, `user_level_id` INTEGER NOT NULL, `user_level_name` TEXT, `user_level_cat` TEXT, `user_networth` INTEGER NOT NULL, `user_level_dots` INTEGER NOT NULL, `user_followers` INTEGER NOT NULL, `user_following` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `user_instagram` TEXT, `user_twitter` TEXT, `user_body_type` TEXT, `email_consent` INTEGER NOT NULL, `user_rank` INTEGER NOT NULL, `flow_public_address` TEXT, `user_verified` INTEGER NOT NULL, `hexCode` TEXT, `status` TEXT, `over_eighteen` INTEGER, `id` INTEGER, `defaultOutfit` INTEGER, `url` TEXT, `outfit_name` TEXT, `items` TEXT, `screenshots` TEXT, `country_name` TEXT, `country_preselected` INTEGER, `country_codeA3` TEXT, PRIMARY KEY(`user_id`))");
                _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This row stores the same hash string that is passed as the first trailing
                // argument to the open callback below. The two literals must stay identical, or
                // every open will see a stored value that differs from the expected one.
                _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '213f2223fda6866e738db2ccd34231cc')");
            }

            @Override
            public final void b(l4.a_2 _db) {
                // Both tables are dropped with IF EXISTS, so this step also works when only one of
                // them, or neither, is present.
                _db.w("DROP TABLE IF EXISTS `UserChallenge`");
                _db.w("DROP TABLE IF EXISTS `User`");
                List<f0_2.b_2> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each registered callback is only touched here and not invoked with the
                        // database. A null callback list skips the loop entirely.
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                List<f0_2.b_2> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // As in `b`, callbacks are touched but nothing is passed to them. A null
                        // list is skipped.
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(l4.a_2 _db) {
                // The database reference is stored before `t` runs and before the callbacks fire,
                // so anything they trigger already sees the open database.
                mDatabase = _db;
                t(_db);
                List<f0_2.b_2> _cb = mCallbacks;
                if (_cb != null) {
                    int _size = _cb.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Callbacks run in list order, and each receives the same database. The
                        // size is read once, so entries appended during the loop are not visited.
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void f(l4.a_2 _db) {
                c_2.a(_db);
            }

            @Override
            public final g0_2.b_2 g(l4.a_2 _db) {
                // The capacity of 57 equals the number of columns listed for UserChallenge. Adding
                // a column means adding it both here and in the CREATE statement, with matching
                // type and NOT NULL flag.
                final HashMap<String, d_2.a_2> _columnsUserChallenge = new HashMap<String, d_2.a_2>(57);
                _columnsUserChallenge.put("challengeId", new d_2.a_2(0, 1, "challengeId", "INTEGER", null, true));
                _columnsUserChallenge.put("challengeLineups", new d_2.a_2(0, 1, "challengeLineups", "TEXT", null, true));
                // The first argument is the column's position within the primary key, and 1 marks
                // the single key column. Every other column uses 0. This must agree with PRIMARY
                // KEY(`user_challenge_id`) in the CREATE statement, or the check below fails
                // against a freshly created table.
                _columnsUserChallenge.put("user_challenge_id", new d_2.a_2(1, 1, "user_challenge_id", "INTEGER", null, true));
                _columnsUserChallenge.put("joined", new d_2.a_2(0, 1, "joined", "TEXT", null, false));
                _columnsUserChallenge.put("challenge_score", new d_2.a_2(0, 1, "challenge_score", "REAL", null, true));
                _columnsUserChallenge.put("challenge_total_score", new d_2.a_2(0, 1, "challenge_total_score", "REAL", null, true));
                _columnsUserChallenge.put("challenge_xp", new d_2.a_2(0, 1, "challenge_xp", "INTEGER", null, true));
                _columnsUserChallenge.put("total_xp", new d_2.a_2(0, 1, "total_xp", "INTEGER", null, true));
                _columnsUserChallenge.put("trivia_xp", new d_2.a_2(0, 1, "trivia_xp", "INTEGER", null, true));
                _columnsUserChallenge.put("challenge_coins", new d_2.a_2(0, 1, "challenge_coins", "INTEGER", null, true));
                _columnsUserChallenge.put("rank_coins", new d_2.a_2(0, 1, "rank_coins", "INTEGER", null, true));
                _columnsUserChallenge.put("trivia_score", new d_2.a_2(0, 1, "trivia_score", "REAL", null, false));
                _columnsUserChallenge.put("challenge_rank", new d_2.a_2(0, 1, "challenge_rank", "INTEGER", null, false));
                _columnsUserChallenge.put("superpower", new d_2.a_2(0, 1, "superpower", "INTEGER", null, false));
                _columnsUserChallenge.put("superpowerCoins", new d_2.a_2(0, 1, "superpowerCoins", "INTEGER", null, false));
                _columnsUserChallenge.put("superpowerXp", new d_2.a_2(0, 1, "superpowerXp", "INTEGER", null, false));
                _columnsUserChallenge.put("superpowers", new d_2.a_2(0, 1, "superpowers", "TEXT", null, true));
                _columnsUserChallenge.put("attMax", new d_2.a_2(0, 1, "attMax", "INTEGER", null, false));
                _columnsUserChallenge.put("defMax", new d_2.a_2(0, 1, "defMax", "INTEGER", null, false));
                _columnsUserChallenge.put("description", new d_2.a_2(0, 1, "description", "TEXT", null, false));
                _columnsUserChallenge.put("user_challenge_formation_id", new d_2.a_2(0, 1, "user_challenge_formation_id", "INTEGER", null, false));
                _columnsUserChallenge.put("midMax", new d_2.a_2(0, 1, "midMax", "INTEGER", null, false));
                _columnsUserChallenge.put("name", new d_2.a_2(0, 1, "name", "TEXT", null, false));
                _columnsUserChallenge.put("type", new d_2.a_2(0, 1, "type", "TEXT", null, false));
                _columnsUserChallenge.put("user_id", new d_2.a_2(0, 1, "user_id", "INTEGER", null, false));
                _columnsUserChallenge.put("nick", new d_2.a_2(0, 1, "nick", "TEXT", null, false));
                _columnsUserChallenge.put("email", new d_2.a_2(0, 1, "email", "TEXT", null, false));
                _columnsUserChallenge.put("user_xp", new d_2.a_2(0, 1, "user_xp", "INTEGER", null, false));
                _columnsUserChallenge.put("user_coins", new d_2.a_2(0, 1, "user_coins", "REAL", null, false));
                _columnsUserChallenge.put("user_score", new d_2.a_2(0, 1, "user_score", "REAL", null, false));
                _columnsUserChallenge.put("user_level_id", new d_2.a_2(0, 1, "user_level_id", "INTEGER", null, false));
                _columnsUserChallenge.put("user_level_name", new d_2.a_2(0, 1, "user_level_name", "TEXT", null, false));
                _columnsUserChallenge.put("user_level_cat", new d_2.a_2(0, 1, "user_level_cat", "TEXT", null, false));
                _columnsUserChallenge.put("user_networth", new d_2.a_2(0, 1, "user_networth", "INTEGER", null, false));
                _columnsUserChallenge.put("user_level_dots", new d_2.a_2(0, 1, "user_level_dots", "INTEGER", null, false));
                _columnsUserChallenge.put("user_followers", new d_2.a_2(0, 1, "user_followers", "INTEGER", null, false));
                _columnsUserChallenge.put("user_following", new d_2.a_2(0, 1, "user_following", "INTEGER", null, false));
                _columnsUserChallenge.put("follow", new d_2.a_2(0, 1, "follow", "INTEGER", null, false));
                _columnsUserChallenge.put("user_instagram", new d_2.a_2(0, 1, "user_instagram", "TEXT", null, false));
                _columnsUserChallenge.put("user_twitter", new d_2.a_2(0, 1, "user_twitter", "TEXT", null, false));
                _columnsUserChallenge.put("user_body_type", new d_2.a_2(0, 1, "user_body_type", "TEXT", null, false));
                _columnsUserChallenge.put("email_consent", new d_2.a_2(0, 1, "email_consent", "INTEGER", null, false));
                _columnsUserChallenge.put("user_rank", new d_2.a_2(0, 1, "user_rank", "INTEGER", null, false));
                _columnsUserChallenge.put("flow_public_address", new d_2.a_2(0, 1, "flow_public_address", "TEXT", null, false));
                _columnsUserChallenge.put("user_verified", new d_2.a_2(0, 1, "user_verified", "INTEGER", null, false));
                _columnsUserChallenge.put("hexCode", new d_2.a_2(0, 1, "hexCode", "TEXT", null, false));
                _columnsUserChallenge.put("status", new d_2.a_2(0, 1, "status", "TEXT", null, false));
                _columnsUserChallenge.put("over_eighteen", new d_2.a_2(0, 1, "over_eighteen", "INTEGER", null, false));
                _columnsUserChallenge.put("id", new d_2.a_2(0, 1, "id", "INTEGER", null, false));
                _columnsUserChallenge.put("defaultOutfit", new d_2.a_2(0, 1, "defaultOutfit", "INTEGER", null, false));
                _columnsUserChallenge.put("url", new d_2.a_2(0, 1, "url", "TEXT", null, false));
                _columnsUserChallenge.put("outfit_name", new d_2.a_2(0, 1, "outfit_name", "TEXT", null, false));
                _columnsUserChallenge.put("items", new d_2.a_2(0, 1, "items", "TEXT", null, false));
                _columnsUserChallenge.put("screenshots", new d_2.a_2(0, 1, "screenshots", "TEXT", null, false));
                _columnsUserChallenge.put("country_name", new d_2.a_2(0, 1, "country_name", "TEXT", null, false));
                _columnsUserChallenge.put("country_preselected", new d_2.a_2(0, 1, "country_preselected", "INTEGER", null, false));
                _columnsUserChallenge.put("country_codeA3", new d_2.a_2(0, 1, "country_codeA3", "TEXT", null, false));
                final HashSet _foreignKeysUserChallenge = new HashSet(0);
                final HashSet _indicesUserChallenge = new HashSet(0);
                final d_2 _infoUserChallenge = new d_2("UserChallenge", _columnsUserChallenge, _foreignKeysUserChallenge, _indicesUserChallenge);
                final d_2 _existingUserChallenge = d_2.a(_db, "UserChallenge");
                // A table whose columns, types, nullability, key positions, foreign keys or
                // indices differ from this description makes the check fail. The returned result
                // carries both descriptions so the mismatch can be read from the message. The User
                // table is not checked once this returns.
                if (!_infoUserChallenge.equals(_existingUserChallenge)) {
                    // The message names the table and the model class it backs, followed by the
                    // expected and found descriptions.
                    return new g0_2.b_2("UserChallenge(com.rensafen.tfc.data.model.userchallenge.UserChallenge).\n"
                            + " Expected:\n" + _infoUserChallenge + "\n"
                            + " Found:\n" + _existingUserChallenge, false);
                }
                // The capacity of 33 equals the number of User columns. As with UserChallenge,
                // this list must match the CREATE statement exactly.
                final HashMap<String, d_2.a_2> _columnsUser = new HashMap<String, d_2.a_2>(33);
                // `user_id` is the key here, whereas in UserChallenge the same column is an
                // ordinary nullable column. The two maps describe different constraints and must
                // not be copied wholesale from one to the other.
                _columnsUser.put("user_id", new d_2.a_2(1, 1, "user_id", "INTEGER", null, true));
                _columnsUser.put("nick", new d_2.a_2(0, 1, "nick", "TEXT", null, false));
                _columnsUser.put("email", new d_2.a_2(0, 1, "email", "TEXT", null, false));
                _columnsUser.put("user_xp", new d_2.a_2(0, 1, "user_xp", "INTEGER", null, true));
                _columnsUser.put("user_coins", new d_2.a_2(0, 1, "user_coins", "REAL", null, true));
                _columnsUser.put("user_score", new d_2.a_2(0, 1, "user_score", "REAL", null, true));
                _columnsUser.put("user_level_id", new d_2.a_2(0, 1, "user_level_id", "INTEGER", null, true));
                _columnsUser.put("user_level_name", new d_2.a_2(0, 1, "user_level_name", "TEXT", null, false));
                _columnsUser.put("user_level_cat", new d_2.a_2(0, 1, "user_level_cat", "TEXT", null, false));
                _columnsUser.put("user_networth", new d_2.a_2(0, 1, "user_networth", "INTEGER", null, true));
                _columnsUser.put("user_level_dots", new d_2.a_2(0, 1, "user_level_dots", "INTEGER", null, true));
                _columnsUser.put("user_followers", new d_2.a_2(0, 1, "user_followers", "INTEGER", null, true));
                _columnsUser.put("user_following", new d_2.a_2(0, 1, "user_following", "INTEGER", null, true));
                _columnsUser.put("follow", new d_2.a_2(0, 1, "follow", "INTEGER", null, true));
                _columnsUser.put("user_instagram", new d_2.a_2(0, 1, "user_instagram", "TEXT", null, false));
                _columnsUser.put("user_twitter", new d_2.a_2(0, 1, "user_twitter", "TEXT", null, false));
                _columnsUser.put("user_body_type", new d_2.a_2(0, 1, "user_body_type", "TEXT", null, false));
                _columnsUser.put("email_consent", new d_2.a_2(0, 1, "email_consent", "INTEGER", null, true));
                _columnsUser.put("user_rank", new d_2.a_2(0, 1, "user_rank", "INTEGER", null, true));
                _columnsUser.put("flow_public_address", new d_2.a_2(0, 1, "flow_public_address", "TEXT", null, false));
                _columnsUser.put("user_verified", new d_2.a_2(0, 1, "user_verified", "INTEGER", null, true));
                _columnsUser.put("hexCode", new d_2.a_2(0, 1, "hexCode", "TEXT", null, false));
                _columnsUser.put("status", new d_2.a_2(0, 1, "status", "TEXT", null, false));
                _columnsUser.put("over_eighteen", new d_2.a_2(0, 1, "over_eighteen", "INTEGER", null, false));
                _columnsUser.put("id", new d_2.a_2(0, 1, "id", "INTEGER", null, false));
                _columnsUser.put("defaultOutfit", new d_2.a_2(0, 1, "defaultOutfit", "INTEGER", null, false));
                _columnsUser.put("url", new d_2.a_2(0, 1, "url", "TEXT", null, false));
                _columnsUser.put("outfit_name", new d_2.a_2(0, 1, "outfit_name", "TEXT", null, false));
                _columnsUser.put("items", new d_2.a_2(0, 1, "items", "TEXT", null, false));
                _columnsUser.put("screenshots", new d_2.a_2(0, 1, "screenshots", "TEXT", null, false));
                _columnsUser.put("country_name", new d_2.a_2(0, 1, "country_name", "TEXT", null, false));
                _columnsUser.put("country_preselected", new d_2.a_2(0, 1, "country_preselected", "INTEGER", null, false));
                _columnsUser.put("country_codeA3", new d_2.a_2(0, 1, "country_codeA3", "TEXT", null, false));
                final HashSet _foreignKeysUser = new HashSet(0);
                final HashSet _indicesUser = new HashSet(0);
                final d_2 _infoUser = new d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final d_2 _existingUser = d_2.a(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new g0_2.b_2("User(com.rensafen.tfc.data.model.user.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser, false);
                }
                // Both tables matched their expected descriptions, so the result carries no
                // message and a true flag.
                return new g0_2.b_2(null, true);
            }

            @Override
            public final void e() {
            }
        }, "213f2223fda6866e738db2ccd34231cc", "de53bbcf361af9b88f9ae06897e092b9");
        final Context _context = config.b;
        final String _name = config.c;
        // The context is checked only after the callback has been built. A null context therefore
        // fails here, before any database helper is created. A null name is passed on unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The trailing `false` is passed through as is to the helper configuration.
        final k4.b_2.b_3 _sqliteConfig = new k4.b_2.b_3(_context, _name, _openCallback, false);
        // The actual helper comes from the factory held in the config, so this class decides only
        // the callback, context and name.
        return config.a.a(_sqliteConfig);
    }

    @Override
    public final List g() {
        // Returns an empty list, since no entries of this type are supplied.
        return Arrays.asList(new g4.b_2[0]);
    }

    @Override
    public final Set<Class<? extends g4.a_2>> m() {
        // Returns a fresh empty set on each call, so callers may modify it without affecting later
        // calls.
        return new HashSet<Class<? extends g4.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> n() {
        // Both DAO interfaces are registered with an empty list, meaning neither needs any type
        // converter. A new DAO should be added here in the same way.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserChallengeLocalDataSource.UserChallengeDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(UserLocalDataSource.UserDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final UserChallengeLocalDataSource.UserChallengeDao2 getPrimaryDao() {
        // This is double-checked lazy creation. The volatile field makes a DAO built under the
        // lock visible to threads that take the fast path, so at most one instance is created per
        // database.
        if (_userChallengeDao != null) {
            return _userChallengeDao;
        } else {
            synchronized(this) {
                // The field is re-read inside the lock because another thread may have created the
                // DAO between the first check and taking the lock.
                if(_userChallengeDao == null) {
                    _userChallengeDao = new UserChallengeDaoImpl(this);
                }
                return _userChallengeDao;
            }
        }
    }

    @Override
    public final UserLocalDataSource.UserDao getSecondaryDao() {
        // The same double-checked pattern as getPrimaryDao. Both methods lock on `this`, so
        // creating one DAO briefly blocks creation of the other.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
