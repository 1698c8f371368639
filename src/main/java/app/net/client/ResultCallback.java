/*
 * Receives either a typed result or an error message.
 */
package app.net.client;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String error);

}
