/*
 * Gives each data-binding variable name a fixed int id, numbered without gaps from 0 for _all to
 * 15 for viewModelChild, so bindings can refer to variables by number.
 */
package com.velvoria.android.entity;

public class BR {

  public static final int _all = 0;

  public static final int activity = 1;

  public static final int bean = 2;

  public static final int empty = 3;

  public static final int error = 4;

  public static final int footer = 5;

  public static final int fragment = 6;

  public static final int intervalTop = 7;

  public static final int item = 8;

  public static final int loading = 9;

  public static final int name = 10;

  public static final int pItem = 11;

  public static final int pos = 12;

  public static final int position = 13;

  public static final int viewModel = 14;

  public static final int viewModelChild = 15;
}
