package com.fenvodor.trappedpirat.multi.local;

/**
 * Kryo class to define the player who is hurt.
 */
public class LocalNetwork$HurtJumpy {

    public int      playerId;

    /**
     * No-arg constructor lets Kryo instantiate the object on receipt.
     */
    public LocalNetwork$HurtJumpy() {}

    public LocalNetwork$HurtJumpy(int playerId)
    {
        this.playerId   = playerId;
    }
}
