/*
 * Holds the integer ids _all and itemData, which DataBinderMapperImpl maps back to their name
 * strings.
 */
package com.norlaro.ire;

public class BR {
    public static final int _all = 0;
    public static final int itemData = 1;
}
