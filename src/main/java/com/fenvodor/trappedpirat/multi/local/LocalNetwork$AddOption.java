package com.fenvodor.trappedpirat.multi.local;

/**
 * Network message placing option optionId on the board cell at row, line.
 */
public class LocalNetwork$AddOption {
    public int optionId;
    public int row;
    public int line;

    /**
     * No-arg constructor lets Kryo create the object before filling its fields.
     */
    public LocalNetwork$AddOption() {}

    public LocalNetwork$AddOption(int optionId, int row, int line)
    {
        this.optionId = optionId;
        this.row = row;
        this.line = line;
    }
}
