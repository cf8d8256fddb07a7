package libraries.sqlite.entities;

import java.util.List;

/**
 * The content of one assets/proc/&lt;name&gt;.proc file; the layer runs its first procedure.
 */
public class Procedures {
    private List<Procedure> procedures;

    public List<Procedure> getProcedures() {
        return procedures;
    }
}
