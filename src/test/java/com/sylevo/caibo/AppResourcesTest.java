/*
 * Under Robolectric, checks that the app boots with its own application class and a theme that the
 * support widgets accept, and that the manifest requests each permission the code checks at run
 * time.
 */
package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.sylevo.cp365.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void appThemeAndResourcesCarryTheSupportWidgets() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // The manifest must name CaiboApp as the application.
        assertTrue(activity.getApplication() instanceof CaiboApp);
        // TabLayout throws when the activity's theme lacks the AppCompat attributes, so building
        // it tests the theme.
        TabLayout tabs = new TabLayout(activity);
        tabs.addTab(tabs.newTab().setText(R.string.app_name));
        assertEquals(activity.getString(R.string.app_name), tabs.getTabAt(0).getText());

        TextView grade = new TextView(activity);
        // setGradeBackground must both write the grade as the view's text and give the view a
        // background.
        AppUtils.setGradeBackground("12", grade);
        assertEquals("12", grade.getText().toString());
        assertNotNull(grade.getBackground());
    }

    @Test
    public void theManifestDeclaresEachPermissionTheCodeChecks() throws Exception {
        CaiboApp app = CaiboApp.getInstance();
        // GET_PERMISSIONS fills requestedPermissions from the manifest; the test fails when any of
        // the four is missing, while extra permissions are allowed.
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(declared.containsAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)));
    }
}
