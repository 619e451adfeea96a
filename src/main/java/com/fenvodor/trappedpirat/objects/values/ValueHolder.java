/*
 * Holds one int, set at construction and read through getValue; the base receives 0.
 */
package com.fenvodor.trappedpirat.objects.values;

public final class ValueHolder extends ValueBase
{
    private int value = -1;

    public ValueHolder (int value) {
        super(0);
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
