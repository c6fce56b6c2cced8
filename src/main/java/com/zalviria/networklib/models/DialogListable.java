/*
 * Lets a type appear in a pick list through an id and a display string.
 */
package com.zalviria.networklib.models;

public interface DialogListable {
  String id();
  String dialogString();
}
