package com.fenvodor.trappedpirat.multi.local;

public class LocalNetwork$NinjaIdMessage {
    /**
     * Carries one ninja id, set through the one-argument constructor.
     */
    public int ninjaId;

    // This constructor is required by Kryo
    public LocalNetwork$NinjaIdMessage() {}

    public LocalNetwork$NinjaIdMessage(int id)
    {
        this.ninjaId = id;
    }
}
