package com.fenvodor.trappedpirat.multi.local;

/**
 * Network message naming the player, by playerId, whose Jumpy died.
 */
public class LocalNetwork$DieJumpy {
    public int playerId;

    public LocalNetwork$DieJumpy() {}

    public LocalNetwork$DieJumpy(int playerId)
    {
        this.playerId = playerId;
    }
}
