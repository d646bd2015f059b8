/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalmevex.jaybhimringtones;

public class DataBindingInfo {
}
