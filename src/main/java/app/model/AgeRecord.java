/*
 * Serializable record of a person's name, birth date, user id and either a numeric id or a target
 * date, depending on which constructor made it; it travels between activities as a bundle extra.
 */
package app.model;

import java.io.Serializable;

public class AgeRecord implements Serializable {

    private int id;
    private String userId, birthDate, personName, targetDate;

    /**
     * This form leaves targetDate null.
     */
    public AgeRecord(int id, String userId, String personName, String birthDate) {
        this.id = id;
        this.userId = userId;
        this.personName = personName;
        this.birthDate = birthDate;
    }

    /**
     * This constructor leaves id at 0, so getId cannot tell an unset id from a real zero.
     */
    public AgeRecord(String userId, String personName, String birthDate, String targetDate) {
        this.userId = userId;
        this.personName = personName;
        this.birthDate = birthDate;
        this.targetDate = targetDate;
    }

    /**
     * The date strings are stored exactly as given; nothing here parses or checks them.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public int getId() {
        return id;
    }

    public String getPersonName() {
        return personName;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getUserId() {
        return userId;
    }

}
