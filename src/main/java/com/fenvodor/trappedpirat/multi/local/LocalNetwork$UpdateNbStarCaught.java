package com.fenvodor.trappedpirat.multi.local;

/**
 * newValue is the new count of stars caught, sent as a full value.
 */
public class LocalNetwork$UpdateNbStarCaught {
    public int newValue;

    public LocalNetwork$UpdateNbStarCaught() {}

    public LocalNetwork$UpdateNbStarCaught(int newValue)
    {
        this.newValue = newValue;
    }
}
