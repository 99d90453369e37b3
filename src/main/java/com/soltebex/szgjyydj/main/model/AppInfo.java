/*
 * Plain data holder describing an app release: name, type, version string, integer version code,
 * description, url and a hospital number. Each field has one getter and one setter and no other
 * logic, so any checks on these values happen wherever the object is filled or read.
 */
package com.soltebex.szgjyydj.main.model;

public class AppInfo {

    private String app_name;
    private String app_type;
    private String version;
    /**
     * Integer build number, stored apart from the display string in version; nothing here keeps
     * the two in step.
     */
    private int version_code;
    private String desc;
    private String url;
    private int hospital;

    public String getApp_name() {
        return app_name;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getVersion() {
        return version;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public int getHospital() {
        return hospital;
    }

    public void setHospital(int hospital) {
        this.hospital = hospital;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
