package com.fenvodor.trappedpirat.multi.local;

/**
 * Empty marker message. The type itself says a screen finished loading.
 */
public class LocalNetwork$ScreenLoaded {
    public LocalNetwork$ScreenLoaded() {}
}
