package com.fenvodor.trappedpirat.multi.local;

/**
 * Empty marker message. Only its arrival matters.
 */
public class LocalNetwork$StartGame {
    public LocalNetwork$StartGame() {}
}
