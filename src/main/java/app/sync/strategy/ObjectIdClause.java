package app.sync.strategy;

import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;

/**
 * Builds a WHERE clause matching a record by its ObjectID.
 */
public class ObjectIdClause implements ClauseStragory<SynchronizeData> {

    /**
     * An ObjectID of a'b gives ObjectID='a''b'.
     */
    @Override
    public String getClause(SynchronizeData param) {
        // Single quotes are doubled so the value stays inside the SQL literal.
        return "ObjectID='" + String.valueOf(param.getObjectID()).replace("'", "''") + "'";
    }
}
