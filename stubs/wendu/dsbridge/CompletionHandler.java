// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): the way an asynchronous
// bridge method hands its result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /**
     * Unlike DSBridge's interface, this stub has no complete() or setProgressData.
     */
    void complete(T retValue);
}
