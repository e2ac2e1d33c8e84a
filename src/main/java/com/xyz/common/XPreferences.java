package com.xyz.common;

import android.content.Context;
import android.content.SharedPreferences;

public class XPreferences {
    private static XPreferences singleton = null;
    private static final String PREF_NAME = "xyz";
    private SharedPreferences sp = null;
    
    public boolean isRegistered = false;
    public String androidId = "";
    
    private XPreferences() {
    }
    
    public static XPreferences getInstance() {
        if(singleton == null) {
            synchronized(XPreferences.class) {
                if(singleton == null) {
                    singleton = new XPreferences();
                }
            }
        }
        return singleton;
    }
    
    public void readPref(Context context) {
        if(sp == null) {
            sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        isRegistered = sp.getBoolean("isRegistered", false);
        androidId = sp.getString("androidId", "");
    }
    
    public void savePref() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isRegistered", isRegistered);
        editor.putString("androidId", androidId);
        editor.commit();
    }
    
}
