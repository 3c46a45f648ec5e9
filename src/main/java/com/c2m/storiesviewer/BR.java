/*
 * Holds binding-variable ids; only _all, value 0, is defined here.
 */
package com.c2m.storiesviewer;

public class BR {
  public static final int _all = 0;
}
