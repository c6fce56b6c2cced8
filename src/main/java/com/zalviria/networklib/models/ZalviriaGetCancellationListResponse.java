package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * One page of the leave cancellations list; next tells whether more pages follow.
 */
public class ZalviriaGetCancellationListResponse {

  public ArrayList<ZalviriaGetCancellationsResponse> rows;
  /**
   * This is false on the last page, and also when the reply omits the field.
   */
  public boolean next;
}
