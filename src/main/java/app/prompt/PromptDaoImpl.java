/*
 * Implements a Room data-access object that stores prompt history, inspiration categories,
 * inspiration styles and advanced settings in SQLite tables. The constructor builds one reusable
 * insert, delete, upsert or shared-statement object per write, and every write method runs inside
 * a database transaction. Suspending writes go through CoroutinesRoom.execute, while blocking
 * writes first assert they are not inside a suspending transaction. Reads return Flows that rerun
 * their SELECT whenever the observed table is invalidated. Each Flow maps cursor rows back into
 * entity objects.
 */
package app.prompt;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.style.AdvancedSettingsEntity;
import app.style.HistoryPromptEntity;
import app.style.InspirationCategoryEntity;
import app.style.InspirationStyleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PromptDaoImpl implements PromptSettingsDao {
   /**
    * Shared by every adapter, statement and query below; all transactions begin and end on this
    * database.
    */
   private final RoomDatabase database;

   /**
    * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
    * instead of failing.
    */
   private final EntityInsertionAdapter<HistoryPromptEntity> historyPromptInsertionAdapter;

   private final EntityInsertionAdapter<InspirationCategoryEntity> inspirationCategoryInsertionAdapter;

   private final EntityInsertionAdapter<InspirationStyleEntity> inspirationStyleInsertionAdapter;

   /**
    * Deletes by primary key only; the prompt text of the passed entity plays no part in matching.
    */
   private final EntityDeletionOrUpdateAdapter<HistoryPromptEntity> historyPromptDeletionAdapter;

   /**
    * Compiled once and reused: each caller must acquire it, bind, execute and then release it so
    * the next call can reuse it.
    */
   private final SharedSQLiteStatement deleteHistoryPromptByTextStatement;

   private final SharedSQLiteStatement deleteAllInspirationStylesStatement;

   private final SharedSQLiteStatement deleteAllInspirationCategoriesStatement;

   /**
    * Handles advanced settings rows, which are written only through upsert and never through a
    * plain insert or delete here.
    */
   private final EntityUpsertionAdapter<AdvancedSettingsEntity> advancedSettingsUpsertionAdapter;

   public PromptDaoImpl(RoomDatabase database) {
      this.database = database;
      this.historyPromptInsertionAdapter = new EntityInsertionAdapter<HistoryPromptEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, HistoryPromptEntity entity) {
            // The id is bound unconditionally as a long, so it can never be written as SQL NULL.
            statement.bindLong(1, entity.getId());
            // A null prompt is bound as SQL NULL because bindString does not accept null.
            if(entity.getPrompt() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getPrompt());
            }
         }

         @Override
         public String createQuery() {
            // Placeholder 1 is id and 2 is prompt, matching the bind positions above; a row with
            // id 7 already present is replaced by a new row with id 7.
            return "INSERT OR REPLACE INTO `history_prompt_table` (`id`,`prompt`) VALUES (?,?)";
         }
      };
      this.inspirationCategoryInsertionAdapter = new EntityInsertionAdapter<InspirationCategoryEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, InspirationCategoryEntity entity) {
            if(entity.getId() == null) {
               statement.bindNull(1);
            } else {
               // Positions 1 and 2 follow the column order id, name in the query below.
               statement.bindString(1, entity.getId());
            }
            if(entity.getName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getName());
            }
         }

         @Override
         public String createQuery() {
            // A category with an id that already exists replaces the stored name rather than
            // raising a conflict.
            return "INSERT OR REPLACE INTO `inspiration_category_table` (`id`,`name`) VALUES (?,?)";
         }
      };
      this.inspirationStyleInsertionAdapter = new EntityInsertionAdapter<InspirationStyleEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, InspirationStyleEntity entity) {
            // Positions 1 to 5 must stay in the same order as the column list id, category_id,
            // name, textPositive, thumbnail in createQuery.
            if(entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            if(entity.getCategoryId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getCategoryId());
            }
            if(entity.getName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getName());
            }
            if(entity.getTextPositive() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getTextPositive());
            }
            if(entity.getThumbnail() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getThumbnail());
            }
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `inspiration_style_table` (`id`,`category_id`,`name`,`textPositive`,`thumbnail`) VALUES (?,?,?,?,?)";
         }
      };
      this.historyPromptDeletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryPromptEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, HistoryPromptEntity entity) {
            // Only the key is bound because the WHERE clause below has a single placeholder.
            statement.bindLong(1, entity.getId());
         }

         @Override
         public String createQuery() {
            return "DELETE FROM `history_prompt_table` WHERE `id` = ?";
         }
      };
      this.deleteHistoryPromptByTextStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // When null is bound, the comparison prompt = NULL is never true in SQL, so nothing is
            // deleted.
            return "DELETE FROM history_prompt_table WHERE prompt = ?";
         }
      };
      this.deleteAllInspirationStylesStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // No WHERE clause, so every style row is removed.
            return "DELETE FROM inspiration_style_table";
         }
      };
      this.deleteAllInspirationCategoriesStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // No WHERE clause, so every category row is removed; style rows are not touched by
            // this statement.
            return "DELETE FROM inspiration_category_table";
         }
      };
      // Upsert: tries the insert first and falls back to the update on a conflict
      this.advancedSettingsUpsertionAdapter = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<AdvancedSettingsEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, AdvancedSettingsEntity entity) {
            if(entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            // The boolean is stored as 1 or 0, and getAdvancedSettings reads any nonzero value
            // back as true.
            statement.bindLong(2, entity.isPinned() ? 1L : 0L);
            if(entity.getPrompt() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getPrompt());
            }
            statement.bindLong(4, entity.getValue());
         }

         @Override
         public String createQuery() {
            // A plain INSERT without OR REPLACE, so an existing id raises a constraint error, and
            // that error is what makes the upsertion adapter run the update instead.
            return "INSERT INTO `advanced_settings_table` (`id`,`is_pinned`,`prompt`,`value`) VALUES (?,?,?,?)";
         }
      }, new EntityDeletionOrUpdateAdapter<AdvancedSettingsEntity>(database) {
         @Override
         public void bind(SupportSQLiteStatement statement, AdvancedSettingsEntity entity) {
            if(entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }
            statement.bindLong(2, entity.isPinned() ? 1L : 0L);
            if(entity.getPrompt() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getPrompt());
            }
            statement.bindLong(4, entity.getValue());
            // Position 5 feeds the WHERE clause, so the id is bound twice: for id "a" the
            // statement becomes SET id = 'a', ... WHERE id = 'a'. A null id matches no row.
            if(entity.getId() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getId());
            }
         }

         @Override
         public String createQuery() {
            return "UPDATE `advanced_settings_table` SET `id` = ?,`is_pinned` = ?,`prompt` = ?,`value` = ? WHERE `id` = ?";
         }
      });
   }

   // This DAO needs no type converters
   public static List<Class<?>> getTypeConverterClasses() {
      return Collections.emptyList();
   }

   @Override
   public Object insertPrompt(final HistoryPromptEntity entity, final Continuation<? super Unit> continuation) {
      // The true flag runs the callable on the database's transaction context off the caller's
      // thread; the Object result is either Unit or the coroutine suspension marker.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            PromptDaoImpl.this.database.beginTransaction();

            try {
               PromptDaoImpl.this.historyPromptInsertionAdapter.insert(entity);
               // Marks the work to be committed; if the insert throws, this is skipped and
               // endTransaction rolls the insert back.
               PromptDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // Runs even on an exception, so the transaction is always closed.
               PromptDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Flow<List<HistoryPromptEntity>> getPromptHistory() {
      // Acquired once per Flow, not per emission, so the same query object serves every rerun.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM history_prompt_table ORDER BY id DESC", 0);
      // The false flag reads outside a transaction; listing history_prompt_table makes the Flow
      // query again after any write to that table. Rows come newest id first.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"history_prompt_table"}, new Callable<List<HistoryPromptEntity>>() {
         @Override
         public List<HistoryPromptEntity> call() throws Exception {
            // The false flag returns the live cursor rather than a copied one, and null means no
            // cancellation signal.
            Cursor cursor = DBUtil.query(PromptDaoImpl.this.database, query, false, null);

            ArrayList<HistoryPromptEntity> result;
            try {
               // Throws if the column is absent, so a schema that no longer matches fails here
               // rather than yielding wrong data.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
               // Presized to the row count so the list does not grow while rows are added.
               ArrayList<HistoryPromptEntity> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  // The id is read as a primitive long, while prompt keeps SQL NULL as a null
                  // String.
                  list.add(new HistoryPromptEntity(cursor.getLong(idIndex), cursor.isNull(promptIndex) ? null : cursor.getString(promptIndex)));
               }

               result = list;
            } finally {
               // Closing in finally frees the cursor even when mapping a row throws.
               cursor.close();
            }

            return result;
         }

         @Override
         protected void finalize() {
            // The query is released only when the callable is collected, because the Flow may call
            // it many times.
            query.release();
         }
      });
   }

   @Override
   public void deleteInspirationCategories() {
      // Fails fast if the current thread is inside a suspending transaction, where this blocking
      // call would run on the wrong context.
      this.database.assertNotSuspendingTransaction();
      // Acquired before the transaction and released only after endTransaction, so no other caller
      // reuses it mid-delete.
      SupportSQLiteStatement statement = this.deleteAllInspirationCategoriesStatement.acquire();
      this.database.beginTransaction();

      try {
         // The returned count of deleted rows is ignored.
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllInspirationCategoriesStatement.release(statement);
      }

   }

   @Override
   public Flow<List<AdvancedSettingsEntity>> getAdvancedSettings() {
      // Unordered, so rows come in whatever order SQLite returns them.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advanced_settings_table", 0);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"advanced_settings_table"}, new Callable<List<AdvancedSettingsEntity>>() {
         @Override
         public List<AdvancedSettingsEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(PromptDaoImpl.this.database, query, false, null);

            ArrayList<AdvancedSettingsEntity> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // These four indexes are resolved once per run, before the loop, and reused for
               // every row.
               int isPinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_pinned");
               int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
               int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
               ArrayList<AdvancedSettingsEntity> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if(cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  boolean isPinned;
                  // Any nonzero integer counts as pinned, matching the 1 or 0 written by the
                  // upsert adapter.
                  if(cursor.getInt(isPinnedIndex) != 0) {
                     isPinned = true;
                  } else {
                     isPinned = false;
                  }

                  String prompt;
                  if(cursor.isNull(promptIndex)) {
                     prompt = null;
                  } else {
                     prompt = cursor.getString(promptIndex);
                  }

                  // Arguments follow the entity constructor's order: id, pinned flag, prompt, then
                  // value.
                  list.add(new AdvancedSettingsEntity(id, isPinned, prompt, cursor.getInt(valueIndex)));
               }

               result = list;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         protected void finalize() {
            query.release();
         }
      });
   }

   @Override
   public Object deletePromptByText(final String prompt, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Acquired inside the callable, so binding and execution happen on the database
            // executor.
            SupportSQLiteStatement statement = PromptDaoImpl.this.deleteHistoryPromptByTextStatement.acquire();
            String value = prompt;
            // A null prompt is bound as SQL NULL, which the WHERE prompt = ? test never matches,
            // so the call deletes nothing.
            if(value == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value);
            }

            // Binding happens before the transaction opens; only the execute step is
            // transactional.
            PromptDaoImpl.this.database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               PromptDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PromptDaoImpl.this.database.endTransaction();
               // Released after the transaction ends, whether it committed or rolled back.
               PromptDaoImpl.this.deleteHistoryPromptByTextStatement.release(statement);
            }
         }
      }, continuation);
   }

   @Override
   public void deletePrompt(final HistoryPromptEntity entity) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // The returned count of deleted rows is ignored, so deleting an id that is not stored
         // completes silently.
         this.historyPromptDeletionAdapter.handle(entity);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Flow<List<InspirationStyleEntity>> getInspirationStylesByCategory(String categoryId) {
      // The category id is bound once when the Flow is built, so every rerun filters by that same
      // value; a null id yields an empty list.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inspiration_style_table WHERE category_id = ?", 1);
      if(categoryId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, categoryId);
      }

      // Only inspiration_style_table is observed, so writes to the category table alone do not
      // rerun this query.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"inspiration_style_table"}, new Callable<List<InspirationStyleEntity>>() {
         @Override
         public List<InspirationStyleEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(PromptDaoImpl.this.database, query, false, null);

            ArrayList<InspirationStyleEntity> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int textPositiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textPositive");
               int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
               ArrayList<InspirationStyleEntity> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if(cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  // Named apart from the method parameter; each row's own category_id is read back
                  // here.
                  String styleCategoryId;
                  if(cursor.isNull(categoryIdIndex)) {
                     styleCategoryId = null;
                  } else {
                     styleCategoryId = cursor.getString(categoryIdIndex);
                  }

                  String name;
                  if(cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  String textPositive;
                  if(cursor.isNull(textPositiveIndex)) {
                     textPositive = null;
                  } else {
                     textPositive = cursor.getString(textPositiveIndex);
                  }

                  String thumbnail;
                  if(cursor.isNull(thumbnailIndex)) {
                     thumbnail = null;
                  } else {
                     thumbnail = cursor.getString(thumbnailIndex);
                  }

                  // Arguments follow the constructor's order: id, category id, name, textPositive,
                  // thumbnail.
                  list.add(new InspirationStyleEntity(id, styleCategoryId, name, textPositive, thumbnail));
               }

               result = list;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         protected void finalize() {
            query.release();
         }
      });
   }

   @Override
   public void insertInspirationStyles(final InspirationStyleEntity... styles) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs the replace statement once per element inside one transaction, so a failure on any
         // element rolls back all of them; an empty array commits nothing.
         this.inspirationStyleInsertionAdapter.insert(styles);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Object upsertAdvancedSettings(final AdvancedSettingsEntity[] settings, final Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            PromptDaoImpl.this.database.beginTransaction();

            try {
               // Each element is tried as an insert and updated by id on conflict; all elements
               // share this one transaction.
               PromptDaoImpl.this.advancedSettingsUpsertionAdapter.upsert(settings);
               PromptDaoImpl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               PromptDaoImpl.this.database.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public void deleteInspirationStyles() {
      this.database.assertNotSuspendingTransaction();
      // Same acquire, execute, release order as deleteInspirationCategories, applied to the style
      // table.
      SupportSQLiteStatement statement = this.deleteAllInspirationStylesStatement.acquire();
      this.database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllInspirationStylesStatement.release(statement);
      }

   }

   @Override
   public void insertInspirationCategories(final InspirationCategoryEntity... categories) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Existing ids are replaced rather than rejected, so reloading the same categories is
         // allowed.
         this.inspirationCategoryInsertionAdapter.insert(categories);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public Flow<List<InspirationCategoryEntity>> getInspirationCategories() {
      // No parameters, so nothing is bound before the Flow is built.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM inspiration_category_table", 0);
      // Reruns after any write to inspiration_category_table, including the replace inserts and
      // the delete-all statement above.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"inspiration_category_table"}, new Callable<List<InspirationCategoryEntity>>() {
         @Override
         public List<InspirationCategoryEntity> call() throws Exception {
            Cursor cursor = DBUtil.query(PromptDaoImpl.this.database, query, false, null);

            ArrayList<InspirationCategoryEntity> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               ArrayList<InspirationCategoryEntity> list = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id;
                  if(cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getString(idIndex);
                  }

                  String name;
                  if(cursor.isNull(nameIndex)) {
                     name = null;
                  } else {
                     name = cursor.getString(nameIndex);
                  }

                  // Both fields may be null when the stored column is NULL.
                  list.add(new InspirationCategoryEntity(id, name));
               }

               result = list;
            } finally {
               cursor.close();
            }

            return result;
         }

         @Override
         protected void finalize() {
            // Returns the query to Room's pool when the callable is collected, as in the other
            // Flows.
            query.release();
         }
      });
   }
}
