package app.dorviza.input;

/**
 * There are 6 different types of input:
 * <ul>
 *     <li>{@link #QUANTITY}</li>
 *     <li>{@link #UNIT_PRICE}</li>
 *     <li>{@link #MONEY}</li>
 *     <li>{@link #PERCENTAGE}</li>
 *     <li>{@link #INTEGER}</li>
 *     <li>{@link #TIME}</li>
 * </ul>
 */
public enum InputType {
    QUANTITY,
    UNIT_PRICE,
    MONEY,
    PERCENTAGE,
    INTEGER,
    TIME
}
