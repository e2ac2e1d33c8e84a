package com.xyz.activity;

import android.app.Activity;
import android.os.Bundle;

import com.xyz.common.XPreferences;
import com.xyz.common.XUtils;

public class XMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XPreferences.getInstance().readPref(this);
        XUtils.registerApp(this);
    }
}
