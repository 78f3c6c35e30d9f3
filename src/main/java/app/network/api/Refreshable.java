/*
 * Single-method callback, refresh, taking no arguments and returning nothing.
 */
package app.network.api;

public interface Refreshable {
    void refresh();
}
