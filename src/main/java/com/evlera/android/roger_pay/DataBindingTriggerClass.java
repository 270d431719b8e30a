package com.evlera.android.roger_pay;

/**
 * Empty class; exists only to trigger data binding code generation for this module.
 */
public class DataBindingTriggerClass {
}
