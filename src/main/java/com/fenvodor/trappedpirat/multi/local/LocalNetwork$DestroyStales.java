package com.fenvodor.trappedpirat.multi.local;

/**
 * Network message carrying indexExternStales. The no-arg constructor is there for Kryo.
 */
public class LocalNetwork$DestroyStales {
    public int indexExternStales;

    public LocalNetwork$DestroyStales() {}

    public LocalNetwork$DestroyStales(int indexExternStales)
    {
        this.indexExternStales = indexExternStales;
    }
}
