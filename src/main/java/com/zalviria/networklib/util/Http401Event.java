/*
 * Carries no data; posting it signals an HTTP 401 token error.
 */
package com.zalviria.networklib.util;

public class Http401Event {

  public Http401Event() {
  }

}
