package app.dorviza.input;

public enum InputBound {

    /**
     * Denotes the bound is minimum input.
     */
    MIN_INPUT,

    /**
     * Denotes the bound is maximum input.
     */
    MAX_INPUT
}
