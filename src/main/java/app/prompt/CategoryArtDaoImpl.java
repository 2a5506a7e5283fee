/*
 * Stores art categories (id, name, type) in category_art_table and reads them back through Room.
 * Writes block the calling thread, and each runs in its own transaction: insertAll replaces rows
 * by key, and deleteAll empties the table. Reads come two ways. getAll returns a Flow that re-runs
 * its query whenever the table changes. findById is a suspending lookup that completes with one
 * entity or null. Both reads find column indexes by name and turn SQL NULL into null strings.
 */
package app.prompt;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.style.CategoryArtEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CategoryArtDaoImpl implements CategoryArtDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryArtEntity> __insertionAdapterOfCategoryArtEntity;

  // One compiled DELETE statement: acquire lends it out and release hands it back, so repeated
  // calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryArtDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryArtEntity = new EntityInsertionAdapter<CategoryArtEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a category whose id is already stored overwrites that row.
        return "INSERT OR REPLACE INTO `category_art_table` (`id`,`name`,`type`) VALUES (?,?,?)";
      }

      // Binds id, name and type to positions 1 to 3; a null property binds SQL NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CategoryArtEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category_art_table";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Varargs: all the given entities go in one transaction, so either every one is stored or, if
  // any insert fails, none is; zero arguments commits an empty transaction.
  @Override
  public void insertAll(final CategoryArtEntity... category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryArtEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the outer finally, so
    // it goes back to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; a Flow from getAll then sees the table change, re-runs its query and
        // emits an empty list.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<CategoryArtEntity>> getAll() {
    final String _sql = "SELECT * FROM category_art_table";
    // There are no arguments to bind. The query is kept for the life of the Flow and released in
    // finalize below, not after one run, because each table change runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. The name array lists the tables Room watches, so
    // writes to any other table never start a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"category_art_table"}, new Callable<List<CategoryArtEntity>>() {
      @Override
      public List<CategoryArtEntity> call() throws Exception {
        // Runs once for each emission: on the first collection and again after each change to
        // category_art_table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by column name, so the table's column order does not matter; a
          // missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // The cursor's row count sizes the list, so an empty table gives an empty list, not
          // null.
          final List<CategoryArtEntity> _result = new ArrayList<CategoryArtEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryArtEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new CategoryArtEntity(_tmpId,_tmpName,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage collected, since the Flow may
      // call call() any number of times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object findById(final String id,
      final Continuation<? super CategoryArtEntity> $completion) {
    // Backs a suspending lookup: the Continuation carries the caller's coroutine, and the returned
    // Object is either the result or the coroutine suspension marker.
    final String _sql = "SELECT * FROM category_art_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and `id = NULL` is never true in SQL, so a null id always
    // completes with null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryArtEntity>() {
      @Override
      public CategoryArtEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final CategoryArtEntity _result;
          // No row with this id completes the call with null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result = new CategoryArtEntity(_tmpId,_tmpName,_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike getAll, this statement serves one query only, so it is released as soon as the
          // cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }
}
