package com.evlaza.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlaza.model.db.user.UserDao;

/**
 * The model's local SQLite database; it holds the users the app has seen (see {@link UserDao}).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "evlaza_model.db";
    /**
     * Raising this runs onUpgrade, which drops every stored user, friend marks included. Lowering
     * it is not handled here, so SQLiteOpenHelper's default onDowngrade throws.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(UserDao.CREATE_TABLE);
    }

    /**
     * The table only caches server data, so an upgrade starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + UserDao.TABLE);
        onCreate(db);
    }
}
