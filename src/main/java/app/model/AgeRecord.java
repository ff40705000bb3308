package app.model;

import java.io.Serializable;

/**
 * Serializable so a record can be put in a Bundle and passed between activities.
 */
public class AgeRecord implements Serializable {

    private int age;
    private String name, note, dateText, extra;

    public AgeRecord(int age, String name, String dateText, String note) {
        this.age = age;
        this.name = name;
        this.dateText = dateText;
        this.note = note;
    }

    /**
     * This constructor leaves age at 0, so getAge cannot tell an unset age from a real zero.
     */
    public AgeRecord(String name, String dateText, String note, String extra) {
        this.name = name;
        this.dateText = dateText;
        this.note = note;
        this.extra = extra;
    }

    public String getNote() {
        return note;
    }

    public int getAge() {
        return age;
    }

    public String getDateText() {
        return dateText;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

}
