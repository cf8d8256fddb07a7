/*
 * Four serve-related commands without numeric codes; only their names and declaration order tell
 * them apart.
 */
package app.kitchen.enums;

public enum ServeCommand {
    SERVER_ALL, PROCESS_ALL, CLOSE, RETURN_ORDER
}
