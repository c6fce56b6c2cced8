// Stand-in for com.snappydb.DBFactory (snappydb-lib's store is native code built only for Android
// ABIs, so it cannot run on the JVM): opens the named store as a DB under the app's files folder.
package com.snappydb;

import android.content.Context;

import java.io.File;

public class DBFactory {

    public static DB open(Context context, String dbName) throws SnappydbException {
        return new DB(new File(context.getFilesDir(), "snappydb/" + dbName));
    }
}
