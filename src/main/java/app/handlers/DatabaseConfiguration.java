/*
 * Holds the settings a database is opened with, fixed at construction and read through public
 * final fields. The constructor copies most arguments straight into fields and fixes the rest:
 * requireMigration is false and both list fields are empty. isMigrationRequired combines
 * requireMigration with the downgrade flag, so with this constructor it returns false for any pair
 * of versions.
 */
package app.handlers;

import android.content.Context;

import app.migration.MigrationSpec;
import app.sqlite.SqlOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfiguration {

    public final SqlOpenHelper.Factory openHelperFactory;

    public final Context context;

    public final String name;

    public final RoomDatabase.MigrationContainer migrationContainer;

    public final List<RoomDatabase.Callback> callbacks;

    public final boolean allowMainThreadQueries;

    public final Executor queryExecutor;

    public final Executor transactionExecutor;

    public final boolean requireMigration;

    public final int version;

    public final boolean multiInstanceEnabled;

    public final boolean allowDestructiveMigrationOnDowngrade;

    public final List<Object> typeConverters;

    public final List<MigrationSpec> autoMigrationSpecs;

    public DatabaseConfiguration(Context context,
                                 String name,
                                 SqlOpenHelper.Factory sqliteOpenHelperFactory,
                                 RoomDatabase.MigrationContainer migrationContainer,
                                 ArrayList callbacks,
                                 boolean allowMainThreadQueries,
                                 int version,
                                 Executor queryExecutor,
                                 Executor transactionExecutor,
                                 boolean multiInstanceEnabled,
                                 boolean allowDestructiveMigrationOnDowngrade) {
        this.openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        this.name = name;
        this.migrationContainer = migrationContainer;
        // The caller's list is stored by reference, not copied, so later changes to that list show
        // through this field.
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.version = version;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        // No constructor argument sets this, so every instance built here reports that migrations
        // are not required.
        this.requireMigration = false;
        this.multiInstanceEnabled = multiInstanceEnabled;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
        // Both lists are shared immutable empty lists; adding to them throws
        // UnsupportedOperationException.
        this.typeConverters = Collections.emptyList();
        this.autoMigrationSpecs = Collections.emptyList();
    }

    /**
     * A downgrade with destructive downgrade allowed gives false. For example, 3 to 2 with the
     * flag set gives false. Every other pair, including equal versions and 2 to 3, returns
     * requireMigration.
     */
    public final boolean isMigrationRequired(int fromVersion, int toVersion) {
        if ((fromVersion > toVersion) && allowDestructiveMigrationOnDowngrade) {
            return false;
        }
        // Reached for upgrades, equal versions, and downgrades without the flag; the result is the
        // false fixed by the constructor.
        return requireMigration;
    }
}
