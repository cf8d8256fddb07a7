package app.sync.strategy;

import vn.com.cyretro.qlnh.obnodex.database.base.ClauseStragory;
import vn.com.cyretro.qlnh.obnodex.sync.SynchronizeData;

/**
 * Builds a WHERE clause matching a record by its SynchronizeID.
 */
public class SyncIdClause implements ClauseStragory<SynchronizeData> {

    /**
     * An ID of a'b gives SynchronizeID='a''b'.
     */
    @Override
    public String getClause(SynchronizeData param) {
        // Single quotes are doubled so the value stays inside the SQL literal.
        return "SynchronizeID='" + String.valueOf(param.getSynchronizeID()).replace("'", "''") + "'";
    }
}
