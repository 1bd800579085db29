/*
 * Keeps a string-keyed map in memory and persists it as one Java-serialized blob in a single
 * SQLite row whose key is "keys". init must be called with a Context before getInstance: it
 * creates the database file if needed, opens it by path, and loads the stored map or starts an
 * empty one. Each addValue, remove or clear rewrites the whole blob, so every stored value must be
 * serializable. Reads and writes lock on one static object and close the database afterwards,
 * reopening it on the next access.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Hashtable;

class SQLGlobalStorage extends SQLiteOpenHelper {

    private Hashtable<String, Object> sqlHashTable;

    private static SQLGlobalStorage instance;

    private static String DATA_BASE_PATH;

    private static Object sync = new Object();

    private static final String DATA_BASE_NAME = "gamedata";
    private static final String COLUMN_KEY = "colkey";
    private static final String COLUMN_VALUES = "colvalues";

    private final static String KEY_COLUMN_VALUE = "keys";

    private static final int DATABASE_VERSION = 1;

    private SQLiteDatabase myDataBase;

    private Context context;

    private SQLGlobalStorage(Context context) {
        super(context, DATA_BASE_NAME, null, DATABASE_VERSION);
        // checkDataBase and openDataBase rely on this being where SQLiteOpenHelper places the file.
        DATA_BASE_PATH = context.getDatabasePath(DATA_BASE_NAME).getParent() + "/";
        this.context = context;
    }

    public void createDataBase() throws Exception {

        // If the file already exists, nothing is done; otherwise getReadableDatabase makes the
        // helper create the file and run onCreate.
        boolean dbExist = checkDataBase();
        if (dbExist) {
            System.out.println();
        } else {
            this.getReadableDatabase();
        }

    }

    private boolean checkDataBase() {

        File realDataBase = new File(DATA_BASE_PATH + DATA_BASE_NAME);
        return realDataBase.exists();
    }

    public void openDataBase() throws Exception {
        // Open the database
        String myPath = DATA_BASE_PATH + DATA_BASE_NAME;
        // Opens read-write by file path, beside the helper's own handle, skipping localized
        // collator setup.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    @Override
    public synchronized void close() {
        // Both the handle opened by path and the helper's handle are closed.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();

    }

    private void copyDataBase() throws IOException {

        // Overwrites the database file with the asset of the same name, copying 1024 bytes at a
        // time.
        InputStream myInput = context.getAssets().open(DATA_BASE_NAME);

        // Path to the just created empty db
        String outFileName = DATA_BASE_PATH + DATA_BASE_NAME;

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /**
     * Returns null for a key that is not present.
     */
    public Object getValue(String key) {
        Object value = null;
        if (sqlHashTable.containsKey(key)) {
            value = sqlHashTable.get(key);
        }

        return value;
    }

    public void addValue(String key, Object value) {
        if (sqlHashTable.contains(key)) {
            sqlHashTable.remove(key);
        }
        // Hashtable.put replaces any earlier value for the key and throws NullPointerException on
        // a null key or value; the whole map is then written back.
        sqlHashTable.put(key, value);
        updateInternalTable();
    }

    /**
     * Writes to the database only when the key was actually present.
     */
    public void remove(String key) {
        if (sqlHashTable.containsKey(key)) {
            sqlHashTable.remove(key);
            updateInternalTable();
        }
    }
    public void clear() {
        sqlHashTable.clear();
        updateInternalTable();
    }

    public static void init(Context context) {
        try {
            // Any failure here is only printed, so getInstance may return null, or an instance
            // whose map was never set.
            context = context.getApplicationContext();
            instance = new SQLGlobalStorage(context);
            instance.createDataBase();
            instance.openDataBase();

            Hashtable<String, Object> table = instance.getInternalTable();
            
            if (table != null) {
                instance.sqlHashTable = table;
            } else {
                instance.sqlHashTable = new Hashtable<String, Object>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static SQLGlobalStorage getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        synchronized (sync) {
            // The table shares the database's name and has a text primary key and a blob column.
            String sql = "CREATE TABLE " + DATA_BASE_NAME + " (" + COLUMN_KEY + " TEXT PRIMARY KEY , " + COLUMN_VALUES + " BLOB)";

            try {
                db.execSQL(sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        synchronized (sync) {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + DATA_BASE_NAME);

            // Create tables again
            onCreate(db);
        }
    }

    private void updateInternalTable() {
        synchronized (sync) {
            try {
                // A previous write or read ends with close(), so the handle is usually reopened
                // here.
                if (myDataBase == null || (!myDataBase.isOpen())) {
                    openDataBase();
                }
                String sql = "SELECT * FROM " + DATA_BASE_NAME;
                Cursor c = myDataBase.rawQuery(sql, null);
                // With no row yet, the first save inserts the "keys" row; later saves update that
                // same row.
                if (!c.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_KEY, KEY_COLUMN_VALUE);
                    cv.put(COLUMN_VALUES, seralizeSQL(sqlHashTable));
                    myDataBase.insert(DATA_BASE_NAME, COLUMN_KEY, cv);
                } else {
                    ContentValues cv = new ContentValues();
                    cv.put(COLUMN_KEY, KEY_COLUMN_VALUE);
                    cv.put(COLUMN_VALUES, seralizeSQL(sqlHashTable));
                    myDataBase.update(DATA_BASE_NAME, cv, COLUMN_KEY + "=?", new String[] { KEY_COLUMN_VALUE });
                }
                c.close();
                // A failed write is only printed, and the in-memory map keeps the change.
                close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Hashtable<String, Object> getInternalTable() {
        synchronized (sync) {
            try {
                if (myDataBase == null || (!myDataBase.isOpen())) {
                    openDataBase();
                }
                String sql = "SELECT * FROM " + DATA_BASE_NAME;
                Cursor c = myDataBase.rawQuery(sql, null);

                if (!c.moveToFirst()) {
                    // nothing stored yet
                    c.close();
                    return null;
                } else {
                    // Column 1 is the blob column, because the table's columns are the key
                    // followed by the values.
                    Object object = deseralizeSQL(c.getBlob(1));
                    c.close();

                    return (Hashtable<String, Object>) object;
                }

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    // Closing runs on every path, including the early null return and failures.
                    close();
                } catch (Exception e2) {

                }
            }
        }
    }

    /**
     * Reverses seralizeSQL with standard Java deserialization, so the stored classes must still
     * load.
     */
    private Object deseralizeSQL(byte[] data) throws Exception {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bis);
        Object temp = ois.readObject();

        bis.close();
        ois.close();

        return temp;
    }

    private byte[] seralizeSQL(Object value) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(bos);

        // Throws if the map holds any value that is not serializable; the caller prints the error
        // and skips the write.
        os.writeObject(value);
        os.flush();

        byte[] array = bos.toByteArray();
        os.close();
        bos.close();

        return array;

    }

}
