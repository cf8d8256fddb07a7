/*
 * Insert, update and delete actions. getValue maps them to codes 1 to 3, and
 * getEnumSyncActionByType maps those codes back.
 */
package app.kitchen.enums;

public enum SyncAction {
    INSERT, UPDATE, DELETE;

    public int getValue() {
        int result;
        switch (this) {
            case INSERT:
                result = 1;
                break;
            case UPDATE:
                result = 2;
                break;
            case DELETE:
                result = 3;
                break;
            default:
                result = 0;
        }
        return result;
    }
    /**
     * Returns null for any code outside 1 to 3, such as 0, so callers must check the result.
     */
    public static SyncAction getEnumSyncActionByType(int type){
		switch (type) {
			case 1:
				return INSERT;
			case 2:
				return UPDATE;
			case 3:
				return DELETE;
		}
		return null;
	}
}
