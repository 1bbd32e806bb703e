/*
 * Registration payload with nine string fields, each assigned through its own setter, and none
 * read back by any declared method.
 */
package com.teldetro.relaxingsounds.model;

public class Register {

    private String device_id;

    private String secret;

    private String country_code;

    /**
     * The mobile network and mobile country codes are separate strings with separate setters, so
     * swapping the two calls stores each value in the other field without any error.
     */
    private String mobile_network_code;

    private String mobile_country_code;

    private String language_code;

    private String app_platform;

    private String time_zone;

    private String service_security_code;

    /**
     * There is no constructor or builder, so any field left unset stays null; setters may be
     * called in any order, and a repeated call overwrites the earlier value.
     */
    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setService_security_code(String service_security_code) {
        this.service_security_code = service_security_code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public void setMobile_network_code(String mobile_network_code) {
        this.mobile_network_code = mobile_network_code;
    }
}
