package com.fenvodor.trappedpirat.multi.local;

/**
 * Field-less message. Its class alone is the signal, and Kryo uses the implicit constructor.
 */
public class LocalNetwork$ReactivateStales {
}
