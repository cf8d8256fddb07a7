package libraries.sqlite.entities;

/**
 * A proc parameter: its name as written in the body (e.g. "@OrderID") and the value bound to it.
 */
public class Parameter {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
