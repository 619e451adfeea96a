package com.fenvodor.trappedpirat.multi.local;

/**
 * Request to move player playerId to the cell at row, line.
 */
public class LocalNetwork$MoveJumpyRequest {
    public int playerId;
    public int row;
    public int line;

    public LocalNetwork$MoveJumpyRequest() {}

    public LocalNetwork$MoveJumpyRequest(int playerId, int row, int line)
    {
        this.playerId = playerId;
        this.row = row;
        this.line = line;
    }
}
