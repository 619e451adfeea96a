/*
 * Interface for objects advanced by a parameterless update call.
 */
package com.fenvodor.trappedpirat.support;

public interface Updatable {
	void update();
}
