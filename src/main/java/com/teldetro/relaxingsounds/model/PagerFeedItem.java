/*
 * Value holder for one pager page: two int image references plus header and detail text, all set
 * in the constructor and each changeable through its own setter.
 */
package com.teldetro.relaxingsounds.model;

public class PagerFeedItem {

    /**
     * The two image fields are plain ints with no validation; whatever number is passed is stored
     * and returned unchanged.
     */
    private int backgroundImage;

    private int roundedImage;

    private String headerText;

    private String detailText;

    /**
     * All four values must be given up front; there is no no-argument constructor, so each item
     * starts fully populated, though the texts may still be null if null is passed.
     */
    public PagerFeedItem(int backgroundImage, int roundedImage, String headerText, String detailText) {
        this.backgroundImage = backgroundImage;
        this.roundedImage = roundedImage;
        this.headerText = headerText;
        this.detailText = detailText;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getRoundedImage() {
        return roundedImage;
    }

    public void setRoundedImage(int roundedImage) {
        this.roundedImage = roundedImage;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }
}
