package com.dalmevex.mahadev.ringtone;

/**
 * Stub class for data binding.
 */
public class DataBindingTriggerClass {
}
