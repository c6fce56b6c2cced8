/*
 * Implements StockTakeDatabase on top of Room's open-helper callbacks. createOpenHelper supplies a
 * delegate that creates the StockTakeItem table and identity record, drops the table on
 * destructive migration, forwards create and open events to registered callbacks, and checks the
 * table on disk against the expected columns. createInvalidationTracker names the table Room
 * watches for changes. clearAllTables empties that table in a transaction, then checkpoints and
 * vacuums the file. The repository is built on the first stockTakeItemDao call and reused after
 * that.
 */
package com.zalviria.zalviria_android.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class StockTakeDatabase_Impl : StockTakeDatabase() {
  /**
   * Built only on first request and then shared; lazy's default mode synchronizes that first
   * construction across threads.
   */
  private val _localStockTakeRepository: Lazy<LocalStockTakeRepository> = lazy {
    LocalStockTakeRepository_Impl(this)
  }

  /**
   * The returned helper opens the file named in config and runs the delegate below on create,
   * open, migration and schema validation.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Every column is TEXT NOT NULL, so quantities, prices and dates are all stored as
        // strings, and primaryKey is the only key column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StockTakeItem` (`primaryKey` TEXT NOT NULL, `itemId` TEXT NOT NULL, `itemNo` TEXT NOT NULL, `itemName` TEXT NOT NULL, `unit` TEXT NOT NULL, `batchNo` TEXT NOT NULL, `qty` TEXT NOT NULL, `recId` TEXT NOT NULL, `refId` TEXT NOT NULL, `unitPrice` TEXT NOT NULL, `productDate` TEXT NOT NULL, `expiryDate` TEXT NOT NULL, `notes` TEXT NOT NULL, `storagePlace` TEXT NOT NULL, `barcode` TEXT NOT NULL, `required` TEXT NOT NULL, PRIMARY KEY(`primaryKey`))")
        // Keeps one row holding the schema identity hash, which later opens compare against the
        // hash passed to RoomOpenHelper.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b82c8ef7475aa7a6288c05b218895763')")
      }

      // After dropping the table, each registered callback is notified so it can react to the loss
      // of data.
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `StockTakeItem`")
        // mCallbacks is nullable, so the loop is skipped when it holds no list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(connection)
          }
        }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(connection)
          }
        }
      }

      // mDatabase is set before the invalidation tracker starts and before callbacks run, so both
      // see an open connection.
      public override fun onOpen(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        super@StockTakeDatabase_Impl.internalInitInvalidationTracker(connection)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Removes any full-text-search sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // Builds the expected table description and compares it with what TableInfo.read finds on
      // disk; any difference in names, types, nullability or key position fails validation.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsStockTakeItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the primary-key position: 1 for primaryKey, and 0 for every other
        // column because they are not part of the key.
        _columnsStockTakeItem.put("primaryKey", TableInfo.Column("primaryKey", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("itemNo", TableInfo.Column("itemNo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("itemName", TableInfo.Column("itemName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("batchNo", TableInfo.Column("batchNo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("qty", TableInfo.Column("qty", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("recId", TableInfo.Column("recId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("refId", TableInfo.Column("refId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("unitPrice", TableInfo.Column("unitPrice", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("productDate", TableInfo.Column("productDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("expiryDate", TableInfo.Column("expiryDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("notes", TableInfo.Column("notes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("storagePlace", TableInfo.Column("storagePlace", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("barcode", TableInfo.Column("barcode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStockTakeItem.put("required", TableInfo.Column("required", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected table has no foreign keys and no indices.
        val _foreignKeysStockTakeItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStockTakeItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStockTakeItem: TableInfo = TableInfo("StockTakeItem", _columnsStockTakeItem,
            _foreignKeysStockTakeItem, _indicesStockTakeItem)
        val _existingStockTakeItem: TableInfo = TableInfo.read(connection, "StockTakeItem")
        if (!_infoStockTakeItem.equals(_existingStockTakeItem)) {
          // The message puts the expected description first and the description found on disk
          // second, so the differing column can be read from the error.
          return RoomOpenHelper.ValidationResult(false, """
              |StockTakeItem(com.zalviria.zalviria_android.database.StockTakeItem).
              | Expected:
              |""".trimMargin() + _infoStockTakeItem + """
              |
              | Found:
              |""".trimMargin() + _existingStockTakeItem)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b82c8ef7475aa7a6288c05b218895763", "2c78cc97c40878e34640e065bd28d35a")
    // The two false flags keep the file out of no-backup storage and turn off data-loss recovery
    // when opening fails.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * StockTakeItem is the only watched table, with no shadow tables or views mapped to it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "StockTakeItem")
  }

  /**
   * Must not be called on the main thread; the delete is committed only if it completes inside the
   * transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `StockTakeItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // These steps sit in finally, so the checkpoint runs even when the delete throws.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when the caller began one before calling clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps the repository interface to the converter classes its implementation requires, so Room
   * can match them against converters supplied when the database is built.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(LocalStockTakeRepository::class.java,
        LocalStockTakeRepository_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs or auto-migrations, so both methods return empty
   * collections.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same repository instance.
   */
  public override fun stockTakeItemDao(): LocalStockTakeRepository = _localStockTakeRepository.value
}
