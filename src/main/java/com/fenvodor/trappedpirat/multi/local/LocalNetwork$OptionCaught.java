package com.fenvodor.trappedpirat.multi.local;

/**
 * Player idPlayer caught option idOption on the cell at row, line.
 */
public class LocalNetwork$OptionCaught {
    public int idPlayer;
    public int idOption;
    public int row;
    public int line;

    public LocalNetwork$OptionCaught() {}

    public LocalNetwork$OptionCaught(int idPlayer, int idOption, int row, int line)
    {
        this.idPlayer = idPlayer;
        this.idOption = idOption;
        this.row = row;
        this.line = line;
    }
}
