/*
 * Callback reporting one result: message, code, numeric error code, success flag.
 */
package app.network.api;

public interface ResultListener {
    void onResult(String message,
                  String code,
                  int errorCode,
                  boolean isSuccess);
}
