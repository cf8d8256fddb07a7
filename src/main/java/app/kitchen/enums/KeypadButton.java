/*
 * Keypad key kinds with integer codes; CLEAR_BUTTON's 999 sits apart from 1 and 2.
 */
package app.kitchen.enums;

public enum KeypadButton {
    TEXT_BUTTON(1),
    COMMA_BUTTON(2),
    CLEAR_BUTTON(999);

    public int type;

    private KeypadButton(int type) {
        this.type = type;
    }

}
