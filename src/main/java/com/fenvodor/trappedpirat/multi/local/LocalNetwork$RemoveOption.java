package com.fenvodor.trappedpirat.multi.local;

/**
 * Removes the option at row, line. The cell alone identifies it, so no option id is sent.
 */
public class LocalNetwork$RemoveOption {
    public int row;
    public int line;

    public LocalNetwork$RemoveOption() {}

    public LocalNetwork$RemoveOption(int row, int line)
    {
        this.row = row;
        this.line = line;
    }
}
