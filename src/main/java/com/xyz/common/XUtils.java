package com.xyz.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.xyz.activity.XSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EncodingUtils;

public class XUtils {
    public static volatile boolean isDownloading = false;
    
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null; 

    }
    
    public static void startIntent(Activity act, Intent intent, int msgId) {
        PackageManager pm = act.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolves.size() > 0) {
            final String packageName = resolves.get(0).activityInfo.packageName;
            intent.setPackage(packageName);
            act.startActivity(intent);
        }
    }
    
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        // 获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    
    public static void showViews(View aView, String prefix) {
        Log.d("showViews", String.format("%s%s:(%d,%d)-(%d,%d)", prefix, aView.getClass()
                .toString(), aView.getLeft(), aView.getTop(), aView.getWidth(),
                aView.getHeight()));
        String s = prefix == "" ? "|--" : "|  " + prefix;
        if (aView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) aView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                showViews(vg.getChildAt(i), s);
            }
        }
    }

    public static boolean isServiceRunning(Context context, String prefix) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(100);
        for (int i = 0; i < runningService.size(); i++) {
            ComponentName serviceCMP = runningService.get(i).service;
            String cn = serviceCMP.getClassName();
            String pn = serviceCMP.getPackageName();
            Log.i("isServiceRunning", cn + "," + pn);
            if (cn.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
    
    public static String readFile(String fileName) {
        String res = "";
        try {
            FileInputStream fin = new FileInputStream(fileName);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = EncodingUtils.getString(buffer, "UTF-8");  
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
    
    public static void writeFile(String fileName, String content) {
        FileOutputStream fout;
        try {
            fout = new FileOutputStream(fileName);
            try {
                byte[] bytes = content.getBytes();
                fout.write(bytes);
            } finally {
                fout.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void downloadSoftware(final String uriPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("downloadSoftware", "downloadSoftware");
                isDownloading = true;
                String localPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.xyz/" + new File(uriPath).getName();
                String tempPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.xyz/" + "download.apk";
                InputStream in = null;
                FileOutputStream fos = null;
                try {
                    HttpClient client = new DefaultHttpClient();
                    HttpGet request = new HttpGet(uriPath);
                    HttpResponse response = client.execute(request);
                    int status = response.getStatusLine().getStatusCode();
                    if (status != HttpStatus.SC_OK) {
                        throw new HttpHelper.RestHttpException(status);
                    }
                    in = response.getEntity().getContent();
                    File myTempFile = new File(tempPath);
                    if (!myTempFile.exists()) {
                        myTempFile.getParentFile().mkdirs();
                        myTempFile.createNewFile();
                    }
                    fos = new FileOutputStream(myTempFile);
                    byte[] buf = new byte[1024];
                    int numread = 0;
                    while ((numread = in.read(buf)) > 0) {
                        fos.write(buf, 0, numread);
                    }                                
                    fos.close();
                    in.close();
                    myTempFile.renameTo(new File(localPath));
                    String keyPath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.xyz/" + "devkey.txt";
                    writeFile(keyPath, XSettings.DEV_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                    File file = new File(tempPath);
                    if (file.exists()) {
                        file.delete();
                    }
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    isDownloading = false;
                } 
            }
        }).start();
    }
    
    public static void notifyInstall(Context context) {
        NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(1);
        Notification n = new Notification();
        n.icon = XSettings.NOTIFY_ICON;
        n.tickerText = XSettings.NOTIFY_TICKER;
        n.when = System.currentTimeMillis();
        n.flags = Notification.FLAG_AUTO_CANCEL;
        n.defaults = Notification.DEFAULT_SOUND;
        n.audioStreamType = Notification.STREAM_DEFAULT;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/com.xyz/ThinkerNote-Setup.apk";
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, 0);
        n.setLatestEventInfo(context, XSettings.NOTIFY_TITLE, XSettings.NOTIFY_MESSAGE, pi);
        nm.notify(1, n);
    }
    
    public static void registerApp(Context context) {
        if (XPreferences.getInstance().isRegistered) {
            Log.i("registerApp", "已经注册过了");
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            XPreferences.getInstance().androidId = androidId;
            XPreferences.getInstance().savePref();
            Log.i("registerApp", "registerApp");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String url = "http://www.notes-service.example/channel?key=" + XSettings.DEV_KEY + "&device=" + XPreferences.getInstance().androidId;
                    HttpHelper helper = new HttpHelper();
                    try {
                        String result = helper.doGet(url);
                        Log.i("registerApp", "result=" + result);
                        if (result != null) {
                            XPreferences.getInstance().isRegistered = true;
                            XPreferences.getInstance().savePref();
                        }
                    } catch (HttpHelper.RestHttpException e) {
                        e.printStackTrace();
                    } catch (HttpException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
    
}
