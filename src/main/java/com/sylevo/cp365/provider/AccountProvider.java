/*
 * A content provider that stores account rows in one SQLite table keyed by user_id. Each operation
 * can target rows picked by the caller's selection, or a single row through a URI ending in a user
 * id; the where and args helpers turn either form into SQL. Every write notifies observers of the
 * request URI after the database call returns. Inserts double as upserts.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/** Keeps the accounts that AccountManager reads and writes through ProviderContract.Accounts. */
public class AccountProvider extends ContentProvider {
    private static final String TABLE = "accounts";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The database is created on first use at schema version 1; onUpgrade is empty, so
        // existing tables are left as they are.
        helper = new SQLiteOpenHelper(getContext(), "accounts.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE accounts (user_id TEXT PRIMARY KEY, authentication TEXT, id_number TEXT, image TEXT,"
                        + " isbindmobile TEXT, mid_image TEXT, big_image TEXT, mobile TEXT, register_source TEXT, nick_name TEXT,"
                        + " sma_image TEXT, true_name TEXT, unionStatus TEXT, user_name TEXT, usertype TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * A URI with more than one path segment, such as accounts/42, selects only the row whose
     * user_id is its last segment, and the caller's selection is then ignored; the bare accounts
     * URI uses the caller's selection as given.
     */
    private String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? "user_id = ?" : selection;
    }

    /**
     * This must match where(): for accounts/42 it binds "42" to the single placeholder, otherwise
     * it passes the caller's args through unchanged.
     */
    private String[] args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? new String[]{uri.getLastPathSegment()} : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE means inserting an existing user_id replaces that whole row instead of
        // failing, so a repeated login overwrites the stored account.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned row URI comes from the values' user_id, not from the request URI.
        return ProviderContract.Accounts.getUri(values.getAsString("user_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of rows removed; zero still triggers a change notification.
        int count = helper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
