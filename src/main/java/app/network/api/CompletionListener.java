/*
 * Callback with two data-free outcomes, onSuccess and onFailure.
 */
package app.network.api;

public interface CompletionListener {
    void onSuccess();

    void onFailure();
}
