package com.fenvodor.trappedpirat.multi;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helper for the network code.
 */
public final class Maps {

	private Maps() {
	}

	/**
	 * The map turned around: each value leads to its key, e.g. slot to participant id becomes
	 * participant id to slot.
	 */
	public static HashMap inverse(final HashMap map) {
		final HashMap inverse = new HashMap();
		for (final Object entry : map.entrySet()) {
			inverse.put(((Map.Entry) entry).getValue(), ((Map.Entry) entry).getKey());
		}
		return inverse;
	}
}
