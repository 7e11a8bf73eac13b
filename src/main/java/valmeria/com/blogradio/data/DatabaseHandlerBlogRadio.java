/*
 * Keeps favourite items in the SQLite table "fav" of the database "wpiphonex", with each row
 * holding the seven text fields of a ModelBlogRadio. addBlogAudio inserts a row, removeBlogAudio
 * deletes rows by id and bg type, getAllBlogAudio reads every row back by column position, and
 * checkBlogAudio counts rows matching id, bg type and tab view. The table has no key or unique
 * constraint, so adding the same item twice stores two rows.
 */
package valmeria.com.blogradio.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import valmeria.com.blogradio.model.ModelBlogRadio;

public class DatabaseHandlerBlogRadio  extends SQLiteOpenHelper{
    private SQLiteDatabase db;
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "wpiphonex";
    // Audio Blog table name
    private static final String TABLE_BLOGAUDIO = "fav";
    // Table column names
    private static final String KEY_TAB_VIEW = "tabview";
    private static final String KEY_BG_TYPE = "bgtype";
    private static final String KEY_ID = "id";
    private static final String KEY_THUMBNAIL = "thumbnail";
    private static final String KEY_IMGVIEW = "imgview";
    private static final String KEY_TYPE = "type";
    private static final String KEY_LIKE = "liked";

    public DatabaseHandlerBlogRadio(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions 0 to 6 that getAllBlogAudio reads, so adding
        // or reordering columns means changing those indexes too.
        String CREATE_BLOGAUDIO_TABLE = "CREATE TABLE " + TABLE_BLOGAUDIO + "("
                + KEY_TAB_VIEW + " TEXT,"
                + KEY_BG_TYPE + " TEXT,"
                + KEY_ID + " TEXT,"
                + KEY_THUMBNAIL + " TEXT,"
                + KEY_IMGVIEW + " TEXT,"
                + KEY_TYPE + " TEXT,"
                + KEY_LIKE + " TEXT" +")";
        db.execSQL(CREATE_BLOGAUDIO_TABLE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when DATABASE_VERSION is raised above the stored version, and then simply
        // calls onCreate on the existing database.
        onCreate(db);
    }
    // Closing database connection
    public synchronized void close()
    {
        if (db != null) {
            db.close();
        }
        // Lets the helper close the database it opened through getWritableDatabase.
        super.close();
    }
    // Adding new list
    public void addBlogAudio(ModelBlogRadio b) {
        // The handle is closed after the insert, and the next getWritableDatabase call opens it
        // again.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_TAB_VIEW, b.getTabView());
        values.put(KEY_BG_TYPE, b.getBgType());
        values.put(KEY_ID, b.getId());
        values.put(KEY_THUMBNAIL, b.getThumnailImage());
        values.put(KEY_IMGVIEW, b.getViewImage());
        values.put(KEY_TYPE, b.getTypeAudio());
        values.put(KEY_LIKE, b.getImageLike());

        // Inserting Row
        db.insert(TABLE_BLOGAUDIO, null, values);
        db.close(); // Closing database connection
    }
    // Deleting an entry by id and bg type
    public void removeBlogAudio(String id,String bgType) {
        // Tab view is not matched here, unlike in checkBlogAudio, so this removes every row with
        // this id and bg type across all tab views, duplicates included.
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id and bgtype columns. String.valueOf turns a null into the text "null".
        db.delete(TABLE_BLOGAUDIO,KEY_ID+" = ? and "+KEY_BG_TYPE+" = ?",new String[] { String.valueOf(id),String.valueOf(bgType)});

    }
    public List<ModelBlogRadio> getAllBlogAudio() {
        List<ModelBlogRadio> dlist = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_BLOGAUDIO;

        // The cursor is closed after reading; an empty table returns an empty list.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ModelBlogRadio model = new ModelBlogRadio();
                // The indexes follow the SELECT * column order from onCreate: 0 is tabview, 1
                // bgtype, 2 id, 3 thumbnail, 4 imgview, 5 type and 6 liked.
                model.setTabView(cursor.getString(0));
                model.setBgType(cursor.getString(1));
                model.setId(cursor.getString(2));
                model.setThumnailImage(cursor.getString(3));
                model.setViewImage(cursor.getString(4));
                model.setTypeAudio(cursor.getString(5));
                model.setImageLike(cursor.getString(6));
                dlist.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return list
        return dlist;
    }
    // Counting the matching entries in the table
    public int checkBlogAudio(String id,String bgType,String tabView)
    {
        // All three columns must match. An item with id "7", bg type "a" and tab view "x" is not
        // counted when the query asks for tab view "y".
        String selectQuery="SELECT * FROM " +TABLE_BLOGAUDIO+" WHERE "+KEY_ID+" = ? AND "+KEY_BG_TYPE+" = ? AND "+KEY_TAB_VIEW+" = ?";
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id), String.valueOf(bgType), String.valueOf(tabView) });
        // The cursor is closed after counting.
        int count = cursor.getCount();
        cursor.close();
        // Returns 0 when the item is not stored, and 2 if it was added twice, so callers should
        // test for a count above zero rather than equality with one.
        return count;
    }
}
