/*
 * Holds one app entry's name, package and icon, set by the constructor and only read afterwards
 * through getters.
 */
package com.torvavo.remotecontrolfordvb.ads;

public class ADModel {
    private String app_name;
    private String app_icon;
    private String app_package;

    /**
     * The argument order is name, package, icon, which differs from the field order.
     */
    public ADModel(String appName, String appPackage, String appIcon) {
        this.app_name = appName;
        this.app_package = appPackage;
        this.app_icon = appIcon;
    }

    public String getAppIcon() {
        return app_icon;
    }

    public String getAppName() {
        return app_name;
    }

    public String getAppPackage() {
        return app_package;
    }
}
