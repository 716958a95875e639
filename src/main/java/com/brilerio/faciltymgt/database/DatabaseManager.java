/*
 * Keeps two SQLite tables. forms holds one JSON definition per form id, written with insertForm or
 * updateForm and read back by getFormJson. dlist holds rows as JSON strings, each tagged with its
 * field key. A row's place within its field follows its autoincrement id. Every query method uses
 * the handle that open() sets, so open() must come first.
 */
package com.brilerio.faciltymgt.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's store of the dynamic forms: each chart's definition as the server last gave it, so that a
 * form opens offline too, and the rows entered into a form's dlists.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "faciltymgt.db";
    private static final String TABLE_FORMS = "forms";
    private static final String TABLE_DLIST = "dlist";

    /**
     * Null until open() runs; every method below reads it.
     */
    private SQLiteDatabase db;

    public DatabaseManager(Context context) {
        // Version 1, and the same number that onUpgrade would receive.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // form_id is the primary key, so a second insert for the same id fails. Callers use
        // checkIfFormExists to choose between insertForm and updateForm.
        db.execSQL("CREATE TABLE " + TABLE_FORMS + " (form_id INTEGER PRIMARY KEY, title TEXT, json TEXT)");
        // The growing id gives each field's rows their order, which getDList sorts by and
        // updateDList counts through.
        db.execSQL("CREATE TABLE " + TABLE_DLIST + " (id INTEGER PRIMARY KEY AUTOINCREMENT, field_key TEXT, row_json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DatabaseManager open() {
        db = getWritableDatabase();
        return this;
    }

    public boolean checkIfFormExists(int formId) {
        return DatabaseUtils.queryNumEntries(db, TABLE_FORMS, "form_id = ?", new String[]{String.valueOf(formId)}) > 0;
    }

    public void insertForm(int formId, String title, String json) {
        ContentValues values = new ContentValues();
        values.put("form_id", formId);
        values.put("title", title);
        values.put("json", json);
        db.insert(TABLE_FORMS, null, values);
    }

    public void updateForm(int formId, String json) {
        ContentValues values = new ContentValues();
        values.put("json", json);
        // Only the json column changes; the stored title stays as first inserted.
        db.update(TABLE_FORMS, values, "form_id = ?", new String[]{String.valueOf(formId)});
    }

    /** The stored definition, or "" when none is stored. */
    public String getFormJson(int formId) {
        try (Cursor c = db.query(TABLE_FORMS, new String[]{"json"}, "form_id = ?", new String[]{String.valueOf(formId)}, null, null, null)) {
            // An empty cursor means no row for that id, hence "".
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    public void deleteDList() {
        // Removes the rows of every field at once.
        db.delete(TABLE_DLIST, null, null);
    }

    public void deleteDListWithFieldId(String fieldKey, boolean fetched) {
        db.delete(TABLE_DLIST, "field_key = ?", new String[]{fieldKey});
    }

    public void insertDList(String fieldKey, String rowJson) {
        ContentValues values = new ContentValues();
        values.put("field_key", fieldKey);
        values.put("row_json", rowJson);
        db.insert(TABLE_DLIST, null, values);
    }

    /** Row index (from 0) of the dlist takes the row. */
    public void updateDList(String fieldKey, int index, String rowJson) {
        // The subquery sorts the field's rows by id, skips index of them and takes the next one.
        // For example, index 2 picks the third row. When index is past the last row the subquery
        // yields NULL, and no row changes.
        db.execSQL("UPDATE " + TABLE_DLIST + " SET row_json = ? WHERE id = (SELECT id FROM " + TABLE_DLIST
                + " WHERE field_key = ? ORDER BY id LIMIT 1 OFFSET ?)", new Object[]{rowJson, fieldKey, index});
    }

    /** The dlist's rows, in the order they were added. */
    public List<String> getDList(String fieldKey) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.query(TABLE_DLIST, new String[]{"row_json"}, "field_key = ?", new String[]{fieldKey}, null, null, "id")) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    public int getDlistRowsCount(String fieldKey) {
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_DLIST, "field_key = ?", new String[]{fieldKey});
    }
}
