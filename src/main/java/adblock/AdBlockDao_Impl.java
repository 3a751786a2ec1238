/*
 * Implements AdBlockDao on top of Room. The two reads run their SQL through DBUtil cursors, and
 * the update reuses one shared prepared statement inside a transaction. Each method first asserts
 * that it is not inside a suspending transaction. Each method releases its cursor and statement in
 * finally blocks, so they are returned even when the query throws.
 */
package adblock;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written as Room's annotation processor (room-compiler 2.6.1) writes it for AdBlockDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdBlockDao_Impl implements AdBlockDao {
  private final RoomDatabase __db;

  // Holds the one compiled UPDATE statement; acquire and release hand it out to each
  // setLastUpdated call.
  private final SharedSQLiteStatement __preparedStmtOfSetLastUpdated;

  public AdBlockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL that SharedSQLiteStatement compiles for later acquire calls.
    this.__preparedStmtOfSetLastUpdated = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE adblock_filters SET lastUpdated = ?";
        return _query;
      }
    };
  }

  @Override
  public void setLastUpdated(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastUpdated.acquire();
    // Bind indexes start at 1 and match the single ? in the query.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
      // then rolls the update back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the statement is returned even when the transaction itself
      // fails.
      __preparedStmtOfSetLastUpdated.release(_stmt);
    }
  }

  @Override
  public List<String> getHosts() {
    final String _sql = "SELECT host FROM adblock_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the cursor's row count.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLastUpdated() {
    final String _sql = "SELECT MAX(lastUpdated) FROM adblock_filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // MAX always yields one row, so on an empty table this reads a NULL, which Android's cursor
      // returns as 0; the else branch covers a cursor with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no type converters.
    return Collections.emptyList();
  }
}
