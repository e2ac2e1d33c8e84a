package com.xyz.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XPreferencesTest {

    /** Drops the singleton, whose preferences belong to an earlier test's app. */
    public static void reset() throws Exception {
        Field singleton = XPreferences.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void savedValuesAreReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Android refuses world-readable preferences to apps that target N or later
        context.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        XPreferences prefs = XPreferences.getInstance();
        prefs.readPref(context);
        prefs.isRegistered = true;
        prefs.androidId = "a1b2c3";
        prefs.savePref();

        SharedPreferences sp = context.getSharedPreferences("xyz", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("isRegistered", false));
        prefs.isRegistered = false;
        prefs.androidId = "";
        prefs.readPref(context);
        assertTrue(prefs.isRegistered);
        assertEquals("a1b2c3", prefs.androidId);
    }
}
