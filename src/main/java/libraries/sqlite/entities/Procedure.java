package libraries.sqlite.entities;

import java.util.List;

/**
 * A named query: its ';'-separated statements and its parameters in the order callers pass them.
 */
public class Procedure {
    private String name;
    private String body;
    private List<Parameter> parameters;

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }
}
