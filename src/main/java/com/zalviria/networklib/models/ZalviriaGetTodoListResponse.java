package com.zalviria.networklib.models;

import java.util.ArrayList;

/**
 * One page of a task list (to-do or my requests); next tells whether more pages follow.
 */
public class ZalviriaGetTodoListResponse {

  public ArrayList<ZalviriaGetTodoItemResponse> rows;
  /**
   * This is false on the last page, and also when the reply omits the field.
   */
  public boolean next;
}
