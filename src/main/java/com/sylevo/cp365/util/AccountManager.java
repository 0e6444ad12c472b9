/*
 * Keeps an in-memory map of account records, keyed by user id, that mirrors the accounts table of
 * a content provider. The constructor fills the map from a query and then registers an observer,
 * so any provider change under the accounts URI triggers a full reload. Writes go to the provider:
 * saveAccount inserts new ids or updates known ones, removeAccount deletes a row, and update edits
 * the current user's row by column name. Both the writers and the observer's reload change the
 * map, and the reload runs on the handler of the constructing thread.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.di.scope.AppclicationContext;
import com.sylevo.cp365.provider.ProviderContract;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountManager {
    Context context;
    /**
     * Cache of accounts by userId; loadAccounts rebuilds it, and saveAccount and removeAccount
     * also change it directly.
     */
    HashMap<String, Account> accounts;
    private static final String logTag = LogUtil.getTag(AccountManager.class);
    /**
     * Reloads the cache on provider changes; removeAccount unregisters it once the cache is empty,
     * and saveAccount registers it again.
     */
    AccountObserver observer;

    /**
     * new Handler() binds to the calling thread's Looper, so this must be built on a thread that
     * has one, and observer callbacks are posted to that thread. Loading runs before registration,
     * so the map is filled even if no change is ever notified.
     */
    @Inject
    public AccountManager(@AppclicationContext Context context) {
        this.context = context;
        LogUtil.logDebug(logTag, "AccountManager struct");
        accounts = new HashMap<>();
        loadAccounts();
        observer = new AccountObserver(new Handler());
        this.context.getContentResolver().registerContentObserver(ProviderContract.Accounts.URI, true, observer);
    }

    /**
     * Replaces the whole cache with the provider's current rows. A null cursor leaves the map
     * empty, because it is cleared either way, and rows that share a userId collapse to the last
     * one read. The finally block closes the cursor even if a column read throws.
     */
    private void loadAccounts() {
        Cursor cursor = context.getContentResolver().query(ProviderContract.Accounts.URI, AccountColumns.columns, null, null, null);
        try {
            if (cursor != null) {
                LogUtil.logDebug(logTag, "query account cursor size = " + cursor.getCount());
            }
            accounts.clear();
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    Account account = new Account();

                    // Each column is looked up by name, so the order of the projection array does
                    // not matter.
                    account.authentication = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.AUTHENTICATION));
                    account.identitynumber = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.IDNUMBER));
                    account.image = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.IMAGE));
                    account.register_source = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.REGISTERSOURCE));
                    account.isBindMobile = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.ISBINDMOBILE));
                    account.big_img = cursor.getString(cursor.getColumnIndex(AccountColumns.BIGIMG));
                    account.mid_image = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.MIDIMAGE));
                    account.mobile = cursor.getString(cursor.getColumnIndex(AccountColumns.MOBILE));
                    account.nickName = cursor.getString(cursor.getColumnIndex(AccountColumns.NICKNAME));
                    account.small_image = cursor.getString(cursor.getColumnIndex(AccountColumns.SMALLIMAGE));
                    account.trueName = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.TRUENAME));
                    account.unionStatus = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.UNIONSTATUS));
                    account.userId = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.USERID));
                    account.userName = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.USERNAME));
                    account.usertype = cursor
                        .getString(cursor.getColumnIndex(AccountColumns.USERTYPE));
                    // HashMap accepts a null key, so a row with a null userId is cached under
                    // null.
                    accounts.put(account.userId,account);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Reads only the cache, never the provider; unknown ids give null.
     */
    public Account getAccount(String user_id) {
        if (accounts.containsKey(user_id)) {
            return accounts.get(user_id);
        }

        return null;
    }

    public void saveAccount(Account account) {
        if (observer == null) {
            observer = new AccountObserver(new Handler());
        }
        // Unregistering and then registering again makes the observer listen again after
        // removeAccount detached it.
        context.getContentResolver().unregisterContentObserver(observer);
        context.getContentResolver().registerContentObserver(ProviderContract.Accounts.URI, true, observer);

        // The values carry every column, including user_id, so an update rewrites the whole row.
        ContentValues values = new ContentValues();
        values.put(AccountColumns.USERID, account.userId);
        values.put(AccountColumns.AUTHENTICATION, account.authentication);
        values.put(AccountColumns.IDNUMBER, account.identitynumber);
        values.put(AccountColumns.IMAGE, account.image);
        values.put(AccountColumns.REGISTERSOURCE, account.register_source);
        values.put(AccountColumns.ISBINDMOBILE, account.isBindMobile);
        values.put(AccountColumns.MIDIMAGE, account.mid_image);
        values.put(AccountColumns.MOBILE, account.mobile);
        values.put(AccountColumns.NICKNAME, account.nickName);
        values.put(AccountColumns.SMALLIMAGE, account.small_image);
        values.put(AccountColumns.BIGIMG, account.big_img);
        values.put(AccountColumns.TRUENAME, account.trueName);
        values.put(AccountColumns.UNIONSTATUS, account.unionStatus);
        values.put(AccountColumns.USERNAME, account.userName);
        values.put(AccountColumns.USERTYPE, account.usertype);
        // Known ids are updated without touching the cached object, and the cache picks up the new
        // values when the observer reloads. New ids are cached at once and then inserted.
        if (accounts.containsKey(account.userId)) {
            updateAccount(account.userId, values);
        } else {
            accounts.put(account.userId, account);
            context.getContentResolver().insert(ProviderContract.Accounts.URI, values);
        }
    }

    /**
     * Wraps a single update of the row URI for user_id in a batch on the provider authority.
     * RemoteException and OperationApplicationException are printed and swallowed, so callers get
     * no signal of failure.
     */
    public void updateAccount(String user_id, ContentValues values) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        ContentProviderOperation operation = ContentProviderOperation.newUpdate(ProviderContract.Accounts.getUri(user_id)).withValues(values).build();
        operations.add(operation);
        try {
            context.getContentResolver().applyBatch(ProviderContract.AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    public void removeAccount(String user_id) {
        if (accounts.containsKey(user_id)) {
            accounts.remove(user_id);
        }
        // The provider delete runs even when the id is not cached.
        context.getContentResolver().delete(ProviderContract.Accounts.getUri(user_id), null, null);
        // Once the last cached account is gone the observer is detached, so later provider changes
        // no longer refresh the cache until saveAccount registers it again.
        if (accounts.size() == 0 && observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }

    }

    /**
     * Column names shared by the query projection and the ContentValues keys.
     */
    private interface AccountColumns {
        String AUTHENTICATION = "authentication";
        String IDNUMBER = "id_number";
        String IMAGE = "image";
        String ISBINDMOBILE = "isbindmobile";
        String MIDIMAGE = "mid_image";
        String BIGIMG = "big_image";
        String MOBILE = "mobile";
        String REGISTERSOURCE = "register_source";
        String NICKNAME = "nick_name";
        String SMALLIMAGE = "sma_image";
        String TRUENAME = "true_name";
        String UNIONSTATUS = "unionStatus";
        String USERID = "user_id";
        String USERNAME = "user_name";
        String USERTYPE = "usertype";

        /**
         * Projection for the query in loadAccounts; it must contain each column read there, or
         * getColumnIndex returns -1 for the missing one.
         */
        String[] columns = {

            AUTHENTICATION,
            IDNUMBER,
            IMAGE,
            ISBINDMOBILE,
            MIDIMAGE,
            BIGIMG,
            MOBILE,
            REGISTERSOURCE,
            NICKNAME,
            SMALLIMAGE,
            TRUENAME,
            UNIONSTATUS,
            USERID,
            USERNAME,
            USERTYPE
        };
    }

    /**
     * An inner class so that onChange can call the enclosing manager's loadAccounts; every
     * notification, including those caused by this manager's own writes, reloads the full table.
     */
    class AccountObserver extends ContentObserver {

        public AccountObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtil.logDebug(logTag, "account contentObserver onchange");
            loadAccounts();
        }
    }

    /** Updates the current account's columns from "column,value" pairs. */
    public void update(String[] fields) {
        // Each entry is split at its first comma only, so "nick_name,a,b" sets column nick_name to
        // "a,b". An entry with no comma gives a one-element array, and pair[1] throws
        // ArrayIndexOutOfBoundsException.
        ContentValues values = new ContentValues();
        for (String field : fields) {
            String[] pair = field.split(",", 2);
            values.put(pair[0], pair[1]);
        }
        // The target row is the user id stored under the current_user_id preference.
        String userId = PreferenceUtil.getString(context, "current_user_id");
        context.getContentResolver().update(ProviderContract.Accounts.getUri(userId), values, null, null);
        // Reloads at once so the cache holds the new values when update returns; the observer may
        // reload again when its notification arrives.
        loadAccounts();
    }
}
