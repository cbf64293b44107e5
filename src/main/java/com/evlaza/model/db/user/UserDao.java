/*
 * Stores users in the table that DatabaseHelper creates and turns single rows into live streams.
 * insertAll and deleteAll write and then call notifyChanged, which runs each registered observer.
 * Each observer belongs to one selectByUid subscription, re-queries its uid and emits the row if
 * there is one.
 */
package com.evlaza.model.db.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evlaza.model.db.DatabaseHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads and writes the user table. Every write tells the open {@link #selectByUid} streams, which
 * then read their row again.
 */
public class UserDao {

    public static final String TABLE = "user";
    /** Status of a user who is the signed-in user's friend. */
    public static final int STATUS_FRIEND = 1;

    /**
     * uid is an INTEGER PRIMARY KEY, so it is the key that CONFLICT_REPLACE matches in insertAll.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + "uid INTEGER PRIMARY KEY, "
            + "id TEXT, "
            + "username TEXT, "
            + "avatar_url TEXT, "
            + "gender INTEGER NOT NULL DEFAULT 0, "
            + "status INTEGER NOT NULL DEFAULT 0)";

    /**
     * This order must match the column indexes that query reads, from 0 (uid) to 5 (status).
     */
    private static final String[] COLUMNS = {"uid", "id", "username", "avatar_url", "gender", "status"};

    private final DatabaseHelper mHelper;
    /**
     * A copy-on-write list, so subscriptions can add or remove observers while notifyChanged is
     * iterating.
     */
    private final List<Runnable> mObservers = new CopyOnWriteArrayList<>();

    public UserDao(DatabaseHelper helper) {
        mHelper = helper;
    }

    /**
     * Inserts the users, replacing the rows with the same uid.
     */
    public void insertAll(User... users) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (User user : users) {
                ContentValues values = new ContentValues();
                values.put("uid", user.uid);
                values.put("id", user.id);
                values.put("username", user.username);
                values.put("avatar_url", user.avatar_url);
                values.put("gender", user.gender);
                values.put("status", user.status);
                // Replace deletes the old row and inserts the new one. All columns, status
                // included, take the incoming values instead of being merged with the stored row.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // This is reached only when the transaction did not throw. Observers run after
        // endTransaction and on the writing thread, so they read the committed rows and emit on
        // that thread.
        notifyChanged();
    }

    /**
     * The friends, by ascending uid.
     */
    public List<User> getFriends() {
        return query("status = ?", new String[]{String.valueOf(STATUS_FRIEND)});
    }

    /**
     * Emits the stored user now (if there is one) and again after every write to the table, until
     * cancelled. Nothing is emitted while the row does not exist.
     */
    public Flowable<User> selectByUid(long uid) {
        return Flowable.create(emitter -> {
            Runnable observer = () -> {
                List<User> users = query("uid = ?", new String[]{String.valueOf(uid)});
                // A missing row emits nothing, because RxJava forbids null items.
                if (!users.isEmpty()) {
                    emitter.onNext(users.get(0));
                }
            };
            mObservers.add(observer);
            // When the subscriber cancels, its observer is removed, so later writes stop
            // re-querying for it.
            emitter.setCancellable(() -> mObservers.remove(observer));
            // The first read comes after registration, so a write that lands during subscription
            // is still followed by a read.
            observer.run();
        }, BackpressureStrategy.LATEST);
    }

    public void deleteAll() {
        mHelper.getWritableDatabase().delete(TABLE, null, null);
        // After a delete, observers find no row and emit nothing, so subscribers keep the last
        // user they received.
        notifyChanged();
    }

    private List<User> query(String selection, String[] selectionArgs) {
        List<User> users = new ArrayList<>();
        // try-with-resources closes the cursor even if a getter throws. Ordering by "uid" gives
        // the ascending order that getFriends promises.
        try (Cursor cursor = mHelper.getReadableDatabase()
                .query(TABLE, COLUMNS, selection, selectionArgs, null, null, "uid")) {
            while (cursor.moveToNext()) {
                User user = new User();
                user.uid = cursor.getLong(0);
                user.id = cursor.getString(1);
                user.username = cursor.getString(2);
                user.avatar_url = cursor.getString(3);
                user.gender = cursor.getInt(4);
                user.status = cursor.getInt(5);
                users.add(user);
            }
        }
        return users;
    }

    private void notifyChanged() {
        for (Runnable observer : mObservers) {
            observer.run();
        }
    }
}
