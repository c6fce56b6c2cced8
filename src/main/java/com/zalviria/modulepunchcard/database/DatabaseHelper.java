/*
 * Stores punch-card scans in a separate SQLite file, using the backlog table's columns minus the
 * upload status. Here the picture data is written. addPunchCardItem replaces any row with the same
 * guid, and updatePunchCardItem later overwrites only the picture data for a guid. The getters
 * read rows back either as a whole list or one value per guid. Each method opens the database,
 * runs its statement and closes it.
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

public class DatabaseHelper extends SQLiteOpenHelper {
    public static String DATABASENAME = "workflowwwpunchcard";

    public static String PUNCHCARDTABLE = "workflowwwpunchcardtable";
    public static String col_punchcardid = "id";
    public static String col_loginaccount = "punchcardloginaccount";
    public static String col_deviceno = "punchcarddeviceno";
    public static String col_qrcode = "punchcardqrcode";
    public static String col_guid = "punchcardguid";
    public static String col_picdata = "punchcardpicdata";
    public static String col_datescan = "punchcarddatescan";

    Context context;

    public DatabaseHelper(Context context)
    {

        // Opening a file with another schema version runs onUpgrade, which drops this table and
        // every row in it.
        super(context, DATABASENAME, null, 33);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db1)
    {
        // Same layout as the backlog table except for the status column; "if not exists" keeps the
        // call that follows the DROP in onUpgrade valid.
        String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE if not exists " + PUNCHCARDTABLE + " ("
                + col_punchcardid + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + col_loginaccount + " TEXT,"
                + col_deviceno + " TEXT,"
                + col_qrcode + " TEXT,"
                + col_guid + " TEXT,"
                + col_picdata + " TEXT,"
                + col_datescan + " INTEGER"
                + ")";

        db1.execSQL(CREATE_TABLE_IF_NOT_EXISTS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db1, int oldVersion, int newVersion)
    {
        db1.execSQL("DROP TABLE IF EXISTS " + PUNCHCARDTABLE);
        onCreate(db1);
    }

    public void addPunchCardItem(PunchCardItem punchCardItem)
    {
        // Deleting the guid's row first keeps guids unique, so the guid lookups below find at most
        // one row.
        removePunchCardItemByGuid(punchCardItem.getGuid());

        int dateScan = punchCardItem.getDateScan();

        SQLiteDatabase db1 = getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(col_loginaccount, punchCardItem.getLoginAccount());
        contentValues.put(col_deviceno, punchCardItem.getDeviceNo());
        contentValues.put(col_qrcode, punchCardItem.getQrCode());
        contentValues.put(col_guid, punchCardItem.getGuid());
        contentValues.put(col_picdata, punchCardItem.getPicData());
        contentValues.put(col_datescan, dateScan);

        db1.insert(PUNCHCARDTABLE, null, contentValues);

        db1.close();
    }

    /**
     * Deletes every row whose QR text matches exactly; errors are printed and swallowed.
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
     * Clears all rows but keeps the table and its AUTOINCREMENT sequence.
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
     * count(*) comes back as a long, and the cast keeps the value unchanged as long as the count
     * fits in an int. The method has no try, so errors reach the caller.
     */
    public int getPunchCardNumber()
    {
        long noOfPunchCards = 0;

        SQLiteDatabase db1 = getReadableDatabase();

        String query = "select count(*) from " + PUNCHCARDTABLE;
        SQLiteStatement stmt = db1.compileStatement(query);
        noOfPunchCards = stmt.simpleQueryForLong();

        db1.close();

        return (int)noOfPunchCards;
    }

    /**
     * Returns rows in table order. Picture data is not loaded here and must be read separately
     * through getPunchCardPicData. Exceptions yield null rather than an empty list.
     */
    public ArrayList<PunchCardItem> getPunchCards()
    {
        try
        {
            ArrayList<PunchCardItem> punchCardItems = new ArrayList<PunchCardItem>();

            SQLiteDatabase db1 = getReadableDatabase();
            Cursor cursor = db1.rawQuery("select * from " + PUNCHCARDTABLE, null);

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
     * Returns the QR text for this guid. A missing row makes simpleQueryForString throw
     * SQLiteDoneException, which the catch turns into null.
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
     * Performs the same lookup for col_picdata, with the same null result when no row has this
     * guid.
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

    /**
     * Writes only col_picdata for the row with this guid and leaves every other column as it was;
     * an unknown guid changes nothing. Unlike most methods here it has no try, so errors from
     * opening or updating reach the caller.
     */
    public void updatePunchCardItem(String guid, String dataToUpadate)
    {
        String[] whereArgs = new String[]{guid};
        SQLiteDatabase db1 = getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(col_picdata, dataToUpadate);

        db1.update(PUNCHCARDTABLE, contentValues, col_guid + "=?", whereArgs);
        db1.close();

    }

}
