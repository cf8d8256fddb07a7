/*
 * Checked exception that keeps its message both in the superclass and in a public field.
 */
package vn.com.cyretro.printerlib.common;

public class MISAPrinterException extends Exception {
    public String message = "";

    public MISAPrinterException(String str) {
        super(str);
        this.message = str;
    }
}
