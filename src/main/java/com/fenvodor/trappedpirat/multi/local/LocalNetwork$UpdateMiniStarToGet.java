package com.fenvodor.trappedpirat.multi.local;

/**
 * newValue is the new count of mini stars left to get, sent as a full value.
 */
public class LocalNetwork$UpdateMiniStarToGet {
    public int newValue;

    public LocalNetwork$UpdateMiniStarToGet() {}

    public LocalNetwork$UpdateMiniStarToGet(int newValue)
    {
        this.newValue = newValue;
    }
}
