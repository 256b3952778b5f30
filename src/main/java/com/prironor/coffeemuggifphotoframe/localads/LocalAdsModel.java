package com.prironor.coffeemuggifphotoframe.localads;

/**
 * One local ad from the server: its name, image URL and the page it opens.
 */
public class LocalAdsModel {
    String adName;
    String adImage;
    String adUrl;

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
