/*
 * Callback for objects that reload their state on request.
 */
package app;

public interface Refreshable {
    public void refresh();
}
