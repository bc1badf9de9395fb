package com.valmedor;

/** Field ids of the data-binding variables (data binding's generated BR class). */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int clickListener = 2;

  public static final int productDetail = 3;

  public static final int result = 4;
}
