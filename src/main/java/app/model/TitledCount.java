/*
 * Plain holder for a title, subtitle and count; the four-argument constructor stores its image URL
 * argument as the subtitle.
 */
package app.model;

public class TitledCount {

    private String title, subtitle;
    private int count;

    /**
     * Leaves both strings null and count at 0.
     */
    public TitledCount() {
    }

    // dateText is accepted but not stored
    public TitledCount(String title, String imageUrl, String dateText, int count) {
        this.title = title;
        this.subtitle = imageUrl;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

}
