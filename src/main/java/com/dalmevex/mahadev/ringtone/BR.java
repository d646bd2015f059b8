/*
 * Fixed integer ids, 0 to 4, for the bindable property names.
 */
package com.dalmevex.mahadev.ringtone;

public class BR {
  public static final int _all = 0;

  public static final int clicklistner = 1;

  public static final int filelist = 2;

  public static final int filename = 3;

  public static final int title = 4;
}
