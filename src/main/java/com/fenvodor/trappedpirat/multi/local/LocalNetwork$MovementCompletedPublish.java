package com.fenvodor.trappedpirat.multi.local;

/**
 * Sent once player playerId has finished a move, giving the cell reached.
 */
public class LocalNetwork$MovementCompletedPublish {
    
    public int      playerId;
    public int      row;
    public int      line;

    public LocalNetwork$MovementCompletedPublish() { }

    public LocalNetwork$MovementCompletedPublish(int playerId, int row, int line)
    {
        this.playerId = playerId;
        this.row     = row;
        this.line    = line;
    }
}
