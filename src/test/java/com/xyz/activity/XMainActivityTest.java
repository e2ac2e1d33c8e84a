package com.xyz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.xyz.common.XPreferences;
import com.xyz.common.XPreferencesTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XMainActivityTest {
    private static File folder;

    /** Starts stubs/NotesService.java once, on the port that the proxy settings name; gives its folder. */
    public static synchronized File startNotesService() throws Exception {
        if (folder == null) {
            folder = Files.createTempDirectory("notes-service").toFile();
            String[] args = {System.getProperty("http.proxyPort"), folder.getPath()};
            Class.forName("NotesService").getMethod("main", String[].class).invoke(null, (Object) args);
        }
        return folder;
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        XPreferencesTest.reset();
        startNotesService();
    }

    @Test
    public void startRegistersDevice() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
        Robolectric.buildActivity(XMainActivity.class).setup();

        SharedPreferences sp = context.getSharedPreferences("xyz", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !sp.getBoolean("isRegistered", false); i++) {
            Thread.sleep(50);
        }
        assertTrue(XPreferences.getInstance().isRegistered);
        assertTrue(sp.getBoolean("isRegistered", false));
        assertEquals("device42", sp.getString("androidId", ""));
    }

    @Test
    public void startWithEmptyIdStaysUnregistered() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        Robolectric.buildActivity(XMainActivity.class).setup();

        Thread.sleep(1500);
        assertFalse(XPreferences.getInstance().isRegistered);
        assertFalse(context.getSharedPreferences("xyz", Context.MODE_PRIVATE).getBoolean("isRegistered", false));
    }
}
