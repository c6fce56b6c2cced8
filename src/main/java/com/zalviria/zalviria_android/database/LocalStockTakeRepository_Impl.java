/*
 * Persists StockTakeItem objects as rows of a single table through a RoomDatabase and maps rows
 * back into StockTakeItem objects. The constructor builds three statement adapters once:
 * insert-or-replace, delete by primaryKey, and update-or-replace by primaryKey. Each write method
 * runs one of them inside its own transaction. The three read methods bind an optional argument
 * and resolve sixteen column positions by name. They then copy each column into the StockTakeItem
 * constructor, turning SQL NULL into a Java null. They always close the cursor and release the
 * query in a finally block.
 */
package com.zalviria.zalviria_android.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import c1.a_2;
import c1.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalStockTakeRepository_Impl implements LocalStockTakeRepository {
    // The one database that every method and all three adapters use. The adapters receive this
    // same instance in the constructor, so their statements run against the transactions opened
    // here.
    private final RoomDatabase __db;

    // Created once and reused by every insertItem call. Its OR REPLACE clause means a uniqueness
    // conflict replaces the existing row instead of making the insert fail.
    private final EntityInsertionAdapter<StockTakeItem> __insertionAdapterOfStockTakeItem;

    // Matches rows by primaryKey alone, so no other field of the passed item affects which row is
    // deleted.
    private final EntityDeletionOrUpdateAdapter<StockTakeItem> __deletionAdapterOfStockTakeItem;

    // Rewrites all sixteen columns of the row whose primaryKey equals the item's key. OR REPLACE
    // resolves any uniqueness conflict the new values cause by removing the conflicting row rather
    // than failing.
    private final EntityDeletionOrUpdateAdapter<StockTakeItem> __updateAdapterOfStockTakeItem;

    // Only stores the database and creates the three adapter objects. The SQL they run is supplied
    // through their createQuery overrides, and nothing is executed until a write method is called.
    public LocalStockTakeRepository_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStockTakeItem = new EntityInsertionAdapter<StockTakeItem>(__db) {
            @Override
            public String createQuery() {
                // The column order in this list fixes the bind positions below: position 1 is
                // primaryKey and position 16 is required. Adding or reordering a column means
                // changing this text, both bind methods and the read mapping together.
                return "INSERT OR REPLACE INTO `StockTakeItem` (`primaryKey`,`itemId`,`itemNo`,`itemName`,`unit`,`batchNo`,`qty`,`recId`,`refId`,`unitPrice`,`productDate`,`expiryDate`,`notes`,`storagePlace`,`barcode`,`required`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(e1.f_2 stmt, StockTakeItem value) {
                // Each field is checked for null and takes one of two statement calls at its fixed
                // position, so a null getter result never reaches stmt.g. Every one of the sixteen
                // fields follows this same pattern.
                if (value.getPrimaryKey() == null) {
                    stmt.I(1);
                } else {
                    stmt.g(1, value.getPrimaryKey());
                }
                if (value.getItemId() == null) {
                    stmt.I(2);
                } else {
                    stmt.g(2, value.getItemId());
                }
                if (value.getItemNo() == null) {
                    stmt.I(3);
                } else {
                    stmt.g(3, value.getItemNo());
                }
                if (value.getItemName() == null) {
                    stmt.I(4);
                } else {
                    stmt.g(4, value.getItemName());
                }
                if (value.getUnit() == null) {
                    stmt.I(5);
                } else {
                    stmt.g(5, value.getUnit());
                }
                if (value.getBatchNo() == null) {
                    stmt.I(6);
                } else {
                    stmt.g(6, value.getBatchNo());
                }
                if (value.getQty() == null) {
                    stmt.I(7);
                } else {
                    stmt.g(7, value.getQty());
                }
                if (value.getRecId() == null) {
                    stmt.I(8);
                } else {
                    stmt.g(8, value.getRecId());
                }
                if (value.getRefId() == null) {
                    stmt.I(9);
                } else {
                    stmt.g(9, value.getRefId());
                }
                if (value.getUnitPrice() == null) {
                    stmt.I(10);
                } else {
                    stmt.g(10, value.getUnitPrice());
                }
                if (value.getProductDate() == null) {
                    stmt.I(11);
                } else {
                    stmt.g(11, value.getProductDate());
                }
                if (value.getExpiryDate() == null) {
                    stmt.I(12);
                } else {
                    stmt.g(12, value.getExpiryDate());
                }
                if (value.getNotes() == null) {
                    stmt.I(13);
                } else {
                    stmt.g(13, value.getNotes());
                }
                if (value.getStoragePlace() == null) {
                    stmt.I(14);
                } else {
                    stmt.g(14, value.getStoragePlace());
                }
                if (value.getBarcode() == null) {
                    stmt.I(15);
                } else {
                    stmt.g(15, value.getBarcode());
                }
                // Position 16 fills the last of the sixteen placeholders in the VALUES list, so
                // the number of branches here must stay equal to the placeholder count.
                if (value.getRequired() == null) {
                    stmt.I(16);
                } else {
                    stmt.g(16, value.getRequired());
                }
            }
        };
        // Deletion and update share the EntityDeletionOrUpdateAdapter type. They differ only in
        // their SQL text and in how many positions bind fills: one here and seventeen for the
        // update.
        this.__deletionAdapterOfStockTakeItem = new EntityDeletionOrUpdateAdapter<StockTakeItem>(__db) {
            @Override
            public String createQuery() {
                // Only the primary key is bound for deletion. An item whose other fields differ
                // from the stored row is still deleted as long as its key matches.
                return "DELETE FROM `StockTakeItem` WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(e1.f_2 stmt, StockTakeItem value) {
                if (value.getPrimaryKey() == null) {
                    stmt.I(1);
                } else {
                    stmt.g(1, value.getPrimaryKey());
                }
            }
        };
        this.__updateAdapterOfStockTakeItem = new EntityDeletionOrUpdateAdapter<StockTakeItem>(__db) {
            @Override
            public String createQuery() {
                // The SET list repeats the insertion column order. Positions 1 to 16 therefore
                // carry the new values, and position 17 carries the key used in the WHERE clause.
                return "UPDATE OR REPLACE `StockTakeItem` SET `primaryKey` = ?,`itemId` = ?,`itemNo` = ?,`itemName` = ?,`unit` = ?,`batchNo` = ?,`qty` = ?,`recId` = ?,`refId` = ?,`unitPrice` = ?,`productDate` = ?,`expiryDate` = ?,`notes` = ?,`storagePlace` = ?,`barcode` = ?,`required` = ? WHERE `primaryKey` = ?";
            }

            @Override
            public void bind(e1.f_2 stmt, StockTakeItem value) {
                // Positions 1 to 16 use the same null checks and the same order as the insertion
                // bind, so an insert and an update of the same item write identical column values.
                if (value.getPrimaryKey() == null) {
                    stmt.I(1);
                } else {
                    stmt.g(1, value.getPrimaryKey());
                }
                if (value.getItemId() == null) {
                    stmt.I(2);
                } else {
                    stmt.g(2, value.getItemId());
                }
                if (value.getItemNo() == null) {
                    stmt.I(3);
                } else {
                    stmt.g(3, value.getItemNo());
                }
                if (value.getItemName() == null) {
                    stmt.I(4);
                } else {
                    stmt.g(4, value.getItemName());
                }
                if (value.getUnit() == null) {
                    stmt.I(5);
                } else {
                    stmt.g(5, value.getUnit());
                }
                if (value.getBatchNo() == null) {
                    stmt.I(6);
                } else {
                    stmt.g(6, value.getBatchNo());
                }
                if (value.getQty() == null) {
                    stmt.I(7);
                } else {
                    stmt.g(7, value.getQty());
                }
                if (value.getRecId() == null) {
                    stmt.I(8);
                } else {
                    stmt.g(8, value.getRecId());
                }
                if (value.getRefId() == null) {
                    stmt.I(9);
                } else {
                    stmt.g(9, value.getRefId());
                }
                if (value.getUnitPrice() == null) {
                    stmt.I(10);
                } else {
                    stmt.g(10, value.getUnitPrice());
                }
                if (value.getProductDate() == null) {
                    stmt.I(11);
                } else {
                    stmt.g(11, value.getProductDate());
                }
                if (value.getExpiryDate() == null) {
                    stmt.I(12);
                } else {
                    stmt.g(12, value.getExpiryDate());
                }
                if (value.getNotes() == null) {
                    stmt.I(13);
                } else {
                    stmt.g(13, value.getNotes());
                }
                if (value.getStoragePlace() == null) {
                    stmt.I(14);
                } else {
                    stmt.g(14, value.getStoragePlace());
                }
                if (value.getBarcode() == null) {
                    stmt.I(15);
                } else {
                    stmt.g(15, value.getBarcode());
                }
                if (value.getRequired() == null) {
                    stmt.I(16);
                } else {
                    stmt.g(16, value.getRequired());
                }
                // Position 17 reads the same getPrimaryKey as position 1. This update can
                // therefore only rewrite a row whose key already equals the item's key; it never
                // moves a row to a new key.
                if (value.getPrimaryKey() == null) {
                    stmt.I(17);
                } else {
                    stmt.g(17, value.getPrimaryKey());
                }
            }
        };
    }

    // Returns an empty list because the mapping in this class reads and writes every column
    // directly, without any converter classes.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertItem(StockTakeItem item) {
        // The suspending-transaction check runs before a transaction is opened. The begin,
        // mark-successful, end sequence commits only when insert returns normally. If insert
        // throws, the finally block still ends the transaction without it having been marked
        // successful, so nothing is committed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfStockTakeItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteItem(StockTakeItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this one item inside the transaction. The affected-row
            // count it returns is not used, so deleting an item that matches no row completes and
            // commits without any signal.
            __deletionAdapterOfStockTakeItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateItem(StockTakeItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with deleteItem, the row count is not used. An item whose key matches no row
            // changes nothing, and the empty transaction still commits.
            __updateAdapterOfStockTakeItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public StockTakeItem findItemById(String key) {
        // Looks up by primaryKey and returns at most one object: the first matching row, or null
        // when no row matches.
        final String _sql = "select * from StockTakeItem where primaryKey = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.m(1, _sql);
        // Bind positions start at 1 because SQL placeholders are numbered from one.
        int _argIndex = 1;
        // A null key is bound with bindNull. In SQL, primaryKey = NULL is never true, so a null
        // key returns null even if a row with a null key exists.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // Reads use no explicit transaction. The check still runs before the cursor is opened.
        __db.assertNotSuspendingTransaction();
        // The cursor is obtained before the try block, so the finally block below runs only after
        // a cursor exists.
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            // Each call takes a column name, and the int it returns is used below as that column's
            // index in isNull and getString. All sixteen positions are resolved once, before any
            // row is read.
            final int _cursorIndexOfPrimaryKey = a_2.a(_cursor, "primaryKey");
            final int _cursorIndexOfItemId = a_2.a(_cursor, "itemId");
            final int _cursorIndexOfItemNo = a_2.a(_cursor, "itemNo");
            final int _cursorIndexOfItemName = a_2.a(_cursor, "itemName");
            final int _cursorIndexOfUnit = a_2.a(_cursor, "unit");
            final int _cursorIndexOfBatchNo = a_2.a(_cursor, "batchNo");
            final int _cursorIndexOfQty = a_2.a(_cursor, "qty");
            final int _cursorIndexOfRecId = a_2.a(_cursor, "recId");
            final int _cursorIndexOfRefId = a_2.a(_cursor, "refId");
            final int _cursorIndexOfUnitPrice = a_2.a(_cursor, "unitPrice");
            final int _cursorIndexOfProductDate = a_2.a(_cursor, "productDate");
            final int _cursorIndexOfExpiryDate = a_2.a(_cursor, "expiryDate");
            final int _cursorIndexOfNotes = a_2.a(_cursor, "notes");
            final int _cursorIndexOfStoragePlace = a_2.a(_cursor, "storagePlace");
            final int _cursorIndexOfBarcode = a_2.a(_cursor, "barcode");
            final int _cursorIndexOfRequired = a_2.a(_cursor, "required");
            final StockTakeItem _result;
            // moveToFirst is false when the result is empty, which gives the null result. If
            // several rows shared the key, only the first one returned would be read.
            if (_cursor.moveToFirst()) {
                final String _tmpPrimaryKey;
                // isNull is checked before getString for every column, so a SQL NULL becomes a
                // null field. Values are read as strings no matter how SQLite stored them.
                if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpItemNo;
                if (_cursor.isNull(_cursorIndexOfItemNo)) {
                    _tmpItemNo = null;
                } else {
                    _tmpItemNo = _cursor.getString(_cursorIndexOfItemNo);
                }
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmpUnit = null;
                } else {
                    _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                }
                final String _tmpBatchNo;
                if (_cursor.isNull(_cursorIndexOfBatchNo)) {
                    _tmpBatchNo = null;
                } else {
                    _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
                }
                final String _tmpQty;
                if (_cursor.isNull(_cursorIndexOfQty)) {
                    _tmpQty = null;
                } else {
                    _tmpQty = _cursor.getString(_cursorIndexOfQty);
                }
                final String _tmpRecId;
                if (_cursor.isNull(_cursorIndexOfRecId)) {
                    _tmpRecId = null;
                } else {
                    _tmpRecId = _cursor.getString(_cursorIndexOfRecId);
                }
                final String _tmpRefId;
                if (_cursor.isNull(_cursorIndexOfRefId)) {
                    _tmpRefId = null;
                } else {
                    _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                    _tmpUnitPrice = null;
                } else {
                    _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpProductDate;
                if (_cursor.isNull(_cursorIndexOfProductDate)) {
                    _tmpProductDate = null;
                } else {
                    _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
                }
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpStoragePlace;
                if (_cursor.isNull(_cursorIndexOfStoragePlace)) {
                    _tmpStoragePlace = null;
                } else {
                    _tmpStoragePlace = _cursor.getString(_cursorIndexOfStoragePlace);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpRequired;
                if (_cursor.isNull(_cursorIndexOfRequired)) {
                    _tmpRequired = null;
                } else {
                    _tmpRequired = _cursor.getString(_cursorIndexOfRequired);
                }
                // The argument order must match the StockTakeItem constructor. It is the same
                // sixteen-column order used by the insert and update statements.
                _result = new StockTakeItem(_tmpPrimaryKey,_tmpItemId,_tmpItemNo,_tmpItemName,_tmpUnit,_tmpBatchNo,_tmpQty,_tmpRecId,_tmpRefId,_tmpUnitPrice,_tmpProductDate,_tmpExpiryDate,_tmpNotes,_tmpStoragePlace,_tmpBarcode,_tmpRequired);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<StockTakeItem> getAllItems() {
        // Reads every row with no ORDER BY clause, so the list order is whatever SQLite returns.
        // An empty table yields an empty list, never null.
        final String _sql = "select * from StockTakeItem";
        // The bind count here is 0 because this query has no placeholder, unlike the keyed
        // lookups.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.m(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            final int _cursorIndexOfPrimaryKey = a_2.a(_cursor, "primaryKey");
            final int _cursorIndexOfItemId = a_2.a(_cursor, "itemId");
            final int _cursorIndexOfItemNo = a_2.a(_cursor, "itemNo");
            final int _cursorIndexOfItemName = a_2.a(_cursor, "itemName");
            final int _cursorIndexOfUnit = a_2.a(_cursor, "unit");
            final int _cursorIndexOfBatchNo = a_2.a(_cursor, "batchNo");
            final int _cursorIndexOfQty = a_2.a(_cursor, "qty");
            final int _cursorIndexOfRecId = a_2.a(_cursor, "recId");
            final int _cursorIndexOfRefId = a_2.a(_cursor, "refId");
            final int _cursorIndexOfUnitPrice = a_2.a(_cursor, "unitPrice");
            final int _cursorIndexOfProductDate = a_2.a(_cursor, "productDate");
            final int _cursorIndexOfExpiryDate = a_2.a(_cursor, "expiryDate");
            final int _cursorIndexOfNotes = a_2.a(_cursor, "notes");
            final int _cursorIndexOfStoragePlace = a_2.a(_cursor, "storagePlace");
            final int _cursorIndexOfBarcode = a_2.a(_cursor, "barcode");
            final int _cursorIndexOfRequired = a_2.a(_cursor, "required");
            // The list is pre-sized to the cursor's row count. The cursor starts before the first
            // row, so moveToNext visits each row exactly once and the loop ends after the last
            // one.
            final List<StockTakeItem> _result = new ArrayList<StockTakeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StockTakeItem _item;
                // The per-column mapping repeats findItemById's isNull-then-getString pattern, so
                // any change to the column set must be made in all three read methods.
                final String _tmpPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpItemNo;
                if (_cursor.isNull(_cursorIndexOfItemNo)) {
                    _tmpItemNo = null;
                } else {
                    _tmpItemNo = _cursor.getString(_cursorIndexOfItemNo);
                }
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmpUnit = null;
                } else {
                    _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                }
                final String _tmpBatchNo;
                if (_cursor.isNull(_cursorIndexOfBatchNo)) {
                    _tmpBatchNo = null;
                } else {
                    _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
                }
                final String _tmpQty;
                if (_cursor.isNull(_cursorIndexOfQty)) {
                    _tmpQty = null;
                } else {
                    _tmpQty = _cursor.getString(_cursorIndexOfQty);
                }
                final String _tmpRecId;
                if (_cursor.isNull(_cursorIndexOfRecId)) {
                    _tmpRecId = null;
                } else {
                    _tmpRecId = _cursor.getString(_cursorIndexOfRecId);
                }
                final String _tmpRefId;
                if (_cursor.isNull(_cursorIndexOfRefId)) {
                    _tmpRefId = null;
                } else {
                    _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                    _tmpUnitPrice = null;
                } else {
                    _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpProductDate;
                if (_cursor.isNull(_cursorIndexOfProductDate)) {
                    _tmpProductDate = null;
                } else {
                    _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
                }
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpStoragePlace;
                if (_cursor.isNull(_cursorIndexOfStoragePlace)) {
                    _tmpStoragePlace = null;
                } else {
                    _tmpStoragePlace = _cursor.getString(_cursorIndexOfStoragePlace);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpRequired;
                if (_cursor.isNull(_cursorIndexOfRequired)) {
                    _tmpRequired = null;
                } else {
                    _tmpRequired = _cursor.getString(_cursorIndexOfRequired);
                }
                _item = new StockTakeItem(_tmpPrimaryKey,_tmpItemId,_tmpItemNo,_tmpItemName,_tmpUnit,_tmpBatchNo,_tmpQty,_tmpRecId,_tmpRefId,_tmpUnitPrice,_tmpProductDate,_tmpExpiryDate,_tmpNotes,_tmpStoragePlace,_tmpBarcode,_tmpRequired);
                // A separate object is built and added for each row, so the list holds one entry
                // per row, in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including an exception
            // raised partway through the loop.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<StockTakeItem> getItemsByRefId(String refId) {
        // Uses the same row mapping as getAllItems, restricted to one refId. For example, three
        // rows sharing refId "A" give a three-element list in cursor order.
        final String _sql = "select * from StockTakeItem where refId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.m(1, _sql);
        int _argIndex = 1;
        // A null refId is bound with bindNull. Because refId = NULL is never true, it returns an
        // empty list even when some rows have a null refId.
        if (refId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, refId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            final int _cursorIndexOfPrimaryKey = a_2.a(_cursor, "primaryKey");
            final int _cursorIndexOfItemId = a_2.a(_cursor, "itemId");
            final int _cursorIndexOfItemNo = a_2.a(_cursor, "itemNo");
            final int _cursorIndexOfItemName = a_2.a(_cursor, "itemName");
            final int _cursorIndexOfUnit = a_2.a(_cursor, "unit");
            final int _cursorIndexOfBatchNo = a_2.a(_cursor, "batchNo");
            final int _cursorIndexOfQty = a_2.a(_cursor, "qty");
            final int _cursorIndexOfRecId = a_2.a(_cursor, "recId");
            final int _cursorIndexOfRefId = a_2.a(_cursor, "refId");
            final int _cursorIndexOfUnitPrice = a_2.a(_cursor, "unitPrice");
            final int _cursorIndexOfProductDate = a_2.a(_cursor, "productDate");
            final int _cursorIndexOfExpiryDate = a_2.a(_cursor, "expiryDate");
            final int _cursorIndexOfNotes = a_2.a(_cursor, "notes");
            final int _cursorIndexOfStoragePlace = a_2.a(_cursor, "storagePlace");
            final int _cursorIndexOfBarcode = a_2.a(_cursor, "barcode");
            final int _cursorIndexOfRequired = a_2.a(_cursor, "required");
            // An unmatched refId leaves the loop without iterations and returns an empty list
            // rather than null.
            final List<StockTakeItem> _result = new ArrayList<StockTakeItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StockTakeItem _item;
                final String _tmpPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                }
                final String _tmpItemId;
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                }
                final String _tmpItemNo;
                if (_cursor.isNull(_cursorIndexOfItemNo)) {
                    _tmpItemNo = null;
                } else {
                    _tmpItemNo = _cursor.getString(_cursorIndexOfItemNo);
                }
                final String _tmpItemName;
                if (_cursor.isNull(_cursorIndexOfItemName)) {
                    _tmpItemName = null;
                } else {
                    _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmpUnit = null;
                } else {
                    _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                }
                final String _tmpBatchNo;
                if (_cursor.isNull(_cursorIndexOfBatchNo)) {
                    _tmpBatchNo = null;
                } else {
                    _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
                }
                final String _tmpQty;
                if (_cursor.isNull(_cursorIndexOfQty)) {
                    _tmpQty = null;
                } else {
                    _tmpQty = _cursor.getString(_cursorIndexOfQty);
                }
                final String _tmpRecId;
                if (_cursor.isNull(_cursorIndexOfRecId)) {
                    _tmpRecId = null;
                } else {
                    _tmpRecId = _cursor.getString(_cursorIndexOfRecId);
                }
                final String _tmpRefId;
                if (_cursor.isNull(_cursorIndexOfRefId)) {
                    _tmpRefId = null;
                } else {
                    _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
                }
                final String _tmpUnitPrice;
                if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
                    _tmpUnitPrice = null;
                } else {
                    _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
                }
                final String _tmpProductDate;
                if (_cursor.isNull(_cursorIndexOfProductDate)) {
                    _tmpProductDate = null;
                } else {
                    _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
                }
                final String _tmpExpiryDate;
                if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                    _tmpExpiryDate = null;
                } else {
                    _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                }
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNotes = null;
                } else {
                    _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                final String _tmpStoragePlace;
                if (_cursor.isNull(_cursorIndexOfStoragePlace)) {
                    _tmpStoragePlace = null;
                } else {
                    _tmpStoragePlace = _cursor.getString(_cursorIndexOfStoragePlace);
                }
                final String _tmpBarcode;
                if (_cursor.isNull(_cursorIndexOfBarcode)) {
                    _tmpBarcode = null;
                } else {
                    _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
                }
                final String _tmpRequired;
                if (_cursor.isNull(_cursorIndexOfRequired)) {
                    _tmpRequired = null;
                } else {
                    _tmpRequired = _cursor.getString(_cursorIndexOfRequired);
                }
                // The construction order is the one used in findItemById and getAllItems. A change
                // to the entity constructor requires editing all three read methods.
                _item = new StockTakeItem(_tmpPrimaryKey,_tmpItemId,_tmpItemNo,_tmpItemName,_tmpUnit,_tmpBatchNo,_tmpQty,_tmpRecId,_tmpRefId,_tmpUnitPrice,_tmpProductDate,_tmpExpiryDate,_tmpNotes,_tmpStoragePlace,_tmpBarcode,_tmpRequired);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup as the other queries: the cursor is closed first, then the query is
            // released.
            _cursor.close();
            _statement.release();
        }
    }
}
