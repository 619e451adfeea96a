package com.fenvodor.trappedpirat.multi.local;

/**
 * Empty signal message. The type itself asks for the movement count reset.
 */
public class LocalNetwork$ResetNbMouvements {

    public LocalNetwork$ResetNbMouvements() {}

}
