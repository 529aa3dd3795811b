/*
 * Holds a slide's title, banner and link through plain accessors; Serializable lets it be stored
 * in a Bundle.
 */
package com.services.model;

import java.io.Serializable;

/**
 * One entry of the home reply's "SLIDEME" list.
 */
public class Slide implements Serializable {

    /**
     * homeUrl is the link a slide opens; MainActivityTest expects an ACTION_VIEW intent for it on
     * click.
     */
    private String homeTitle, homeBanner, homeUrl;

    public String getHomeTitle() {
        return homeTitle;
    }

    public void setHomeTitle(String homeTitle) {
        this.homeTitle = homeTitle;
    }

    public String getHomeBanner() {
        return homeBanner;
    }

    public void setHomeBanner(String homeBanner) {
        this.homeBanner = homeBanner;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }
}
