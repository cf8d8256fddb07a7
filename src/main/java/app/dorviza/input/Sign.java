package app.dorviza.input;

/**
 * The sign of number: '+' or '-'
 */
public enum Sign {

    /**
     * The sign represents for positive number.
     */
    PLUS,

    /**
     * The sign represents for negative number.
     */
    MINUS
}
