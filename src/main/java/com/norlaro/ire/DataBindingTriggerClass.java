package com.norlaro.ire;

// Empty marker class.
public class DataBindingTriggerClass {

    /**
     * Explicit public no-argument constructor; creating an instance has no side effects.
     */
    public DataBindingTriggerClass() {

    }
}
