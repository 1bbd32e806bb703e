/*
 * Holds an attribution result: a list of ad events, a list of error strings and an attributed
 * flag, each with a getter and a setter. AdEvent is a nested record of campaign, ad group,
 * creative, keyword and placement details.
 */
package com.teldetro.relaxingsounds.model;

import java.util.List;

public class GoogleDeepLink {

    private List<AdEvent> ad_events;

    private List<String> errors;

    private boolean attributed;

    public List<AdEvent> getAd_events() {
        return ad_events;
    }

    public void setAd_events(List<AdEvent> ad_events) {
        this.ad_events = ad_events;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public boolean isAttributed() {
        return attributed;
    }

    public void setAttributed(boolean attributed) {
        this.attributed = attributed;
    }

    /**
     * AdEvent declares no accessors, so none of its fields can be read or written through the
     * shown code; as a non-static inner class, constructing one needs an enclosing GoogleDeepLink.
     */
    public class AdEvent {

        private String interaction_type;

        private String network_type;

        private long ad_group_id;

        private long creative_id;

        private long location;

        private String keyword;

        private String placement;

        private String network_subtype;

        private String match_type;

        private String video_id;

        private String ad_event_id;

        private long external_customer_id;

        private String ad_type;

        private long campaign_id;

        private String conversion_metric;

        private String campaign_type;

        private String campaign_name;

        /**
         * Typed as Object, so the stored value keeps its runtime type and any reader must check or
         * cast it.
         */
        private Object timestamp;


    }
}
