package app.model;

import java.io.Serializable;

public class LabelValue implements Serializable {

    private String label, value;

    /**
     * The id argument is accepted but not kept; only label and value are stored.
     */
    public LabelValue(int id, String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
