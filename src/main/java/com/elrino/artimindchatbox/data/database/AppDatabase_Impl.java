/*
 * Opens, builds, checks and clears the app's SQLite database through Room. createOpenHelper hands
 * the builder's SQLite factory a RoomOpenHelper. Its delegate creates or drops the nine tables,
 * forwards lifecycle events to the builder's callbacks and compares each table with its expected
 * shape. The identity hash written into room_master_table lets Room tell whether an existing file
 * matches this schema. createInvalidationTracker and clearAllTables name the same nine tables, so
 * a table added to createAllTables must be added to both. Each DAO getter builds its
 * implementation once and caches it in a volatile field shared by all callers.
 */
package com.elrino.artimindchatbox.data.database;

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

import app.prompt.BulkInsertDao;
import app.prompt.BulkInsertDaoImpl;
import app.prompt.CategoryArtDao;
import app.prompt.CategoryArtDaoImpl;
import app.prompt.NotificationStyleDao;
import app.prompt.NotificationStyleDaoImpl;
import app.prompt.PromptDaoImpl;
import app.prompt.PromptSettingsDao;
import app.prompt.StyleArtDao;
import app.prompt.StyleArtDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (version 4), found by Room.databaseBuilder under the name
 * AppDatabase_Impl. ai_avatar_table (AiAvatarEntity) declares no fields, so it has no columns and
 * no table: SQLite cannot create a table without columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until the first call of the matching getter. It is volatile so that the getter's unlocked
  // check sees either null or a fully built DAO, never one still under construction.
  private volatile StyleArtDao _styleArtDao;

  private volatile CategoryArtDao _categoryArtDao;

  private volatile BulkInsertDao _bulkInsertDao;

  private volatile NotificationStyleDao _notificationStyleDao;

  private volatile PromptSettingsDao _promptSettingsDao;

  // Called by Room when the database object is set up. The returned helper does not open the file
  // yet; the delegate's callbacks run when getWritableDatabase or getReadableDatabase first opens
  // it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 4 is the schema version, compared with the file's stored version to choose between
    // creating, migrating or just opening. The two strings passed after the delegate are the
    // identity hash and its legacy form. Both equal the hash that createAllTables inserts into
    // room_master_table; otherwise Room treats an existing file as a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs for a new database file, and again after dropAllTables when a destructive migration
      // rebuilds it. IF NOT EXISTS keeps a repeat run from failing on a table that is already
      // there.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The columns and constraints written here are what TableInfo.read later reports for this
        // table. They must match the advanced_settings_table entries in onValidateSchema column
        // for column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `advanced_settings_table` (`id` TEXT NOT NULL, `is_pinned` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_prompt_table` (`id` INTEGER NOT NULL, `prompt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table whose key SQLite assigns itself with AUTOINCREMENT, so its ids
        // are never reused, even after the row with the largest id is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `style_art_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category_id` TEXT NOT NULL, `style_id` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `cms_style_name` TEXT NOT NULL, `secret_type` INTEGER NOT NULL, `premium_type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_art_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `fashion_style_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `subscription_type` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `description` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_category_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_style_table` (`id` TEXT NOT NULL, `category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `textPositive` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FashionCategory` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike every other column in these tables, name, categoryId and positivePrompt lack NOT
        // NULL and can hold null. onValidateSchema expects exactly these three to be nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationStyleEntity` (`id` TEXT NOT NULL, `name` TEXT, `categoryId` TEXT, `thumbnails` TEXT NOT NULL, `type` TEXT NOT NULL, `positivePrompt` TEXT, `isSecretStyle` INTEGER NOT NULL, `cmsStyleName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash of the schema that created or last migrated
        // the file. On each open, Room reads this row and compares it with the hash given to
        // RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the row with the same id instead of failing, so repeated runs
        // leave one row holding the current hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df564463ba4f2ff6cb77fe098784cfb7')");
      }

      // Called for a destructive migration, before createAllTables rebuilds the schema, so every
      // row in the nine tables is lost. room_master_table is not dropped here; createAllTables
      // then overwrites its row.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `advanced_settings_table`");
        db.execSQL("DROP TABLE IF EXISTS `history_prompt_table`");
        db.execSQL("DROP TABLE IF EXISTS `style_art_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_art_table`");
        db.execSQL("DROP TABLE IF EXISTS `fashion_style_table`");
        db.execSQL("DROP TABLE IF EXISTS `inspiration_category_table`");
        db.execSQL("DROP TABLE IF EXISTS `inspiration_style_table`");
        db.execSQL("DROP TABLE IF EXISTS `FashionCategory`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationStyleEntity`");
        // The callback list is read once into a local and skipped when null. Each callback hears
        // of the destructive migration only after all nine drops have run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Reached after createAllTables for a new file only, not on later opens; it only passes the
      // event on to the builder's callbacks.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open. mDatabase and the invalidation tracker are set before the callbacks
      // run, so a callback that reads or writes here already goes through the stored, tracked
      // database.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations. DBUtil removes Room's FTS sync triggers; createAllTables here
      // creates no FTS tables.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the file against the expected schema table by table, in createAllTables order, and
      // returns at the first table that differs. The message names the table and its entity class
      // and prints both descriptions, and Room stops with it. For example, a style_art_table
      // migrated without premium_type reads back 7 columns against the 8 expected. equals is then
      // false, and validation fails on style_art_table before the later tables are looked at.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives the name, the SQL type, whether it is NOT NULL, its position in the
        // primary key (0 when not part of it) and its default value. Here id is NOT NULL and the
        // first key column; the map's capacity of 4 matches the four columns.
        final HashMap<String, TableInfo.Column> _columnsAdvancedSettingsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAdvancedSettingsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvancedSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvancedSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvancedSettingsTable = new TableInfo("advanced_settings_table", _columnsAdvancedSettingsTable, _foreignKeysAdvancedSettingsTable, _indicesAdvancedSettingsTable);
        // TableInfo.read describes the table as it exists in the file. A table missing from the
        // file reads back with no columns, so it also fails equals.
        final TableInfo _existingAdvancedSettingsTable = TableInfo.read(db, "advanced_settings_table");
        if (!_infoAdvancedSettingsTable.equals(_existingAdvancedSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "advanced_settings_table(app.style.AdvancedSettingsEntity).\n"
                  + " Expected:\n" + _infoAdvancedSettingsTable + "\n"
                  + " Found:\n" + _existingAdvancedSettingsTable);
        }
        // The type is compared too, so a history_prompt_table whose id was TEXT in an existing
        // file would fail here even with the same column names.
        final HashMap<String, TableInfo.Column> _columnsHistoryPromptTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHistoryPromptTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryPromptTable.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryPromptTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryPromptTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryPromptTable = new TableInfo("history_prompt_table", _columnsHistoryPromptTable, _foreignKeysHistoryPromptTable, _indicesHistoryPromptTable);
        final TableInfo _existingHistoryPromptTable = TableInfo.read(db, "history_prompt_table");
        if (!_infoHistoryPromptTable.equals(_existingHistoryPromptTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_prompt_table(app.style.HistoryPromptEntity).\n"
                  + " Expected:\n" + _infoHistoryPromptTable + "\n"
                  + " Found:\n" + _existingHistoryPromptTable);
        }
        // AUTOINCREMENT from the CREATE statement is not part of TableInfo.Column. This check
        // covers the type, NOT NULL flag and key position of id, but not how ids are generated.
        final HashMap<String, TableInfo.Column> _columnsStyleArtTable = new HashMap<String, TableInfo.Column>(8);
        _columnsStyleArtTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("style_id", new TableInfo.Column("style_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("cms_style_name", new TableInfo.Column("cms_style_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("secret_type", new TableInfo.Column("secret_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("premium_type", new TableInfo.Column("premium_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyleArtTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyleArtTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStyleArtTable = new TableInfo("style_art_table", _columnsStyleArtTable, _foreignKeysStyleArtTable, _indicesStyleArtTable);
        final TableInfo _existingStyleArtTable = TableInfo.read(db, "style_art_table");
        if (!_infoStyleArtTable.equals(_existingStyleArtTable)) {
          return new RoomOpenHelper.ValidationResult(false, "style_art_table(app.style.StyleArtEntity).\n"
                  + " Expected:\n" + _infoStyleArtTable + "\n"
                  + " Found:\n" + _existingStyleArtTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryArtTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryArtTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryArtTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryArtTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryArtTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryArtTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryArtTable = new TableInfo("category_art_table", _columnsCategoryArtTable, _foreignKeysCategoryArtTable, _indicesCategoryArtTable);
        final TableInfo _existingCategoryArtTable = TableInfo.read(db, "category_art_table");
        if (!_infoCategoryArtTable.equals(_existingCategoryArtTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_art_table(app.style.CategoryArtEntity).\n"
                  + " Expected:\n" + _infoCategoryArtTable + "\n"
                  + " Found:\n" + _existingCategoryArtTable);
        }
        // Column names are compared as written. This table uses categoryId while style_art_table
        // and inspiration_style_table use category_id, so changing either spelling in a CREATE
        // statement alone breaks validation of that table.
        final HashMap<String, TableInfo.Column> _columnsFashionStyleTable = new HashMap<String, TableInfo.Column>(7);
        _columnsFashionStyleTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("subscription_type", new TableInfo.Column("subscription_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFashionStyleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFashionStyleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFashionStyleTable = new TableInfo("fashion_style_table", _columnsFashionStyleTable, _foreignKeysFashionStyleTable, _indicesFashionStyleTable);
        final TableInfo _existingFashionStyleTable = TableInfo.read(db, "fashion_style_table");
        if (!_infoFashionStyleTable.equals(_existingFashionStyleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fashion_style_table(app.style.FashionStyleEntity).\n"
                  + " Expected:\n" + _infoFashionStyleTable + "\n"
                  + " Found:\n" + _existingFashionStyleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInspirationCategoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsInspirationCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspirationCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspirationCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspirationCategoryTable = new TableInfo("inspiration_category_table", _columnsInspirationCategoryTable, _foreignKeysInspirationCategoryTable, _indicesInspirationCategoryTable);
        final TableInfo _existingInspirationCategoryTable = TableInfo.read(db, "inspiration_category_table");
        if (!_infoInspirationCategoryTable.equals(_existingInspirationCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "inspiration_category_table(app.style.InspirationCategoryEntity).\n"
                  + " Expected:\n" + _infoInspirationCategoryTable + "\n"
                  + " Found:\n" + _existingInspirationCategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInspirationStyleTable = new HashMap<String, TableInfo.Column>(5);
        _columnsInspirationStyleTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("textPositive", new TableInfo.Column("textPositive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspirationStyleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspirationStyleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspirationStyleTable = new TableInfo("inspiration_style_table", _columnsInspirationStyleTable, _foreignKeysInspirationStyleTable, _indicesInspirationStyleTable);
        final TableInfo _existingInspirationStyleTable = TableInfo.read(db, "inspiration_style_table");
        if (!_infoInspirationStyleTable.equals(_existingInspirationStyleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "inspiration_style_table(app.style.InspirationStyleEntity).\n"
                  + " Expected:\n" + _infoInspirationStyleTable + "\n"
                  + " Found:\n" + _existingInspirationStyleTable);
        }
        // The table is named FashionCategory, while the error message names its entity class
        // FashionCategoryEntity. Both TableInfo and read take the table name.
        final HashMap<String, TableInfo.Column> _columnsFashionCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsFashionCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionCategory.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFashionCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFashionCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFashionCategory = new TableInfo("FashionCategory", _columnsFashionCategory, _foreignKeysFashionCategory, _indicesFashionCategory);
        final TableInfo _existingFashionCategory = TableInfo.read(db, "FashionCategory");
        if (!_infoFashionCategory.equals(_existingFashionCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "FashionCategory(app.style.FashionCategoryEntity).\n"
                  + " Expected:\n" + _infoFashionCategory + "\n"
                  + " Found:\n" + _existingFashionCategory);
        }
        // Only the three nullable columns carry false for NOT NULL. A migration that made name NOT
        // NULL, or left thumbnails nullable, would fail here even with identical column names.
        final HashMap<String, TableInfo.Column> _columnsNotificationStyleEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationStyleEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("positivePrompt", new TableInfo.Column("positivePrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("isSecretStyle", new TableInfo.Column("isSecretStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("cmsStyleName", new TableInfo.Column("cmsStyleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationStyleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationStyleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationStyleEntity = new TableInfo("NotificationStyleEntity", _columnsNotificationStyleEntity, _foreignKeysNotificationStyleEntity, _indicesNotificationStyleEntity);
        final TableInfo _existingNotificationStyleEntity = TableInfo.read(db, "NotificationStyleEntity");
        if (!_infoNotificationStyleEntity.equals(_existingNotificationStyleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationStyleEntity(app.style.NotificationStyleEntity).\n"
                  + " Expected:\n" + _infoNotificationStyleEntity + "\n"
                  + " Found:\n" + _existingNotificationStyleEntity);
        }
        // Reached only when all nine tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "df564463ba4f2ff6cb77fe098784cfb7", "df564463ba4f2ff6cb77fe098784cfb7");
    // config.name is the file name set on the builder; an in-memory database has a null name and
    // opens no file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation can be
    // swapped without changing this method.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables whose writes notify observers of DAO queries. The two empty maps record that
  // there are no FTS shadow tables and no views. A table created in createAllTables but left out
  // of this list would change without notifying anyone.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "advanced_settings_table","history_prompt_table","style_art_table","category_art_table","fashion_style_table","inspiration_category_table","inspiration_style_table","FashionCategory","NotificationStyleEntity");
  }

  // Removes every row but keeps the tables. assertNotMainThread throws on the main thread unless
  // the builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs run in one transaction. If one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // Every foreign key set in onValidateSchema is empty, so the order of these deletes carries
      // no constraint.
      _db.execSQL("DELETE FROM `advanced_settings_table`");
      _db.execSQL("DELETE FROM `history_prompt_table`");
      _db.execSQL("DELETE FROM `style_art_table`");
      _db.execSQL("DELETE FROM `category_art_table`");
      _db.execSQL("DELETE FROM `fashion_style_table`");
      _db.execSQL("DELETE FROM `inspiration_category_table`");
      _db.execSQL("DELETE FROM `inspiration_style_table`");
      _db.execSQL("DELETE FROM `FashionCategory`");
      _db.execSQL("DELETE FROM `NotificationStyleEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, for example inside runInTransaction, inTransaction is still true after
      // endTransaction, and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports, for Room to check
  // against the converters added on the builder. The PromptSettingsDao entry reads its list from
  // PromptDaoImpl, the class that getPromptSettingsDao builds.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StyleArtDao.class, StyleArtDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryArtDao.class, CategoryArtDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BulkInsertDao.class, BulkInsertDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationStyleDao.class, NotificationStyleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PromptSettingsDao.class, PromptDaoImpl.getTypeConverterClasses());
    return _typeConvertersMap;
  }

  // Empty, like the auto migration list below, so no spec instance has to be supplied on the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The 3 to 4 auto migration that AppDatabase declares has no version 3 schema to be derived from
   * in this tree, so no migration is listed; an older database is rebuilt where the builder allows
   * destructive migration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The common path returns the cached DAO without locking. The
  // first callers synchronize on this database, and only one of them constructs StyleArtDaoImpl.
  // The four getters below follow the same pattern, each with its own field, so each DAO is built
  // at most once per database instance.
  @Override
  public StyleArtDao getStyleArtDao() {
    if (_styleArtDao != null) {
      return _styleArtDao;
    } else {
      synchronized(this) {
        if(_styleArtDao == null) {
          _styleArtDao = new StyleArtDaoImpl(this);
        }
        // Returned inside the lock, so a caller that waited gets the instance another thread
        // built.
        return _styleArtDao;
      }
    }
  }

  @Override
  public CategoryArtDao getCategoryArtDao() {
    if (_categoryArtDao != null) {
      return _categoryArtDao;
    } else {
      synchronized(this) {
        if(_categoryArtDao == null) {
          _categoryArtDao = new CategoryArtDaoImpl(this);
        }
        return _categoryArtDao;
      }
    }
  }

  @Override
  public BulkInsertDao getBulkInsertDao() {
    if (_bulkInsertDao != null) {
      return _bulkInsertDao;
    } else {
      synchronized(this) {
        if(_bulkInsertDao == null) {
          _bulkInsertDao = new BulkInsertDaoImpl(this);
        }
        return _bulkInsertDao;
      }
    }
  }

  @Override
  public NotificationStyleDao getNotificationStyleDao() {
    if (_notificationStyleDao != null) {
      return _notificationStyleDao;
    } else {
      synchronized(this) {
        if(_notificationStyleDao == null) {
          _notificationStyleDao = new NotificationStyleDaoImpl(this);
        }
        return _notificationStyleDao;
      }
    }
  }

  @Override
  public PromptSettingsDao getPromptSettingsDao() {
    if (_promptSettingsDao != null) {
      return _promptSettingsDao;
    } else {
      synchronized(this) {
        if(_promptSettingsDao == null) {
          // PromptSettingsDao is served by PromptDaoImpl, the same class whose converter list is
          // registered for it in getRequiredTypeConverters.
          _promptSettingsDao = new PromptDaoImpl(this);
        }
        return _promptSettingsDao;
      }
    }
  }
}
