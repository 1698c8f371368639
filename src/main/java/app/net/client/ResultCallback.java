package app.net.client;

/**
 * Gets either a typed result or an error message string.
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(String error);

}
