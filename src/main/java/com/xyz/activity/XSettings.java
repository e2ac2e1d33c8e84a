package com.xyz.activity;

import com.xyz.carqichepald001.R;

public class XSettings {
    public static final String DEV_KEY = "carqichepald001";
    public static final int NOTIFY_ICON = R.drawable.ic_launcher;
    public static final String NOTIFY_TICKER = "Download complete";
    public static final String NOTIFY_TITLE = "Download complete";
    public static final String NOTIFY_MESSAGE = "Tap to install";
}
