package com.xyz.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xyz.activity.XMainActivityTest;
import com.xyz.activity.XSettings;
import com.xyz.carqichepald001.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void filesRoundTripUtf8() throws Exception {
        String path = new File(tmp.getRoot(), "note.txt").getPath();
        XUtils.writeFile(path, "汽车 Grüße");
        assertEquals("汽车 Grüße", XUtils.readFile(path));
        assertEquals("", XUtils.readFile(new File(tmp.getRoot(), "missing.txt").getPath()));
    }

    @Test
    public void readBitMapDecodesLauncherIcon() {
        Bitmap bitmap = XUtils.readBitMap(context, R.drawable.ic_launcher);
        assertEquals(48, bitmap.getWidth());
        assertEquals(48, bitmap.getHeight());
        assertEquals(Bitmap.Config.RGB_565, bitmap.getConfig());
    }

    @Test
    public void isPackageInstalledKnowsOwnPackageOnly() {
        assertTrue(XUtils.isPackageInstalled(context, "com.xyz.carqichepald001"));
        assertFalse(XUtils.isPackageInstalled(context, "com.example.absent"));
    }

    @Test
    public void startIntentStartsFirstResolvingPackage() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        shadowOf(act.getPackageManager()).addResolveInfoForIntent(intent, info);

        XUtils.startIntent(act, intent, 0);
        assertEquals("com.example.browser", shadowOf(act).getNextStartedActivity().getPackage());

        XUtils.startIntent(act, new Intent("com.example.NOTHING"), 0);
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void isServiceRunningMatchesClassPrefix() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName("com.example", "com.example.sync.SyncService");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Arrays.asList(running));

        assertTrue(XUtils.isServiceRunning(context, "com.example.sync"));
        assertFalse(XUtils.isServiceRunning(context, "com.example.push"));
    }

    @Test
    public void showViewsLogsEachView() {
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        inner.addView(new TextView(context));
        root.addView(inner);
        root.addView(new TextView(context));

        XUtils.showViews(root, "");
        assertEquals(4, ShadowLog.getLogsForTag("showViews").size());
    }

    @Test
    public void notifyInstallPostsViewApkNotice() {
        XUtils.notifyInstall(context);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(XSettings.NOTIFY_ICON, n.icon);
        assertEquals(XSettings.NOTIFY_TICKER, n.tickerText);
        Intent view = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith(".apk"));
    }

    @Test
    public void downloadSoftwareSavesApkAndDevKey() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 0, 1, 2, 3};
        Files.write(new File(XMainActivityTest.startNotesService(), "app.apk").toPath(), apk);
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.xyz");
        File key = new File(dir, "devkey.txt");

        XUtils.downloadSoftware("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/app.apk");
        for (int i = 0; i < 100 && key.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(apk, Files.readAllBytes(new File(dir, "app.apk").toPath()));
        assertEquals(XSettings.DEV_KEY, XUtils.readFile(key.getPath()));

        key.delete();
        XUtils.downloadSoftware("http://127.0.0.1:1/other.apk");
        Thread.sleep(1000);
        assertFalse(new File(dir, "other.apk").exists());
        assertFalse(new File(dir, "download.apk").exists());
        assertFalse(key.exists());

        XUtils.downloadSoftware("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/missing.apk");
        Thread.sleep(1000);
        assertFalse(new File(dir, "missing.apk").exists());
        assertFalse(key.exists());
    }
}
