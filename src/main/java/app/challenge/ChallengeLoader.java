/*
 * Runs a Room query against the database of the given UserChallengeDaoImpl and maps the first
 * result row, if there is one, into a single UserChallenge. It fills nested
 * UserChallengeFormation, User, Outfit and Country objects from the same row. Nullable columns
 * become null fields, and the JSON text columns for lineups and superpowers are parsed with Gson
 * into lists. Each nested object is created only when at least one of its columns is non-null, so
 * a group of all-NULL columns gives a null reference instead of an object full of defaults. The
 * cursor is closed before call returns, and the statement is released only when the object is
 * finalized.
 */
package app.challenge;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import kotlin.collections.EmptyList;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import app.challenge2.LineupListToken;
import app.challenge2.ItemListToken;
import app.challenge2.ListConverters;
import app.challenge2.UserChallenge;
import app.challenge2.UserChallengeFormation;
import app.model.item.Outfit;
import app.user3.Country;
import app.user3.User;

import androidx.room.util.CursorUtil;

/**
 * A raw Callable, so call returns Object: either a UserChallenge or null. Each instance holds one
 * DAO and one prepared query.
 */
public final class ChallengeLoader implements Callable {
    /**
     * Supplies the database that runs the query and the list converter that call touches before
     * each JSON or list column is parsed.
     */
    public final UserChallengeDaoImpl this$0;
    /**
     * The prepared query that each call runs. The finalize method at the end of the class releases
     * it.
     */
    public final RoomSQLiteQuery val$_statement;

    /**
     * Only stores its arguments. No query runs until call.
     */
    public ChallengeLoader(UserChallengeDaoImpl userChallengeDaoImpl, RoomSQLiteQuery roomStatement) {
        this.this$0 = userChallengeDaoImpl;
        this.val$_statement = roomStatement;
    }

    @Override
    public final Object call() {
        // The query runs at once and returns a cursor positioned before the first row. The finally
        // block below closes it on every path.
        Cursor cursor = UserChallengeDaoImpl.getDatabase(this.this$0).query(this.val$_statement);
        // Stays null unless a row exists, which is how an empty result reaches the caller.
        Object obj = null;
        try {
            // These locals are declared ahead so both branches of each null check can assign them.
            // z is used twice: first as the formation-present flag, then as the follow flag.
            boolean z;
            Integer num;
            Double d;
            Integer num2;
            String string;
            Boolean bool;
            Integer num3;
            String string2;
            List list2;
            // CursorUtil.getColumnIndex looks each column up by name and returns -1 instead of
            // throwing when the column is absent. All 57 indices are resolved before the row is
            // read.
            int columnIndex = CursorUtil.getColumnIndex(cursor, "challengeId");
            int columnIndex2 = CursorUtil.getColumnIndex(cursor, "challengeLineups");
            int columnIndex3 = CursorUtil.getColumnIndex(cursor, "user_challenge_id");
            int columnIndex4 = CursorUtil.getColumnIndex(cursor, "joined");
            int columnIndex5 = CursorUtil.getColumnIndex(cursor, "challenge_score");
            int columnIndex6 = CursorUtil.getColumnIndex(cursor, "challenge_total_score");
            int columnIndex7 = CursorUtil.getColumnIndex(cursor, "challenge_xp");
            int columnIndex8 = CursorUtil.getColumnIndex(cursor, "total_xp");
            int columnIndex9 = CursorUtil.getColumnIndex(cursor, "trivia_xp");
            int columnIndex10 = CursorUtil.getColumnIndex(cursor, "challenge_coins");
            int columnIndex11 = CursorUtil.getColumnIndex(cursor, "rank_coins");
            int columnIndex12 = CursorUtil.getColumnIndex(cursor, "trivia_score");
            int columnIndex13 = CursorUtil.getColumnIndex(cursor, "challenge_rank");
            int columnIndex14 = CursorUtil.getColumnIndex(cursor, "superpower");
            int columnIndex15 = CursorUtil.getColumnIndex(cursor, "superpowerCoins");
            int columnIndex16 = CursorUtil.getColumnIndex(cursor, "superpowerXp");
            int columnIndex17 = CursorUtil.getColumnIndex(cursor, "superpowers");
            int columnIndex18 = CursorUtil.getColumnIndex(cursor, "attMax");
            int columnIndex19 = CursorUtil.getColumnIndex(cursor, "defMax");
            int columnIndex20 = CursorUtil.getColumnIndex(cursor, "description");
            int columnIndex21 = CursorUtil.getColumnIndex(cursor, "user_challenge_formation_id");
            int columnIndex22 = CursorUtil.getColumnIndex(cursor, "midMax");
            int columnIndex23 = CursorUtil.getColumnIndex(cursor, "name");
            int columnIndex24 = CursorUtil.getColumnIndex(cursor, "type");
            int columnIndex25 = CursorUtil.getColumnIndex(cursor, "user_id");
            int columnIndex26 = CursorUtil.getColumnIndex(cursor, "nick");
            int columnIndex27 = CursorUtil.getColumnIndex(cursor, "email");
            int columnIndex28 = CursorUtil.getColumnIndex(cursor, "user_xp");
            int columnIndex29 = CursorUtil.getColumnIndex(cursor, "user_coins");
            int columnIndex30 = CursorUtil.getColumnIndex(cursor, "user_score");
            int columnIndex31 = CursorUtil.getColumnIndex(cursor, "user_level_id");
            int columnIndex32 = CursorUtil.getColumnIndex(cursor, "user_level_name");
            int columnIndex33 = CursorUtil.getColumnIndex(cursor, "user_level_cat");
            int columnIndex34 = CursorUtil.getColumnIndex(cursor, "user_networth");
            int columnIndex35 = CursorUtil.getColumnIndex(cursor, "user_level_dots");
            int columnIndex36 = CursorUtil.getColumnIndex(cursor, "user_followers");
            int columnIndex37 = CursorUtil.getColumnIndex(cursor, "user_following");
            int columnIndex38 = CursorUtil.getColumnIndex(cursor, "follow");
            int columnIndex39 = CursorUtil.getColumnIndex(cursor, "user_instagram");
            int columnIndex40 = CursorUtil.getColumnIndex(cursor, "user_twitter");
            int columnIndex41 = CursorUtil.getColumnIndex(cursor, "user_body_type");
            int columnIndex42 = CursorUtil.getColumnIndex(cursor, "email_consent");
            int columnIndex43 = CursorUtil.getColumnIndex(cursor, "user_rank");
            int columnIndex44 = CursorUtil.getColumnIndex(cursor, "flow_public_address");
            int columnIndex45 = CursorUtil.getColumnIndex(cursor, "user_verified");
            int columnIndex46 = CursorUtil.getColumnIndex(cursor, "hexCode");
            int columnIndex47 = CursorUtil.getColumnIndex(cursor, "status");
            int columnIndex48 = CursorUtil.getColumnIndex(cursor, "over_eighteen");
            int columnIndex49 = CursorUtil.getColumnIndex(cursor, "id");
            int columnIndex50 = CursorUtil.getColumnIndex(cursor, "defaultOutfit");
            int columnIndex51 = CursorUtil.getColumnIndex(cursor, "url");
            int columnIndex52 = CursorUtil.getColumnIndex(cursor, "outfit_name");
            int columnIndex53 = CursorUtil.getColumnIndex(cursor, "items");
            int columnIndex54 = CursorUtil.getColumnIndex(cursor, "screenshots");
            int columnIndex55 = CursorUtil.getColumnIndex(cursor, "country_name");
            int columnIndex56 = CursorUtil.getColumnIndex(cursor, "country_preselected");
            int columnIndex57 = CursorUtil.getColumnIndex(cursor, "country_codeA3");
            // Only the first row is mapped. Any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                List list;
                // challengeId and user_challenge_id are read with no null check, unlike the
                // nullable columns below.
                long j = cursor.getLong(columnIndex);
                String string3 = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                // The result of getClass is unused. The call fails with NullPointerException if
                // the DAO has no list converter, so that failure happens before parsing.
                UserChallengeDaoImpl.getListConverter(this.this$0).getClass();
                // A NULL lineup column becomes Kotlin's shared empty list, so the list handed to
                // UserChallenge is never null.
                if (string3 == null) {
                    list = EmptyList.INSTANCE;
                } else {
                    // The token subclass carries the full generic list type. This lets Gson build
                    // typed elements rather than generic maps.
                    Type type = new LineupListToken().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<\u2026allengeLineup>>() {}.type");
                    Object fromJson = new Gson().fromJson(string3, type);
                    // If Gson returns null, for example for the JSON text null, this check throws
                    // instead of passing a null list on.
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, type)");
                    list = (List) fromJson;
                }
                long j2 = cursor.getLong(columnIndex3);
                // The joined column is kept as a nullable string, not converted to a boolean.
                if (cursor.isNull(columnIndex4)) {
                    string = null;
                } else {
                    string = cursor.getString(columnIndex4);
                }
                // The two scores and the five xp and coin counts are primitives read with no null
                // check.
                double d2 = cursor.getDouble(columnIndex5);
                double d3 = cursor.getDouble(columnIndex6);
                int i = cursor.getInt(columnIndex7);
                int i2 = cursor.getInt(columnIndex8);
                int i3 = cursor.getInt(columnIndex9);
                int i4 = cursor.getInt(columnIndex10);
                int i5 = cursor.getInt(columnIndex11);
                // trivia_score and challenge_rank stay boxed, so NULL stays null rather than
                // becoming zero.
                if (cursor.isNull(columnIndex12)) {
                    d = null;
                } else {
                    d = Double.valueOf(cursor.getDouble(columnIndex12));
                }
                if (cursor.isNull(columnIndex13)) {
                    num = null;
                } else {
                    num = Integer.valueOf(cursor.getInt(columnIndex13));
                }
                // A three-state flag: 1 gives TRUE, 0 gives FALSE, and NULL gives null. Any
                // non-zero value, such as 5, also counts as TRUE.
                Integer valueOf = cursor.isNull(columnIndex14) ? null : Integer.valueOf(cursor.getInt(columnIndex14));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                if (cursor.isNull(columnIndex15)) {
                    num2 = null;
                } else {
                    num2 = Integer.valueOf(cursor.getInt(columnIndex15));
                }
                if (cursor.isNull(columnIndex16)) {
                    num3 = null;
                } else {
                    num3 = Integer.valueOf(cursor.getInt(columnIndex16));
                }
                // The superpowers JSON follows the same path as the lineups. NULL gives an empty
                // list, and non-null text is parsed with Gson against the token's type.
                if (cursor.isNull(columnIndex17)) {
                    string2 = null;
                } else {
                    string2 = cursor.getString(columnIndex17);
                }
                UserChallengeDaoImpl.getListConverter(this.this$0).getClass();
                if (string2 == null) {
                    list2 = EmptyList.INSTANCE;
                } else {
                    Type type = new ItemListToken().getType();
                    Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<Superpower>>() {}.type");
                    Object fromJson = new Gson().fromJson(string2, type);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(value, type)");
                    list2 = (List) fromJson;
                }
                UserChallengeFormation userChallengeFormation = null;
                // The formation counts as present if any of its seven columns is non-null. For
                // example, NULL attMax with name set still gives z true.
                if (cursor.isNull(columnIndex18) && cursor.isNull(columnIndex19) && cursor.isNull(columnIndex20) && cursor.isNull(columnIndex21) && cursor.isNull(columnIndex22) && cursor.isNull(columnIndex23) && cursor.isNull(columnIndex24)) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    // Once the formation is present, attMax, defMax, midMax and
                    // user_challenge_formation_id are read as primitives without their own null
                    // checks. In the example above, attMax is read even though it is NULL.
                    int i6 = cursor.getInt(columnIndex18);
                    int i7 = cursor.getInt(columnIndex19);
                    String string4 = cursor.isNull(columnIndex20) ? null : cursor.getString(columnIndex20);
                    long j3 = cursor.getLong(columnIndex21);
                    int i8 = cursor.getInt(columnIndex22);
                    String string5 = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String string6 = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    userChallengeFormation = new UserChallengeFormation(i6, i7, string4, j3, i8, string5, string6);
                }
                // The embedded user is only built when at least one of its columns is set
                User user = null;
                if (!(cursor.isNull(columnIndex25) && cursor.isNull(columnIndex26) && cursor.isNull(columnIndex27) && cursor.isNull(columnIndex28) && cursor.isNull(columnIndex29) && cursor.isNull(columnIndex30) && cursor.isNull(columnIndex31) && cursor.isNull(columnIndex32) && cursor.isNull(columnIndex33) && cursor.isNull(columnIndex34) && cursor.isNull(columnIndex35) && cursor.isNull(columnIndex36) && cursor.isNull(columnIndex37) && cursor.isNull(columnIndex38) && cursor.isNull(columnIndex39) && cursor.isNull(columnIndex40) && cursor.isNull(columnIndex41) && cursor.isNull(columnIndex42) && cursor.isNull(columnIndex43) && cursor.isNull(columnIndex44) && cursor.isNull(columnIndex45) && cursor.isNull(columnIndex46) && cursor.isNull(columnIndex47) && cursor.isNull(columnIndex48) && cursor.isNull(columnIndex49) && cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51) && cursor.isNull(columnIndex52) && cursor.isNull(columnIndex53) && cursor.isNull(columnIndex54) && cursor.isNull(columnIndex55) && cursor.isNull(columnIndex56) && cursor.isNull(columnIndex57))) {
                    // user_id and the numeric user columns are read as primitives. Only the text
                    // columns and over_eighteen are null-checked.
                    long j4 = cursor.getLong(columnIndex25);
                    String string7 = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String string8 = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    int i9 = cursor.getInt(columnIndex28);
                    double d4 = cursor.getDouble(columnIndex29);
                    double d5 = cursor.getDouble(columnIndex30);
                    int i10 = cursor.getInt(columnIndex31);
                    String string9 = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    String string10 = cursor.isNull(columnIndex33) ? null : cursor.getString(columnIndex33);
                    int i11 = cursor.getInt(columnIndex34);
                    int i12 = cursor.getInt(columnIndex35);
                    int i13 = cursor.getInt(columnIndex36);
                    int i14 = cursor.getInt(columnIndex37);
                    // z is reused here. The formation flag was already consumed above, so
                    // overwriting it with the follow flag changes nothing earlier.
                    if (cursor.getInt(columnIndex38) != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    String string13;
                    if (cursor.isNull(columnIndex39)) {
                        string13 = null;
                    } else {
                        string13 = cursor.getString(columnIndex39);
                    }
                    String string11 = cursor.isNull(columnIndex40) ? null : cursor.getString(columnIndex40);
                    String string12 = cursor.isNull(columnIndex41) ? null : cursor.getString(columnIndex41);
                    // email_consent and user_verified are plain booleans: 0 gives false and any
                    // other value gives true. NULL is not checked for.
                    boolean z2 = cursor.getInt(columnIndex42) != 0;
                    int i15 = cursor.getInt(columnIndex43);
                    String string14;
                    if (cursor.isNull(columnIndex44)) {
                        string14 = null;
                    } else {
                        string14 = cursor.getString(columnIndex44);
                    }
                    boolean z3 = cursor.getInt(columnIndex45) != 0;
                    String string15;
                    if (cursor.isNull(columnIndex46)) {
                        string15 = null;
                    } else {
                        string15 = cursor.getString(columnIndex46);
                    }
                    String string16;
                    if (cursor.isNull(columnIndex47)) {
                        string16 = null;
                    } else {
                        string16 = cursor.getString(columnIndex47);
                    }
                    Integer valueOf2;
                    // over_eighteen is three-state like superpower, so NULL gives a null Boolean
                    // instead of false.
                    if (cursor.isNull(columnIndex48)) {
                        valueOf2 = null;
                    } else {
                        valueOf2 = Integer.valueOf(cursor.getInt(columnIndex48));
                    }
                    Boolean bool2;
                    if (valueOf2 == null) {
                        bool2 = null;
                    } else {
                        bool2 = Boolean.valueOf(valueOf2.intValue() != 0);
                    }
                    Outfit outfit = null;
                    // The outfit exists if any of its six columns (id through screenshots) is
                    // non-null. Otherwise the user gets a null outfit.
                    if (!(cursor.isNull(columnIndex49) && cursor.isNull(columnIndex50) && cursor.isNull(columnIndex51) && cursor.isNull(columnIndex52) && cursor.isNull(columnIndex53) && cursor.isNull(columnIndex54))) {
                        long j5 = cursor.getLong(columnIndex49);
                        boolean z4;
                        // defaultOutfit becomes true for any non-zero integer.
                        int i16 = cursor.getInt(columnIndex50);
                        if (i16 != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        String string17;
                        if (cursor.isNull(columnIndex51)) {
                            string17 = null;
                        } else {
                            string17 = cursor.getString(columnIndex51);
                        }
                        String string18;
                        if (cursor.isNull(columnIndex52)) {
                            string18 = null;
                        } else {
                            string18 = cursor.getString(columnIndex52);
                        }
                        String string19;
                        if (cursor.isNull(columnIndex53)) {
                            string19 = null;
                        } else {
                            string19 = cursor.getString(columnIndex53);
                        }
                        UserChallengeDaoImpl.getListConverter(this.this$0).getClass();
                        // The raw items text, which may be null, is handed to the static
                        // ListConverters.parseNfts. How a null string is handled is decided there.
                        List parseNfts = ListConverters.parseNfts(string19);
                        String string20;
                        if (cursor.isNull(columnIndex54)) {
                            string20 = null;
                        } else {
                            string20 = cursor.getString(columnIndex54);
                        }
                        UserChallengeDaoImpl.getListConverter(this.this$0).getClass();
                        // Screenshots are parsed the same way through
                        // ListConverters.parseScreenShots, inline as the sixth constructor
                        // argument.
                        outfit = new Outfit(j5, z4, string17, string18, parseNfts, ListConverters.parseScreenShots(string20));
                    }
                    Country country = null;
                    // The country exists if its name, preselected flag or three-letter code is
                    // non-null. All three fields stay nullable inside it.
                    if (!(cursor.isNull(columnIndex55) && cursor.isNull(columnIndex56) && cursor.isNull(columnIndex57))) {
                        String string21;
                        if (cursor.isNull(columnIndex55)) {
                            string21 = null;
                        } else {
                            string21 = cursor.getString(columnIndex55);
                        }
                        Integer num6;
                        if (cursor.isNull(columnIndex56)) {
                            num6 = null;
                        } else {
                            // country_preselected follows the same 1, 0, NULL to TRUE, FALSE, null
                            // mapping as the other three-state flags.
                            num6 = Integer.valueOf(cursor.getInt(columnIndex56));
                        }
                        Boolean bool3;
                        if (num6 == null) {
                            bool3 = null;
                        } else {
                            bool3 = Boolean.valueOf(num6.intValue() != 0);
                        }
                        String string22;
                        if (cursor.isNull(columnIndex57)) {
                            string22 = null;
                        } else {
                            string22 = cursor.getString(columnIndex57);
                        }
                        country = new Country(string21, bool3, string22);
                    }
                    // The arguments follow the User constructor, not the column order. For
                    // example, outfit goes between the twitter handle (string11) and the body type
                    // (string12), and country comes last.
                    user = new User(j4, string7, string8, i9, d4, d5, i10, string9, string10, i11, i12, i13, i14, z, string13, string11, outfit, string12, z2, i15, string14, z3, string15, string16, bool2, country);
                }
                // The UserChallenge arguments also interleave: formation sits between the lineups
                // and user_challenge_id, and user sits between the total score and the xp values.
                // A reordered constructor must be matched here.
                obj = new UserChallenge(j, list, userChallengeFormation, j2, string, d2, d3, user, i, i2, i3, i4, i5, d, num, bool, num2, num3, list2);
            }
        } finally {
            // Runs on success and on any exception, including Gson parse failures and constructor
            // errors. The cursor never outlives call.
            cursor.close();
        }
        // Null means the query produced no rows. A mapping error propagates as an exception rather
        // than as null.
        return obj;
    }

    @Override
    public final void finalize() {
        // Hands the prepared query back to Room's shared statement pool. This happens only when
        // the garbage collector finalizes the object, so call may run any number of times before
        // it.
        this.val$_statement.release();
    }
}
