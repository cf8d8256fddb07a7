/*
 * Empty class with only a no-argument constructor. It holds no state and defines no behaviour.
 */
package app.adapter;

public class Placeholder{

  public Placeholder() {
  }
}
