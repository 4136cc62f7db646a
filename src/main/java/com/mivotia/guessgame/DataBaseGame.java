/*
 * Keeps game scores in one SQLite table with three nullable integer columns, where every save
 * appends a fresh row holding only its own column and leaves the others NULL. The view methods
 * scan the whole table and add up one column, so a score is the sum over all rows, while the
 * update methods overwrite one column on the row with a given id.
 */
package com.mivotia.guessgame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseGame extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "Game_SCoor.db";
    public static final String TABLE_NAME = "Scoor";
    /**
     * Schema version 1; raising it runs onUpgrade, which drops the table and so loses every stored
     * score.
     */
    public DataBaseGame (Context context){super (context,DATABASE_NAME,null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills id, so the first row ever inserted gets id 1, which is the row the stage
        // screen updates.
        db.execSQL("create table " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "ScoorLevel INTEGER," +
                "ScoorEasyStadge INTEGER," +
                "ScoorStadges INTEGER" +
                 ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF  EXISTS " + TABLE_NAME);
        onCreate(db);

    }
    //Save Level Scoor
    public void ScoorLevel(int scoor) {
        // Each call adds a row, so saving 10 twice leaves two rows and ViewScoorLevel then returns
        // 20.
        ContentValues values = new ContentValues();
        values.put("ScoorLevel", scoor);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }
    public int ViewScoorLevel() {
        int total=0;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE 1";
        Cursor recordSet = db.rawQuery(query,null);
        recordSet.moveToFirst();
        while (!recordSet.isAfterLast()){
            // Rows saved by the other methods hold NULL here; getString returns null for them, so
            // they are skipped. On an empty table the loop never runs and 0 is returned.
            if(recordSet.getString(recordSet.getColumnIndex("ScoorLevel"))!= null) {
                total = total + recordSet.getInt(recordSet.getColumnIndex("ScoorLevel"));
            }
            recordSet.moveToNext();
        }
        recordSet.close();
        db.close();
        return total;

    }
    public boolean updateSCOORLevel(int id ,int scoor) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ScoorLevel", scoor);
        // SQLite matches the ID in the where clause to the id column regardless of case; true
        // comes back whether or not a row matched.
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{String.valueOf(id)});
        return true;

    }
    //general
    public void EasyStadges(int scoor) {
        ContentValues values = new ContentValues();
        values.put("ScoorEasyStadge", scoor);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void SCOORSTADGES(int scoor) {
        ContentValues values = new ContentValues();
        values.put("ScoorStadges", scoor);
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public int ViewSCOORSTADGES() {
        int total=0;
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " WHERE 1";
        Cursor recordSet = db.rawQuery(query,null);
        recordSet.moveToFirst();
        while (!recordSet.isAfterLast()){
            if(recordSet.getString(recordSet.getColumnIndex("ScoorStadges"))!= null) {
                total = total + recordSet.getInt(recordSet.getColumnIndex("ScoorStadges"));
            }
            recordSet.moveToNext();
        }
        recordSet.close();
        db.close();
        return total;

    }
    public boolean updateSCOORSTADGES(int id ,int scoor) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", id);
        contentValues.put("ScoorStadges", scoor);
        db.update(TABLE_NAME, contentValues, "ID = ?", new String[]{String.valueOf(id)});
        return true;

    }

}
