package com.zalviria.networklib.util;

import com.squareup.otto.Bus;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Turns a token error reply ("err" / "err00") into an HTTP 401 response
 * and posts an Http401Event.
 */
public class TokenErrorInterceptor implements Interceptor {

  private Bus bus;

  public TokenErrorInterceptor(Bus bus) {
    this.bus = bus;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    Response response = chain.proceed(request);

    ResponseBody rb = response.body();

    // string() reads and closes the body, so it can be consumed only once. Both return paths
    // therefore rebuild it from this string.
    String string = rb.string();
    try{
      // A non-JSON body or a missing status or msgid throws, and the response falls through
      // unchanged apart from the rebuilt body.
      JSONObject tObject = new JSONObject(string);
      String status = tObject.getString("status");
      String msg =  tObject.getString("msgid");
      if ((status.equalsIgnoreCase("err") && msg.equalsIgnoreCase("err00"))) {
        bus.post(new Http401Event());
        ResponseBody tRb = ResponseBody.create(rb.contentType(), string);
        // Only the status code changes to 401. Headers and body are kept.
        return response.newBuilder().body(tRb).code(HttpURLConnection.HTTP_UNAUTHORIZED).build();
      }
    }catch (Exception e){}

    // the body was consumed above, so it is rebuilt from the read string
    ResponseBody tRb = ResponseBody.create(rb.contentType(), string);
    return response.newBuilder().body(tRb).build();

  }

}
