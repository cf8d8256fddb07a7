/*
 * Two-value enum naming the paper widths K58 and K80. The constants carry no fields or methods.
 */
package app.paper;

public enum PaperWidth{
  K58, K80
}
