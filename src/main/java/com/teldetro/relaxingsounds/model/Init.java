/*
 * Request payload filled through one setter each for device id, secret, platform, app version,
 * language-file date and time zone; no getters are declared, so nothing here reads the values
 * back.
 */
package com.teldetro.relaxingsounds.model;

public class Init {

    private String device_id;

    private String secret;

    private String app_platform;

    private String app_version;

    private String lang_file_updated_date;

    private String time_zone;

    /**
     * There is no constructor, so any field whose setter is never called stays null, and a
     * repeated call overwrites the earlier value.
     */
    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setLang_file_updated_date(String lang_file_updated_date) {
        this.lang_file_updated_date = lang_file_updated_date;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

}
