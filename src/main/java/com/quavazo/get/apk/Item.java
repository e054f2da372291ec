/*
 * Holds one app's or one saved file's details as plain fields filled through setters. Nothing is
 * computed here, and any field never set stays null or 0. A copy rebuilt from the "Model" extra
 * keeps every field except the icon.
 */
package com.quavazo.get.apk;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * One app or saved APK in a list. It travels in an Intent under "Model"; the icon is not
 * serializable, so it is left out and travels separately as a Bitmap.
 */
public class Item implements Serializable {
    private String name;
    private String path;
    /**
     * transient, so on the receiving side of the Intent this is null; the receiver has to take the
     * icon from the Bitmap extra instead.
     */
    private transient Drawable icon;
    /**
     * Byte count taken from File.length of the APK. It stays 0 if never set.
     */
    private long size;
    private String packageName;
    private String versionName;
    private int versionCode;
    /**
     * Already formatted text in the default locale's date style, so a receiver shows it as it is
     * and does no date handling.
     */
    private String installedDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getInstalledDate() {
        return installedDate;
    }

    public void setInstalledDate(String installedDate) {
        this.installedDate = installedDate;
    }
}
