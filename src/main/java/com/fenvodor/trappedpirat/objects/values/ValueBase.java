/*
 * Abstract base class whose constructor takes an int and stores nothing.
 */
package com.fenvodor.trappedpirat.objects.values;

public abstract class ValueBase {
    public ValueBase(int value){}
}
