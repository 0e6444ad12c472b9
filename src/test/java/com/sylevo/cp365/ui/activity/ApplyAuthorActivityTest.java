/*
 * Drives the author application form end to end against a local test server that each test starts
 * with its own data file. startServer loads the sample data, adds a stored SMS code for MOBILE and
 * the given author applications, writes the result to a temp file, points the app's server_url
 * preference at the server and saves a signed-in account. open waits until the form becomes
 * editable or the activity finishes. pickPhoto walks the gallery and crop results until the head
 * image shows, and fillForm types every field. The tests cover a full submission that reopens
 * locked, a refusal without a photo, a wrong SMS code and an existing author being sent back.
 */
package com.sylevo.cp365.ui.activity;

import static com.sylevo.caibo.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LoginSaveData;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;

import server.CaiboServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyAuthorActivityTest {
    private static final String MOBILE = "13800000000";
    /**
     * Each test must call startServer before anything else, since stopServer calls stop on this
     * field after every test.
     */
    private CaiboServer server;

    /** The sample data, plus an SMS code already sent to MOBILE and the applications given. */
    private void startServer(String applications) throws Exception {
        JsonObject data;
        // The path is relative to the directory the tests run from.
        try (FileReader in = new FileReader("stubs/server/sample-data.json")) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        // JsonParser reads leniently, so these single-quoted literals still parse as JSON arrays.
        data.add("smsCodes", JsonParser.parseString("[{'mobile':'" + MOBILE + "','code':'123456'}]"));
        data.add("authorApplications", JsonParser.parseString(applications));
        // Each test writes its data to its own temp file so the shared sample file stays
        // unchanged; deleteOnExit removes the temp file when the JVM exits.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        try (Writer out = new FileWriter(file)) {
            out.write(data.toString());
        }
        server = CaiboServer.start(file, 0);
        CaiboApp app = CaiboApp.getInstance();
        // commit writes synchronously, so the server URL is stored before any activity starts a
        // request.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("server_url", server.baseUrl()).commit();
        LoginSaveData alice = new LoginSaveData();
        alice.userId = "1001";
        alice.user_name = "alice";
        app.saveLoginData(alice);
        // Read access is granted in advance, so picking a gallery image does not wait on a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the form and waits until the status reply unlocks it (or closes it). */
    private static ApplyAuthorActivity open() {
        ApplyAuthorActivity activity = Robolectric.buildActivity(ApplyAuthorActivity.class).setup().get();
        // etName turning focusable is taken as the sign that the status reply has been handled; an
        // existing author finishes the activity instead, so either condition ends the wait.
        assertTrue(waitFor(() -> activity.findViewById(R.id.etName).isFocusable() || activity.isFinishing()));
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks a gallery image, lets the uCrop stand-in hand it back and waits for the upload. */
    private static void pickPhoto(ApplyAuthorActivity activity) throws Exception {
        activity.findViewById(R.id.llPic).performClick();
        // The latest dialog is the chooser that the photo area opens; tapping its gallery entry
        // starts an activity for result, which the shadow records.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 30 by 30 JPEG is written, so the returned file URI points at an image that
            // can be decoded.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result is delivered with the request's own intent so it matches that request;
        // handling it starts the crop activity for result.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop activity is only created with the request intent, and whatever result code and
        // intent it sets are handed back to the form as the crop result.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create();
        ShadowActivity cropped = shadowOf(cropper.get());
        shadowOf(activity).receiveResult(crop.intent, cropped.getResultCode(), cropped.getResultIntent());
        View head = activity.findViewById(R.id.ivHead);
        // ivHead becoming visible is taken as the end of the photo upload.
        assertTrue(waitFor(() -> head.getVisibility() == View.VISIBLE));
    }

    private static void fillForm(Activity activity, String code) {
        type(activity, R.id.etName, "Alice");
        type(activity, R.id.etDesc, "Football writer");
        // These values only need to pass the form's checks; the code is a parameter, so a test can
        // leave it empty or give a wrong one.
        type(activity, R.id.etID, "11010519491231002X");
        type(activity, R.id.etEmail, "alice@example.com");
        type(activity, R.id.etPhone, MOBILE);
        type(activity, R.id.etCode, code);
    }

    @Test
    public void anApplicationWithPhotoAndSmsCodeGoesToReview() throws Exception {
        startServer("[]");
        ApplyAuthorActivity activity = open();
        pickPhoto(activity);
        fillForm(activity, "");
        // The code field is still empty when tvCode is tapped, and the toast confirms the server
        // handled the request; startServer stored 123456 for MOBILE.
        activity.findViewById(R.id.tvCode).performClick();
        assertTrue(waitFor(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast())));
        type(activity, R.id.etCode, "123456");
        activity.findViewById(R.id.btnApply).performClick();
        // A disabled apply button together with the visible hint marks an application that was
        // submitted and is under review.
        assertTrue(waitFor(() -> !activity.findViewById(R.id.btnApply).isEnabled()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvApplyHint).getVisibility());

        // A second activity loads the status from the server again, so the name, the phone and the
        // locked button show that the application was stored.
        ApplyAuthorActivity reopened = open();
        assertEquals("Alice", ((EditText) reopened.findViewById(R.id.etName)).getText().toString());
        assertFalse(reopened.findViewById(R.id.btnApply).isEnabled());
        assertEquals(MOBILE, ((EditText) reopened.findViewById(R.id.etPhone)).getText().toString());
    }

    @Test
    public void withoutAPhotoTheFormIsRefusedFirst() throws Exception {
        startServer("[]");
        ApplyAuthorActivity activity = open();
        fillForm(activity, "123456");
        activity.findViewById(R.id.btnApply).performClick();
        // No wait is needed: the missing photo is reported at once and the button stays enabled.
        assertEquals(activity.getString(R.string.apply_author_hint_error_img), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btnApply).isEnabled());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        startServer("[]");
        ApplyAuthorActivity activity = open();
        pickPhoto(activity);
        fillForm(activity, "000000");
        activity.findViewById(R.id.btnApply).performClick();
        // The toast text here is the message the server returned for the mismatched code.
        assertTrue(waitFor(() -> "Wrong SMS code".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(activity.findViewById(R.id.btnApply).isEnabled());
    }

    @Test
    public void anAuthorIsSentBackWithResultOk() throws Exception {
        // Given an application for the saved user id with STATUS 1, the form is expected to finish
        // with RESULT_OK; open returns as soon as the activity is finishing.
        startServer("[{'userId':'1001','STATUS':'1'}]");
        ApplyAuthorActivity activity = open();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
