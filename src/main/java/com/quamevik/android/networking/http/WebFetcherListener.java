/*
 * Callbacks through which a WebFetcher reports response bytes, an error label with any error body,
 * or cancellation.
 */
package com.quamevik.android.networking.http;

import com.quamevik.android.networking.commons.Constants;

public interface WebFetcherListener
{

    void onError(WebFetcher fetcher, Constants.StatusType statusType, String statusText, byte[] responseData);

    void onSuccess(WebFetcher fetcher, byte[] responseData);

    void onCancel(WebFetcher fetcher);

}
