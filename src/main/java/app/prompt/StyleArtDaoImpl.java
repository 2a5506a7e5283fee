/*
 * Stores and reads style art rows in style_art_table of a Room database, and joins them with
 * category rows. Writes go through one insertion adapter and one shared delete statement, and each
 * runs inside a transaction on the calling thread. Every read maps a cursor row to a
 * StyleArtEntity the same way: nullable text columns stay null, the thumbnails column passes
 * through the MapConverters field, and two integer flags become booleans. Flow-returning reads
 * rerun their query whenever style_art_table changes, findStyleById runs once as a suspending
 * call, and getStylesGroupedByCategory runs once on the calling thread.
 */
package app.prompt;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.style.CategoryArtEntity;
import app.style.StyleArtEntity;

import converters.MapConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class StyleArtDaoImpl implements StyleArtDao {
  // A single converter instance serves every read and write, turning the thumbnails map into JSON
  // text and back.
  private final MapConverters converter = new MapConverters();

  // Database that runs every statement and query. It also supplies the transactions and the change
  // notifications the flows listen to.
  private final RoomDatabase __db;

  // Binds the eight columns of a StyleArtEntity into the INSERT OR REPLACE statement and is reused
  // for each entity inside insertAll.
  private final EntityInsertionAdapter<StyleArtEntity> __insertionAdapterOfStyleArtEntity;

  // Shared DELETE statement that must be acquired before use and released afterwards so later
  // calls can take it again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public StyleArtDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStyleArtEntity = new EntityInsertionAdapter<StyleArtEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, and for an integer primary key SQLite then assigns the
        // next rowid. Any other id, say 7, is written as 7, and OR REPLACE makes it overwrite a
        // stored row 7 instead of failing.
        return "INSERT OR REPLACE INTO `style_art_table` (`id`,`name`,`category_id`,`style_id`,`thumbnails`,`cms_style_name`,`secret_type`,`premium_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final StyleArtEntity entity) {
        // Placeholder positions follow the column list in the query (1 id, 2 name, 3 category_id,
        // 4 style_id, 5 thumbnails, 6 cms_style_name, 7 secret_type, 8 premium_type), so changing
        // one side means changing the other.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryId());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStyleId());
        }
        // The thumbnail map is stored as JSON text. A null result from the converter is stored as
        // NULL, and readers hand that NULL back to fromJson.
        final String _tmp = converter.toJson(entity.getThumbnails());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getCmsStyleName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCmsStyleName());
        }
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        final int _tmp_1 = entity.getSecretType() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.getPremiumType() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
      }
    };
    // The DELETE has no WHERE clause, so it removes every row of style_art_table.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM style_art_table";
        return _query;
      }
    };
  }

  // Returns an empty list because the converter is created directly in this class rather than
  // supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final StyleArtEntity... styles) {
    // Blocking methods first check that they are not called inside a suspending transaction,
    // because they run synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array. If any bind or insert throws, endTransaction runs
    // without setTransactionSuccessful and every insert in the call is rolled back.
    __db.beginTransaction();
    try {
      // An empty array inserts nothing and commits an empty transaction.
      __insertionAdapterOfStyleArtEntity.insert(styles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // handed back even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<StyleArtEntity>> getAll() {
    final String _sql = "SELECT * FROM style_art_table";
    // Takes zero bind arguments. The statement is held for the life of the returned flow rather
    // than released after one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable on first collection and again each time style_art_table is
    // reported changed, emitting a fresh list each time. The false flag means the query is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"style_art_table"}, new Callable<List<StyleArtEntity>>() {
      @Override
      public List<StyleArtEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name on every run, so the column order of the table
          // does not matter, but a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          // Capacity is set to the row count so the list does not grow while filling. An empty
          // table gives an empty list, not null.
          final List<StyleArtEntity> _result = new ArrayList<StyleArtEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StyleArtEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final Map<String, String> _tmpThumbnails;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            // fromJson receives NULL as-is when the column is empty, so the map's value for a
            // missing thumbnail depends on that converter.
            _tmpThumbnails = converter.fromJson(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            // Any nonzero integer counts as true, so 1 or 2 gives true and only 0 gives false.
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _item = new StyleArtEntity(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when the converter or the entity constructor
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of the flow reuses the same statement, so it is released only when the
        // callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Map<CategoryArtEntity, List<StyleArtEntity>> getStylesGroupedByCategory() {
    // A JOIN with an equality in WHERE acts as an inner join: a category with no matching style
    // row produces no result row and therefore no map key.
    final String _sql = "SELECT * FROM category_art_table JOIN style_art_table WHERE category_art_table.id == style_art_table.category_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs once on the caller's thread, so later table changes are not reflected in the returned
    // map.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both tables have "id" and "name" columns, so indices are resolved per table
      final int[][] _columnIndices = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"id", "name", "type"}, {"id", "name", "category_id", "style_id", "thumbnails", "cms_style_name", "secret_type", "premium_type"}});
      // Each inner array holds cursor positions in the order of the names passed to resolve, so
      // _columnIndicesIn0[2] is the category type column and _columnIndicesIn1[4] is the
      // thumbnails column.
      final int[] _columnIndicesIn0 = _columnIndices[0];
      final int[] _columnIndicesIn1 = _columnIndices[1];
      // LinkedHashMap keeps categories in the order in which their first row appears in the
      // cursor.
      final Map<CategoryArtEntity, List<StyleArtEntity>> _result = new LinkedHashMap<CategoryArtEntity, List<StyleArtEntity>>();
      while (_cursor.moveToNext()) {
        final CategoryArtEntity _key;
        final String _tmpId;
        if (_cursor.isNull(_columnIndicesIn0[0])) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_columnIndicesIn0[0]);
        }
        final String _tmpName;
        if (_cursor.isNull(_columnIndicesIn0[1])) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_columnIndicesIn0[1]);
        }
        final String _tmpType;
        if (_cursor.isNull(_columnIndicesIn0[2])) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_columnIndicesIn0[2]);
        }
        _key = new CategoryArtEntity(_tmpId,_tmpName,_tmpType);
        List<StyleArtEntity> _grtemp0 = null;
        // Rows are grouped by the equals and hashCode of CategoryArtEntity, so every row whose
        // category key is equal appends to the same list.
        if (_result.containsKey(_key)) {
          _grtemp0 = _result.get(_key);
        } else {
          _grtemp0 = new ArrayList<StyleArtEntity>();
          _result.put(_key, _grtemp0);
        }
        // A row whose eight style columns are all NULL still registers its category with an empty
        // list but adds no style.
        if (!(_cursor.isNull(_columnIndicesIn1[0]) && _cursor.isNull(_columnIndicesIn1[1]) && _cursor.isNull(_columnIndicesIn1[2]) && _cursor.isNull(_columnIndicesIn1[3]) && _cursor.isNull(_columnIndicesIn1[4]) && _cursor.isNull(_columnIndicesIn1[5]) && _cursor.isNull(_columnIndicesIn1[6]) && _cursor.isNull(_columnIndicesIn1[7]))) {
          final StyleArtEntity _item_1;
          final int _tmpId_1;
          // The style id is read as an integer, while the category id above is read as text.
          _tmpId_1 = _cursor.getInt(_columnIndicesIn1[0]);
          final String _tmpName_1;
          if (_cursor.isNull(_columnIndicesIn1[1])) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_columnIndicesIn1[1]);
          }
          final String _tmpCategoryId;
          if (_cursor.isNull(_columnIndicesIn1[2])) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getString(_columnIndicesIn1[2]);
          }
          final String _tmpStyleId;
          if (_cursor.isNull(_columnIndicesIn1[3])) {
            _tmpStyleId = null;
          } else {
            _tmpStyleId = _cursor.getString(_columnIndicesIn1[3]);
          }
          final Map<String, String> _tmpThumbnails;
          final String _tmp;
          if (_cursor.isNull(_columnIndicesIn1[4])) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_columnIndicesIn1[4]);
          }
          _tmpThumbnails = converter.fromJson(_tmp);
          final String _tmpCmsStyleName;
          if (_cursor.isNull(_columnIndicesIn1[5])) {
            _tmpCmsStyleName = null;
          } else {
            _tmpCmsStyleName = _cursor.getString(_columnIndicesIn1[5]);
          }
          final boolean _tmpSecretType;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_columnIndicesIn1[6]);
          _tmpSecretType = _tmp_1 != 0;
          final boolean _tmpPremiumType;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_columnIndicesIn1[7]);
          _tmpPremiumType = _tmp_2 != 0;
          _item_1 = new StyleArtEntity(_tmpId_1,_tmpName_1,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
          _grtemp0.add(_item_1);
        }
      }
      // The map is empty, never null, when no row matches.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow queries, the statement is released here because it serves only this one
      // query.
      _statement.release();
    }
  }

  @Override
  public Flow<List<StyleArtEntity>> getStylesByCategoryId(final String categoryId) {
    final String _sql = "SELECT * FROM style_art_table WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL. Because category_id = NULL is never true in SQL, that flow
    // emits only empty lists.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // The query reruns on any change to style_art_table, including changes to rows of other
    // categories.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"style_art_table"}, new Callable<List<StyleArtEntity>>() {
      @Override
      public List<StyleArtEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          // As in getAll, the list is sized to the row count and is empty rather than null when
          // nothing matches.
          final List<StyleArtEntity> _result = new ArrayList<StyleArtEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StyleArtEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final Map<String, String> _tmpThumbnails;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = converter.fromJson(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _item = new StyleArtEntity(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in getAll, the release is tied to the callable's lifetime because every rerun shares
        // the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object findStyleById(final String styleId,
      final Continuation<? super StyleArtEntity> $completion) {
    // LIMIT 1 has no ORDER BY, so when several rows share a style_id the query does not fix which
    // one is returned.
    final String _sql = "SELECT * FROM style_art_table WHERE style_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null styleId binds NULL, matches no row, and so yields a null result.
    if (styleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, styleId);
    }
    // The cancellation signal lets the running query be interrupted when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // execute runs the callable once and resumes the continuation with its result. The returned
    // Object is either that result or the Kotlin suspension marker.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StyleArtEntity>() {
      @Override
      public StyleArtEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          final StyleArtEntity _result;
          // Only the first row is read, and an empty cursor yields null rather than an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final Map<String, String> _tmpThumbnails;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = converter.fromJson(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _result = new StyleArtEntity(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in finally after the single run, since nothing reuses it.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<StyleArtEntity> findStyleFlowById(final String styleId) {
    // Uses the same query as findStyleById, but it is evaluated again whenever the table changes.
    final String _sql = "SELECT * FROM style_art_table WHERE style_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (styleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, styleId);
    }
    // Emits null while no row has this styleId, then a new entity once a matching row appears or
    // changes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"style_art_table"}, new Callable<StyleArtEntity>() {
      @Override
      public StyleArtEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          final StyleArtEntity _result;
          // Only the first row of each run is read, matching the LIMIT 1 in the query.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final Map<String, String> _tmpThumbnails;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = converter.fromJson(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _result = new StyleArtEntity(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
          } else {
            // No matching row gives a null emission rather than ending or failing the flow.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage collected, because every emission of this
        // flow reuses the statement.
        _statement.release();
      }
    });
  }
}
