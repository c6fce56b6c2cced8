/*
 * Keeps a local SQLite backlog of punch-card scans in one table. Each row holds a login account,
 * device number, QR text, guid, scan time and an upload status string. Adding a scan first deletes
 * any row with the same guid, then inserts it with status NOT_UPLOADED. The update methods later
 * rewrite the status, matching rows by QR text or by guid. Readers rebuild PunchCardItem objects
 * from rows and mark an item uploaded only when its status equals UPLOADED exactly. Every public
 * method opens the database, runs its statement and closes it again.
 */
package com.zalviria.modulepunchcard.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.zalviria.modulepunchcard.database.model.PunchCardItem;

import java.util.ArrayList;

public class DatabaseBackLogHelper extends SQLiteOpenHelper {
    /**
     * Database file name handed to SQLiteOpenHelper; it differs from the name in DatabaseHelper,
     * so the two helpers keep separate files.
     */
    public static String DATABASENAME = "workflowwwpunchcardBackLog";

    public static String PUNCHCARDTABLE = "workflowwwpunchcardtableBackLog";
    public static String col_punchcardid = "id";
    public static String col_loginaccount = "punchcardloginaccount";
    public static String col_deviceno = "punchcarddeviceno";
    public static String col_qrcode = "punchcardqrcode";
    public static String col_guid = "punchcardguid";
    public static String col_picdata = "punchcardpicdata";
    public static String col_datescan = "punchcarddatescan";
    public static String col_isuploaded = "punchisuploaded";

    /**
     * Status strings stored in col_isuploaded. addPunchCardItem writes NOT_UPLOADED, and the other
     * values arrive through the newValue argument of the update methods. Reads compare against
     * UPLOADED, while getFailedPunchCards also excludes UPLOADED_NO_VER and "UPLOADED;".
     */
    public static final String NOT_UPLOADED        = "NOT_UPLOADED;null"   ;
    public static final String UPLOADED_NO_VER     = "UPLOADED"            ;
    public static final String UPLOADED            = "UPLOADED;null"       ;
    public static final String UPLOAD_FAILED_INTERNAL   = "FAILED_INTERNAL;null"  ;
    public static final String UPLOAD_FAILED_NO_QR           = "FAILED_NO_QR;null";
    public static final String UPLOAD_FAILED_NO_CONTENT        = "FAILED_NO_CONTENT;null" ;

    Context context;

    public DatabaseBackLogHelper(Context context)
    {
        // Schema version 33; opening a file that holds another version runs onUpgrade, which drops
        // the table together with all its rows.
        super(context, DATABASENAME, null, 33);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db1)
    {
        // "if not exists" lets onUpgrade call this again right after its DROP. No method in this
        // class writes col_picdata, so rows inserted here hold NULL in that column.
        String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE if not exists " + PUNCHCARDTABLE + " ("
                + col_punchcardid + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + col_loginaccount + " TEXT,"
                + col_deviceno + " TEXT,"
                + col_qrcode + " TEXT,"
                + col_guid + " TEXT,"
                + col_picdata + " TEXT,"
                + col_datescan + " INTEGER,"
                + col_isuploaded + " TEXT"
                + ")";

        db1.execSQL(CREATE_TABLE_IF_NOT_EXISTS);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db1, int oldVersion, int newVersion)
    {
        // Any version change discards every stored scan, including those not yet uploaded;
        // onCreate then rebuilds an empty table.
        db1.execSQL("DROP TABLE IF EXISTS " + PUNCHCARDTABLE);
        onCreate(db1);
    }

    public void addPunchCardItem(PunchCardItem punchCardItem)
    {
        // Deleting by guid first keeps at most one row per guid, so re-adding a scan replaces it
        // and resets its status to NOT_UPLOADED. removePunchCardItemByGuid opens and closes its
        // own handle, which is why the writable database is fetched again below.
        removePunchCardItemByGuid(punchCardItem.getGuid());

        int dateScan = punchCardItem.getDateScan();

        SQLiteDatabase db1 = getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(col_loginaccount, punchCardItem.getLoginAccount());
        contentValues.put(col_deviceno, punchCardItem.getDeviceNo());
        contentValues.put(col_qrcode, punchCardItem.getQrCode());
        contentValues.put(col_guid, punchCardItem.getGuid());
        contentValues.put(col_datescan, dateScan);
        contentValues.put(col_isuploaded, NOT_UPLOADED);

        db1.insert(PUNCHCARDTABLE, null, contentValues);

        db1.close();
    }

    /**
     * Deletes every row whose QR text equals qrCode exactly, so several scans of the same code are
     * all removed. Failures are printed and swallowed.
     */
    public void removePunchCardItem(String qrCode)
    {
        try
        {
            String[] whereArgs = new String[]{qrCode};
            SQLiteDatabase db1 = getWritableDatabase();

            db1.delete(PUNCHCARDTABLE, col_qrcode + "=?", whereArgs);
            db1.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites every row whose QR text equals the item's QR code, using the item's fields and
     * newValue as the status. Two scans sharing one QR code therefore both take this item's guid
     * and date. The id and picdata columns are left as they were.
     */
    public void updatePunchCardItem(PunchCardItem punchCardItem, String newValue)
    {
        try
        {
            String[] whereArgs = new String[]{punchCardItem.getQrCode()};
            SQLiteDatabase db1 = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(col_loginaccount, punchCardItem.getLoginAccount());
            contentValues.put(col_deviceno, punchCardItem.getDeviceNo());
            contentValues.put(col_qrcode, punchCardItem.getQrCode());
            contentValues.put(col_guid, punchCardItem.getGuid());
            contentValues.put(col_datescan, punchCardItem.getDateScan());
            contentValues.put(col_isuploaded, newValue);

            db1.update(PUNCHCARDTABLE, contentValues, col_qrcode + "=?", whereArgs);
            db1.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same field rewrite as updatePunchCardItem but matches on guid, so only the row
     * added for that guid changes, since addPunchCardItem keeps guids unique.
     */
    public void updatePunchCardItemWithGuid(PunchCardItem punchCardItem, String newValue)
    {
        try
        {
            String[] whereArgs = new String[]{punchCardItem.getGuid()};
            SQLiteDatabase db1 = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put(col_loginaccount, punchCardItem.getLoginAccount());
            contentValues.put(col_deviceno, punchCardItem.getDeviceNo());
            contentValues.put(col_qrcode, punchCardItem.getQrCode());
            contentValues.put(col_guid, punchCardItem.getGuid());
            contentValues.put(col_datescan, punchCardItem.getDateScan());
            contentValues.put(col_isuploaded, newValue);

            db1.update(PUNCHCARDTABLE, contentValues, col_guid + "=?", whereArgs);
            db1.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void removePunchCardItemByGuid(String guid)
    {
        try
        {
            String[] whereArgs = new String[]{guid};
            SQLiteDatabase db1 = getWritableDatabase();

            db1.delete(PUNCHCARDTABLE, col_guid + "=?", whereArgs);
            db1.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes all rows but keeps the table. Because DELETE does not reset the AUTOINCREMENT
     * sequence, new ids continue from the last one used.
     */
    public void emptyPunchCardItem()
    {
        try
        {
            SQLiteDatabase db1 = getWritableDatabase();

            String queryString = "delete from " + PUNCHCARDTABLE;
            db1.execSQL(queryString);

            db1.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows by stepping a cursor over the whole table, adding one per row; an empty table
     * skips the loop and returns 0. The method has no try, so database errors reach the caller.
     */
    public int getPunchCardNumber()
    {
        ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();
        int noOfPunchCards = 0;

        SQLiteDatabase db1 = getWritableDatabase();
        Cursor cursor = db1.rawQuery("select * from " + PUNCHCARDTABLE, null);

        if(cursor.getCount() != 0)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    noOfPunchCards += 1;

                }
                while (cursor.moveToNext());
            }
        }
        cursor.close();

        db1.close();

        return noOfPunchCards;
    }

    /**
     * Returns every row newest first by col_datescan; for example, scans at 200 and 100 come back
     * as [200, 100]. Any exception is printed and yields null instead of a list, including a NULL
     * status that makes equals throw. Callers must therefore handle both null and an empty list.
     */
    public ArrayList<PunchCardItem> getPunchCards()
    {
        try
        {
            ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();

            SQLiteDatabase db1 = getReadableDatabase();
            Cursor cursor = db1.rawQuery("select * from " + PUNCHCARDTABLE + " order by " + col_datescan + " desc ", null);

            if(cursor.getCount() != 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        String uploadStatus;
                        boolean uploadStatusBool;

                        PunchCardItem punchCardItem = new PunchCardItem();

                        punchCardItem.setLoginAccount(cursor.getString(cursor.getColumnIndex(col_loginaccount)));
                        punchCardItem.setDeviceNo(cursor.getString(cursor.getColumnIndex(col_deviceno)));
                        punchCardItem.setQrCode(cursor.getString(cursor.getColumnIndex(col_qrcode)));
                        // The staff code is not stored in its own column; it is derived from the
                        // stored QR text through PunchCardItem.getRawQRCode.
                        punchCardItem.setStaffCode(PunchCardItem.getRawQRCode(punchCardItem.getQrCode()));
                        punchCardItem.setGuid(cursor.getString(cursor.getColumnIndex(col_guid)));
                        punchCardItem.setDateScan(cursor.getInt(cursor.getColumnIndex(col_datescan)));

                        uploadStatus = cursor.getString(cursor.getColumnIndex(col_isuploaded));

                        // Only the exact string UPLOADED counts as uploaded. Plain "UPLOADED"
                        // (UPLOADED_NO_VER) and every failure status read as false, while the raw
                        // string is kept in uploadValue for finer checks.
                        if(uploadStatus.equals(UPLOADED))
                            uploadStatusBool = true;
                        else
                            uploadStatusBool = false;

                        punchCardItem.setUploaded(uploadStatusBool);
                        punchCardItem.setUploadValue(uploadStatus);

                        punchCardItems.add(punchCardItem);

                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();

            db1.close();

            return punchCardItems;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds items the same way getPunchCards does, but keeps only rows outside the uploaded
     * states and returns them in table order without sorting. For example, rows with
     * FAILED_NO_QR;null or NOT_UPLOADED;null are returned. Exceptions yield null.
     */
    public ArrayList<PunchCardItem> getFailedPunchCards()
    {
        try
        {
            ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();

            SQLiteDatabase db1 = getReadableDatabase();
            // Leaves out rows whose status is "UPLOADED", "UPLOADED;" or "UPLOADED;null". Rows
            // with a NULL status are also dropped, because NOT IN on NULL is never true.
            Cursor cursor = db1.rawQuery("select * from " + PUNCHCARDTABLE +
                                         " where " + col_isuploaded + " NOT IN('"+ UPLOADED_NO_VER + "', 'UPLOADED;', ?) ", new String[] { UPLOADED });

            if(cursor.getCount() != 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        String uploadStatus;
                        boolean uploadStatusBool;

                        PunchCardItem punchCardItem = new PunchCardItem();

                        punchCardItem.setLoginAccount(cursor.getString(cursor.getColumnIndex(col_loginaccount)));
                        punchCardItem.setDeviceNo(cursor.getString(cursor.getColumnIndex(col_deviceno)));
                        punchCardItem.setQrCode(cursor.getString(cursor.getColumnIndex(col_qrcode)));
                        punchCardItem.setStaffCode(PunchCardItem.getRawQRCode(punchCardItem.getQrCode()));
                        punchCardItem.setGuid(cursor.getString(cursor.getColumnIndex(col_guid)));
                        punchCardItem.setDateScan(cursor.getInt(cursor.getColumnIndex(col_datescan)));

                        uploadStatus = cursor.getString(cursor.getColumnIndex(col_isuploaded));

                        if(uploadStatus.equals(UPLOADED))
                            uploadStatusBool = true;
                        else
                            uploadStatusBool = false;

                        punchCardItem.setUploaded(uploadStatusBool);
                        punchCardItem.setUploadValue(uploadStatus);

                        punchCardItems.add(punchCardItem);

                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();

            db1.close();

            return punchCardItems;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills only dateScan on each item, so every other field keeps the default from
     * PunchCardItem's constructor. Rows come back in table order.
     */
    public ArrayList<PunchCardItem> getPunchCardsOnlyDateScan()
    {
        try
        {
            ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();

            SQLiteDatabase db1 = getReadableDatabase();
            Cursor cursor = db1.rawQuery("select " + col_datescan + " from " + PUNCHCARDTABLE, null);

            if(cursor.getCount() != 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        PunchCardItem punchCardItem = new PunchCardItem();

                        punchCardItem.setDateScan(cursor.getInt(cursor.getColumnIndex(col_datescan)));

                        punchCardItems.add(punchCardItem);

                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();

            db1.close();

            return punchCardItems;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches rows whose QR text contains qrData anywhere; for example, "123" matches "A1234". A %
     * or _ inside qrData acts as a LIKE wildcard. Staff code, status and the uploaded flag are not
     * set on these items.
     */
    public ArrayList<PunchCardItem> getPunchCardWithRawData(String qrData)
    {
        try
        {
            ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();

            SQLiteDatabase db1 = getReadableDatabase();
            Cursor cursor = db1.rawQuery("select * from " + PUNCHCARDTABLE + " WHERE " + col_qrcode + " LIKE ?", new String[]{"%" + qrData + "%"});

            if(cursor.getCount() != 0)
            {
                if (cursor.moveToFirst())
                {
                    do
                    {
                        PunchCardItem punchCardItem = new PunchCardItem();

                        punchCardItem.setLoginAccount(cursor.getString(cursor.getColumnIndex(col_loginaccount)));
                        punchCardItem.setDeviceNo(cursor.getString(cursor.getColumnIndex(col_deviceno)));
                        punchCardItem.setQrCode(cursor.getString(cursor.getColumnIndex(col_qrcode)));
                        punchCardItem.setGuid(cursor.getString(cursor.getColumnIndex(col_guid)));
                        punchCardItem.setDateScan(cursor.getInt(cursor.getColumnIndex(col_datescan)));

                        punchCardItems.add(punchCardItem);

                    }
                    while (cursor.moveToNext());
                }
            }
            cursor.close();

            db1.close();

            return punchCardItems;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the QR text of the row with this guid. When no row matches, simpleQueryForString
     * throws SQLiteDoneException, and the catch turns that into null.
     */
    public String getPunchCardQrData(String guid)
    {
        String qdData;
        try
        {
            SQLiteDatabase db1 = getReadableDatabase();

            String query = "select " + col_qrcode + " from " + PUNCHCARDTABLE + " WHERE " + col_guid + "=?";
            SQLiteStatement stmt = db1.compileStatement(query);
            stmt.bindString(1, guid);
            qdData = stmt.simpleQueryForString();

            db1.close();

            return qdData;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Performs the same single-value lookup for col_picdata; a missing guid likewise ends in the
     * caught exception and a null result.
     */
    public String getPunchCardPicData(String guid)
    {
        String qdPicData;
        try
        {
            SQLiteDatabase db1 = getReadableDatabase();

            String query = "select " + col_picdata + " from " + PUNCHCARDTABLE + " WHERE " + col_guid + "=?";
            SQLiteStatement stmt = db1.compileStatement(query);
            stmt.bindString(1, guid);
            qdPicData = stmt.simpleQueryForString();

            db1.close();

            return qdPicData;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
