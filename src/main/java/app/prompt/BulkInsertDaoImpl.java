/*
 * Writes lists of fashion styles and fashion categories into the database with Room. Each insert
 * method first checks that it is not inside a suspending transaction. It then opens a transaction,
 * hands the list to the matching insertion adapter and commits. Each adapter binds one entity's
 * fields to an INSERT OR REPLACE statement, so a row that clashes on a stored key is overwritten.
 * The style adapter turns the thumbnail map into text through the shared converter.
 */
package app.prompt;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.style.FashionCategoryEntity;
import app.style.FashionStyleEntity;

import converters.MapConverters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class BulkInsertDaoImpl implements BulkInsertDao {
  // One converter serves every row that the style adapter binds.
  private final MapConverters converter = new MapConverters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FashionStyleEntity> __insertionAdapterOfFashionStyleEntity;

  private final EntityInsertionAdapter<FashionCategoryEntity> __insertionAdapterOfFashionCategoryEntity;

  public BulkInsertDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 7 follow the column list of the query. Each null property binds SQL NULL, so
    // nothing here rejects a missing id.
    this.__insertionAdapterOfFashionStyleEntity = new EntityInsertionAdapter<FashionStyleEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fashion_style_table` (`id`,`name`,`categoryId`,`subscription_type`,`thumbnails`,`description`,`gender`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FashionStyleEntity entity) {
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
        if (entity.getSubscriptionType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubscriptionType());
        }
        // The thumbnail map is stored as JSON text.
        final String _tmp = converter.toJson(entity.getThumbnails());
        // A null result from the converter also stores NULL.
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDescription());
        }
        if (entity.getGender() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGender());
        }
      }
    };
    // Category rows: id and name may be NULL, and enabled is a boolean kept as an integer.
    this.__insertionAdapterOfFashionCategoryEntity = new EntityInsertionAdapter<FashionCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FashionCategory` (`id`,`name`,`enabled`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FashionCategoryEntity entity) {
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
        // SQLite has no boolean type, so true binds 1 and false binds 0.
        final int _tmp = entity.getEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertStyleCategories(final List<FashionStyleEntity> styles) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFashionStyleEntity.insert(styles);
      // This line is reached only when every row was inserted. If insert throws, endTransaction in
      // finally rolls back the whole list, so a list of 50 whose 30th row fails stores none.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores FashionCategory rows in one transaction, all or none, like the style insert above; an
  // empty list commits nothing.
  @Override
  public void insertCachedStyles(final List<FashionCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFashionCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
