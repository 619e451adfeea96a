/*
 * Holds a grid cell's row, column, a flag and an integer value; row and column are fixed at
 * construction, while flag and value change through setters.
 */
package com.fenvodor.trappedpirat.objects;

public class Cell {
    private int row         = 0;
    private int column      = 0;
    private boolean flag    = false;
    private int value       = 0;

    /**
     * Leaves row and column at 0, flag false and value 0.
     */
    public Cell(){

    }

    // the last argument is ignored, value always starts at 0
    public Cell(
        int _row,
        int _column,
        boolean _flag,
        int _value
    ) {
        row     = _row;
        column  = _column;
        flag    = _flag;
        value   = 0;
    }

    public final int getRow(){
        return row;
    }

    public final void setValue(int _v){
        value = _v;
    }

    public final void setFlag(boolean _f){
        flag = _f;
    }

    public final int getColumn(){
        return column;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final int getValue(){
        return value;
    }
}
