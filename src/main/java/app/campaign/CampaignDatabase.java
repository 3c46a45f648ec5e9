/*
 * Stores geofence campaigns in a local SQLite table and reads them back as GeofenceEntry objects.
 * Each row holds a campaign id, geodata text and campaign data text. insertCampaign also sets a
 * preference flag keyed by the campaign id, and deleteCampaign removes rows by that id.
 * getAllCampaigns, deleteCampaign and insertCampaign open and close their own database handle.
 * runQuery hands its open cursor to the caller.
 */
package app.campaign;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import velverix.context.utility.PrefsStore;

public class CampaignDatabase extends SQLiteOpenHelper {

    public CampaignDatabase(Context context) {
        // Schema version 1; raising it makes onUpgrade run, which drops every stored campaign.
        super(context, "campaignData", null, 1);
    }

    /**
     * Builds a new list in cursor order, so an empty table gives an empty list rather than null;
     * the autoincrement id column is not copied into the entries.
     */
    @SuppressLint("Range")
    public List<GeofenceEntry> getAllCampaigns() {
        List<GeofenceEntry> entryList = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM campaigns", null);
        if (cursor.moveToFirst()) {
            do {
                GeofenceEntry entry = new GeofenceEntry();
                entry.setCampId(cursor.getString(cursor.getColumnIndex("campid")));
                entry.setGeoData(cursor.getString(cursor.getColumnIndex("geodata")));
                entry.setCampData(cursor.getString(cursor.getColumnIndex("campdata")));
                entryList.add(entry);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return entryList;
    }

    // Deletes the campaign with the given id
    public void deleteCampaign(String id) {
        SQLiteDatabase db = getWritableDatabase();
        // campid is not unique in the schema, so every row carrying this id is removed, not just
        // one.
        db.delete("campaigns", "campid = ?",
                new String[]{id});
        db.close();
    }

    /**
     * The SQL runs with no bound arguments, and the returned cursor stays open, so the caller must
     * close it.
     */
    public Cursor runQuery(String query) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(query, null);
        return c;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only the autoincrement id is a key; inserting the same campid twice yields two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS campaigns("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "campid TEXT,"
                + "geodata TEXT,"
                + "campdata TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The version numbers are ignored: any upgrade discards all stored campaigns and recreates
        // the empty table.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + "campaigns");
        onCreate(sqLiteDatabase);
    }

    // Inserts a campaign row and flags it in the preferences
    public void insertCampaign(String campid, String geodata, String campdata, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("campid", campid);
        values.put("geodata", geodata);
        values.put("campdata", campdata);
        db.insert("campaigns", null, values);
        db.close();
        // The flag key is "db_" followed by the campaign id, for example db_42 for id 42.
        PrefsStore.putBoolean("db_" + campid, true, context);

    }

    public boolean hasCampaign(String strCampaignId) {
        boolean valid = false;
        // String.valueOf turns a null id into the text "null", so a null id matches only a row
        // whose campid is literally that text.
        Cursor mCursor = getReadableDatabase().rawQuery("SELECT  * FROM campaigns where campid = ?",
                new String[]{String.valueOf(strCampaignId)});
        // True as soon as at least one row matches; duplicates do not change the result.
        if (mCursor.getCount() > 0) {
            valid = true;
        }
        mCursor.close();
        return valid;
    }
}
