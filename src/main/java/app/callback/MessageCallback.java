/*
 * Callback for reporting a message in two forms: a title alone, or a title with message text.
 */
package app.callback;

public interface MessageCallback {
  void onMessage(String title);

  void onMessage(String title, String message);
}
