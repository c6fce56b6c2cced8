package com.quamevik.android.networking.http;

import com.quamevik.android.networking.commons.Constants;

/**
 * OAuthWebFetcherListener
 * 
 * Listens to the outcome of a request (success, error or cancellation).
 */
public interface OAuthWebFetcherListener
{

	/**
	 * Called when the request completed.
	 * 
	 * @param fetcher
	 * @param result
	 */
	public void onSuccess(OAuthWebFetcher fetcher, StringBuffer result);

	/**
	 * Called when the request failed.
	 * 
	 * @param fetcher
	 * @param code
	 * @param message
	 * @param responseBytes
	 */
	public void onError(OAuthWebFetcher fetcher, Constants.StatusType code, String message, byte[] responseBytes);

	/**
	 * Called when the request was cancelled.
	 * 
	 * @param fetcher
	 */
	public void onCancel(OAuthWebFetcher fetcher);

}
