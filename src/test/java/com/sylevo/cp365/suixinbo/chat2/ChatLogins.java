/*
 * Saves a sample account as the app's login data, runs chat login through LoginManager and blocks
 * until the chat SDK reports that user name as logged in; the calling test fails if that never
 * happens.
 */
package com.sylevo.cp365.suixinbo.chat2;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertTrue;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.tencent.TIMManager;

/** Signs a sample user into the app and, through the app's LoginManager, into chat. */
public class ChatLogins {
    public static void logIn(String userName, String userId) {
        LoginSaveData user = new LoginSaveData();
        user.userId = userId;
        user.user_name = userName;
        CaiboApp.getInstance().saveLoginData(user);
        new LoginManager(CaiboApp.getInstance(), null).login();
        assertTrue(waitFor(() -> userName.equals(TIMManager.getInstance().getLoginUser())));
    }
}
