package device.collection;

/**
 * Receives the outcome of a payload request.
 */
public interface ResultCallback {

    /**
     * Invoked with the result when a payload request completes.
     */
    void onResult(PayloadResult payloadResult);


    /**
     * Invoked instead of onResult when the request fails.
     */
    void onError(Exception e);
}
