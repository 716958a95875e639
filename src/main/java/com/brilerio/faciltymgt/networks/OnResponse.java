package com.brilerio.faciltymgt.networks;

/**
 * Receives the outcome of a request started through {@link CallbackProcess}.
 */
public interface OnResponse {

    /**
     * On response.
     *
     * @param success   the success
     * @param response  the response
     * @param errorBody the error body
     */
    void onResponse(boolean success, String response, String errorBody);
}
