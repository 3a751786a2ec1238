/*
 * Implements the Room database that holds a single table, adblock_filters, keyed by host and
 * storing a lastUpdated number. Room calls createOpenHelper and createInvalidationTracker when the
 * database is built, and calls the delegate's methods as the file is created, opened or migrated.
 * createInvalidationTracker lists the table for change observation. adBlockDao hands out one DAO,
 * created lazily and shared by all callers.
 */
package com.example.videodownloader.AdBlockers;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adblock.AdBlockDao;
import adblock.AdBlockDao_Impl;

/**
 * Written as Room's annotation processor (room-compiler 2.6.1) writes it for AdBlockDatabase; the
 * build has no annotation processing. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdBlockDatabase_Impl extends AdBlockDatabase {
  // Volatile, so a DAO assigned under the lock in adBlockDao is visible to threads that read it
  // without the lock.
  private volatile AdBlockDao _adBlockDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. A file at a different version is migrated or
    // recreated according to the builder's migration settings.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // host is the primary key, so a second row with the same host conflicts rather than being
        // added.
        db.execSQL("CREATE TABLE IF NOT EXISTS `adblock_filters` (`host` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`host`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash that is given to RoomOpenHelper below. RoomOpenHelper compares the
        // two on open to detect a schema that does not match.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c2a0e7f3b4c6d8e9fa0b1c2d3e4f5')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the data table is dropped here; createAllTables rewrites room_master_table
        // afterwards.
        db.execSQL("DROP TABLE IF EXISTS `adblock_filters`");
        // Callbacks are told after the drop, so they can react to the data loss.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is recorded and change tracking is started before the user callbacks
        // run, so queries made from those callbacks are already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Room's standard step before a migration; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns: host is TEXT NOT NULL at primary-key position 1, and lastUpdated is
        // INTEGER NOT NULL and not part of the key (position 0).
        final HashMap<String, TableInfo.Column> _columnsAdblockFilters = new HashMap<String, TableInfo.Column>(2);
        _columnsAdblockFilters.put("host", new TableInfo.Column("host", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdblockFilters.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdblockFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdblockFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdblockFilters = new TableInfo("adblock_filters", _columnsAdblockFilters, _foreignKeysAdblockFilters, _indicesAdblockFilters);
        final TableInfo _existingAdblockFilters = TableInfo.read(db, "adblock_filters");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation. Room then refuses to open the database and reports the Expected and
        // Found text.
        if (!_infoAdblockFilters.equals(_existingAdblockFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "adblock_filters(adblock.AdBlockEntity).\n"
                  + " Expected:\n" + _infoAdblockFilters + "\n"
                  + " Found:\n" + _existingAdblockFilters);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c2a0e7f3b4c6d8e9fa0b1c2d3e4f5", "a3b1c9d2e8f7a6b5c4d3e2f1a0b9c8d7");
    // The helper opens the file named in the builder's configuration and uses the callback above;
    // a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only adblock_filters is observed; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "adblock_filters");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because it deletes rows, checkpoints and vacuums.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `adblock_filters`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction has ended, because VACUUM cannot run
      // inside a transaction. The inTransaction check skips VACUUM while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converters it declares; Room checks that these were supplied to the
    // builder.
    _typeConvertersMap.put(AdBlockDao.class, AdBlockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migrations exist: the spec set here and the migration list below are both empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AdBlockDao adBlockDao() {
    // Fast path without the lock once the DAO is set. The second check under the lock ensures that
    // concurrent first calls still create only one DAO.
    if (_adBlockDao != null) {
      return _adBlockDao;
    } else {
      synchronized(this) {
        if(_adBlockDao == null) {
          _adBlockDao = new AdBlockDao_Impl(this);
        }
        return _adBlockDao;
      }
    }
  }
}
