/*
 * Stores notification styles in the NotificationStyleEntity table and streams them back through
 * Room. insertAll writes a whole list in one transaction with INSERT OR REPLACE. getAll returns a
 * Flow that re-reads the table each time it changes. The thumbnail map goes to and from text
 * through the shared converter, and the secret-style flag is kept as an integer. Between them the
 * two methods write and read the same eight columns.
 */
package app.prompt;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.style.NotificationStyleEntity;

import converters.MapConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class NotificationStyleDaoImpl implements NotificationStyleDao {
  // The same converter instance serves both the insert bind and the read mapping.
  private final MapConverters converter = new MapConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationStyleEntity> __insertionAdapterOfNotificationStyleEntity;

  public NotificationStyleDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationStyleEntity = new EntityInsertionAdapter<NotificationStyleEntity>(__db) {
      @Override
      public String createQuery() {
        // A style whose key is already stored is overwritten instead of failing the batch.
        return "INSERT OR REPLACE INTO `NotificationStyleEntity` (`id`,`name`,`categoryId`,`thumbnails`,`type`,`positivePrompt`,`isSecretStyle`,`cmsStyleName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 match the column list above; each null string property binds SQL NULL.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final NotificationStyleEntity entity) {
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
        if (entity.getCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryId());
        }
        // The thumbnail map becomes one text column; a null from the converter stores NULL.
        final String _tmp = converter.toJson(entity.getThumbnails());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getType());
        }
        if (entity.getPositivePrompt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPositivePrompt());
        }
        // True binds 1 and false binds 0, since SQLite has no boolean type.
        final int _tmp_1 = entity.isSecretStyle() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getCmsStyleName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCmsStyleName());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<NotificationStyleEntity> styles) {
    // Rejects a call made from inside a suspending transaction, since this write blocks the
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All of this runs inside one transaction. If any style fails, endTransaction rolls back the
      // list, so 20 styles whose 12th fails leave the table as it was.
      __insertionAdapterOfNotificationStyleEntity.insert(styles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<NotificationStyleEntity>> getAll() {
    final String _sql = "SELECT * FROM NotificationStyleEntity";
    // Held for the whole life of the Flow and released in finalize below, because every change to
    // the table runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the NotificationStyleEntity table, so each insertAll makes the Flow emit a
    // fresh full list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"NotificationStyleEntity"}, new Callable<List<NotificationStyleEntity>>() {
      @Override
      public List<NotificationStyleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run; a missing column throws rather than
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPositivePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "positivePrompt");
          final int _cursorIndexOfIsSecretStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecretStyle");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsStyleName");
          // The list is sized by the row count, so an empty table yields an empty list.
          final List<NotificationStyleEntity> _result = new ArrayList<NotificationStyleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotificationStyleEntity _item;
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
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final Map<String, String> _tmpThumbnails;
            final String _tmp;
            // The raw text, or null for a NULL column, goes to the converter, which builds the map
            // for the entity.
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            _tmpThumbnails = converter.fromJson(_tmp);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpPositivePrompt;
            if (_cursor.isNull(_cursorIndexOfPositivePrompt)) {
              _tmpPositivePrompt = null;
            } else {
              _tmpPositivePrompt = _cursor.getString(_cursorIndexOfPositivePrompt);
            }
            final boolean _tmpIsSecretStyle;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSecretStyle);
            // Any nonzero value reads as true, so a stored 1 comes back true and 0 comes back
            // false, matching the bind above.
            _tmpIsSecretStyle = _tmp_1 != 0;
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            _item = new NotificationStyleEntity(_tmpId,_tmpName,_tmpCategoryId,_tmpThumbnails,_tmpType,_tmpPositivePrompt,_tmpIsSecretStyle,_tmpCmsStyleName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is garbage collected, since the Flow may call call() many
      // times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
