/*
 * Holds two static arrays of table names, both of which contain DBOption, and a shared instance
 * whose getter returns the excluded-tables array.
 */
package database.tables;

import org.jetbrains.annotations.NotNull;

public final class TableNames {
    public static final database.tables.TableNames instance = new database.tables.TableNames();
    @NotNull
    public static final String[] excludedTables = new String[]{"AutoID", "DBOption", "InventoryItemDetailAddition", "InventoryItemOutOfStock"};
    @NotNull
    public static final String[] dbOptionTables = new String[]{"DBOption"};

    @NotNull
    public final String[] getExcludedTables() {
        return excludedTables;
    }
}
