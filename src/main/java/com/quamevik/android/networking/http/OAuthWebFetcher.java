package com.quamevik.android.networking.http;

import android.content.Context;
import android.os.AsyncTask;

import c3.a_2;
import c3.c_2;
import c3.e_2;
import c3.f_2;

import com.quamevik.android.networking.commons.Constants;
import com.quamevik.android.networking.commons.Logger;
import com.zalviria.networklib.util.NetworkUtil;

import d3.b_2;
import d3.d;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * OAuthWebFetcher is a utility class which sends an OAuth-signed request asynchronously. This class also has a
 * requestTimeoutInterval; as soon as the request is started this class fires a timer based on the requestTimeoutInterval value. If the request
 * has not been completed within the requestTimeoutInterval timer time then the request is cancelled.
 */
public class OAuthWebFetcher
{

	private Context mContext;

	private OAuthWebFetcherListener mListener;

	private Timer timeoutTimer;

	private byte[] responseBytes = null;

	private volatile boolean listenerCalled = false;

	private AsyncTask<Void, Void, Integer> asyncFetcherTask;

	private String url;

	private Hashtable<String, String> oAuthKeys;

	public StringBuffer responseStringBuffer;

	private String queryString;

	private boolean jsonRequestParameterAdded = false;

	/** Request timeout interval in seconds. */
	private int requestTimeoutIntervalInSeconds = 120;

	String errorMessage = "";

	/** Constructor for OAuthWebFetcher */
	private OAuthWebFetcher(Context context, OAuthWebFetcherListener listener, String url,
							Hashtable<String, String> oAuthKeys, String queryString)
	{
		mContext = context;
		mListener = listener;
		this.url = url;
		this.oAuthKeys = oAuthKeys;
		this.queryString = queryString;
	}

	/**
	 * Provide OAuthWebFetcher
	 * 
	 * Sending a request to GET.
	 * 
	 * @param listener
	 *        The object that will be notified when request complete or error occured in request process.
	 * @param url
	 *        URL for send request
	 * @param oAuthKeys
	 *        Authentication keys of app
	 * @return OAuthWebFetcher object
	 */
	public static OAuthWebFetcher oAuthWebFetcherGetRequest(Context context, OAuthWebFetcherListener listener, String url,
															Hashtable<String, String> oAuthKeys)
	{
		return new OAuthWebFetcher(context, listener, url, oAuthKeys, null);
	}

	/**
	 * Provide OAuthWebFetcher
	 * 
	 * Sending a request to GET.
	 * 
	 * @param listener
	 *        The object that will be notified when request complete or error occured in request process.
	 * @param url
	 *        URL for send request
	 * @param oAuthKeys
	 *        Authentication keys of app
	 * @param queryString
	 *        Query string that is URL-encoded and appended to the URL
	 * @return OAuthWebFetcher object
	 */
	public static OAuthWebFetcher oAuthWebFetcherGetRequest(Context context, OAuthWebFetcherListener listener, String url,
															Hashtable<String, String> oAuthKeys, String queryString)
	{
		return new OAuthWebFetcher(context, listener, url, oAuthKeys, queryString);
	}

	/**
	 * This method is returns the asynctask responsible to handle request, used for invalidating the request
	 * 
	 * @return AsyncTask
	 */
	private AsyncTask<Void, Void, Integer> getTask()
	{

		return new AsyncTask<Void, Void, Integer>()
		{

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onCancelled()
			{
				super.onCancelled();
				// The timer is stopped so that RemindTask does not fire after a cancelled request.
				timeoutTimer.cancel();
				if (mListener != null)
				{
					mListener.onCancel(OAuthWebFetcher.this);
				}
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public Integer doInBackground(Void... arg0)
			{

				try
				{
					startFetching();

				}
				catch (SocketTimeoutException exception)
				{
					Logger.e(WebFetcher.class.getName(), exception);
					return 0;

				}
				catch (UnknownHostException ue)
				{
					errorMessage = ue.getMessage();
					Logger.e(WebFetcher.class.getName(), ue);
					return 1;

				}
				catch (IOException e)
				{
					// An IOException is reported to the listener as INTERNET_NOT_AVAILABLE_ERROR,
					// with the stack trace kept in errorMessage.
					errorMessage = getStackTrace(e);
					Logger.e(WebFetcher.class.getName(), e);
					return 3;

				}
				catch (Exception e)
				{
					errorMessage = getStackTrace(e);
					Logger.e(WebFetcher.class.getName(), e);
					return 4;
				}

				// 5 is the success code. 0, 1, 3 and 4 come from the catches above, and
				// onPostExecute maps any other value to onSuccess.
				return 5;

			}

			/**
			 * Returns the stack trace of the given throwable as a string.
			 */
			private String getStackTrace(final Throwable exception)
			{
				final Writer result = new StringWriter();
				final PrintWriter printWriter = new PrintWriter(result);
				exception.printStackTrace(printWriter);

				return ((StringWriter) result).getBuffer().toString();
			}

			/**
			 * {@inheritDoc}
			 */
			@Override
			public void onPostExecute(Integer errorCode)
			{
				// This flag tells the timer that a result was already delivered, so RemindTask
				// must not cancel the task.
				listenerCalled = true;
				timeoutTimer.cancel();
				if (errorCode == 0)
				{
					if (mListener != null)
					{
						mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "SOCKET_TIMEOUT_EXCEPTION", responseBytes);
					}
				}
				else if (errorCode == 1)
				{
					if (mListener != null)
					{
						mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "UNKNOWN_HOST_EXCEPTION", responseBytes);
					}
				}
				else if (errorCode == 2)
				{
					if (mListener != null)
					{
						mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "CLIENT_PROTOCOL_EXCEPTION", responseBytes);
					}
				}
				else if (errorCode == 3)
				{
					if (mListener != null)
					{
						mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "INTERNET_NOT_AVAILABLE_ERROR",
											responseBytes);
					}
				}
				else if (errorCode == 4)
				{
					if (mListener != null)
					{
						mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "UN_EXPECTED_ERROR", responseBytes);
					}
				}
				else
				{
					if (mListener != null)
					{
						mListener.onSuccess(OAuthWebFetcher.this, responseStringBuffer);
					}
				}
			}
		};
	}

	/**
	 * Starts timer for each started request task.
	 */
	private void startTimer()
	{
		timeoutTimer = new Timer();
		listenerCalled = false;
		// The interval is in seconds and is scaled to milliseconds, e.g. the default 120 gives
		// 120000 ms.
		timeoutTimer.schedule(new RemindTask(), requestTimeoutIntervalInSeconds * 1000);
	}

	/**
	 * This reports whether "&format=json" is added to the request URL before signing.
	 */
	public boolean getJSONRequestParaEnd()
	{
		return jsonRequestParameterAdded;
	}

	public String getQuery()
	{
		return queryString;
	}

	public int getTimeout()
	{
		return requestTimeoutIntervalInSeconds;
	}

	/**
	 * Invalidates the request, call this if destroying an request or there is a need to cancel an request.
	 */
	public void invalidateRequest()
	{
		// Only a pending or running task is cancelled; a finished task, or one never started, is
		// left alone.
		if (asyncFetcherTask != null
			&& (asyncFetcherTask.getStatus() == AsyncTask.Status.RUNNING || asyncFetcherTask.getStatus() == AsyncTask.Status.PENDING))
		{

			// Cancelling with interruption makes AsyncTask call onCancelled instead of
			// onPostExecute, so the listener gets onCancel rather than a result.
			asyncFetcherTask.cancel(true);
		}
	}

	/**
	 * Set whether "&format=json" is appended to the request URL.
	 * 
	 * @param isEnd
	 */
	public void setJSONRequestParaEnd(boolean isEnd)
	{
		jsonRequestParameterAdded = isEnd;
	}

	/**
	 * Set request timeout period in seconds.
	 * 
	 * @param timeout
	 */
	public void setTimeout(int timeout)
	{
		// The value is read only when startFetchingAsynchronously starts the timer, so it must be
		// set before that call.
		requestTimeoutIntervalInSeconds = timeout;
	}

	/**
	 * This method sends the request.
	 * 
	 * @throws Exception
	 */
	public void startFetching() throws Exception
	{
		try
		{
			b_2 callClient = new b_2(new d());
			Properties properties = new Properties();
			// The keys are copied into a Properties object because the OAuth configuration is
			// built from it. Hashtable holds no null keys or values, so each entry maps to a
			// string.
			for (Enumeration<String> enumeration = oAuthKeys.keys(); enumeration.hasMoreElements();)
			{
				String key = enumeration.nextElement();
				properties.setProperty(key, oAuthKeys.get(key));
			}

			a_2 sampleConfig = new a_2(properties);
			c3.d consumer = new c3.d(sampleConfig.a().b, sampleConfig.a().c);

			c_2 signpost = new c_2(consumer);
			// The signature method is forced to HMAC-SHA1 before the URL is signed.
			signpost.b.d.put("oauth_signature_method", "HMAC-SHA1");
			String requestUrl = url;
			if (null != queryString)
			{

				// The whole query string is encoded, including any '&' and '=', and appended with
				// no separator. The caller's url must already end where the query should start.
				String urlEncodedQueryString = URLEncoder.encode(queryString, "UTF8");
				// This appends to a local copy of the url field, so each call to startFetching
				// starts again from the url given at construction.
				requestUrl += urlEncodedQueryString;

			}

			if (jsonRequestParameterAdded)
			{
				requestUrl += "&format=json";
			}

			// The signed URL always ends with "&format=json", so when the flag above is set the
			// parameter appears twice.
			f_2 myResponse = callClient.a(signpost.b(requestUrl + "&format=json"));

			// This is set only when the call returns. If one of the exceptions below is caught,
			// the buffer keeps its previous value, which is null on a first run.
			responseStringBuffer = new StringBuffer(myResponse.g());

		}
		catch (MalformedURLException e)
		{
			Logger.e("OAuthWebFetcher", e);
			throw e;
		}
		catch (e_2 e)
		{
			Logger.e("OAuthWebFetcher", e);
			throw e;
		}
		catch (IOException e)
		{
			Logger.e("OAuthWebFetcher", e);
			throw e;
		}
		catch (URISyntaxException e)
		{
			Logger.e("OAuthWebFetcher", e);
			throw e;
		}

	}

	/**
	 * This method sends the request. The method is asynchronous and the result is delivered to the listener passed to this class.
	 */
	public void startFetchingAsynchronously()
	{

		// Check if network is available or not
		boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(mContext);
		// When the network is unavailable, neither the timer nor the task is started, and the
		// error is delivered synchronously on the caller's thread.
		if (!isNetworkAvailable)
		{
			if (mListener != null)
			{
				// responseBytes is never assigned in this class, so listeners receive null here
				// and in every onError call.
				mListener.onError(OAuthWebFetcher.this, Constants.StatusType.kResponseFailure, "INTERNET_NOT_AVAILABLE_ERROR", responseBytes);
			}
			return;
		}

		// The timer starts before execute, so the timeout counts from when the task is queued.
		startTimer();
		asyncFetcherTask = getTask();
		asyncFetcherTask.execute();
	}

	/**
	 * Update the query string appended to the request URL.
	 * 
	 * @param query
	 */
	public void updateQuery(String query)
	{
		// The new query takes effect on the next fetch and is appended to the url given at
		// construction.
		queryString = query;
	}

	public class RemindTask extends TimerTask
	{

		private RemindTask()
		{
		}

		@Override
		public void run()
		{
			// The timer cancels the task only if onPostExecute has not run. Otherwise it clears
			// the flag so a later request starts fresh.
			if (!listenerCalled)
			{
				invalidateRequest();
			}
			else
			{
				listenerCalled = false;
			}

		}
	}
}
