/*
 * Callback contract with two hooks: one receives an integer rectangle, the other handles closing.
 */
package com.fenvodor.trappedpirat.dialogs;

public interface LayoutCallback {
	public void onLayout(int x, int y, int width, int height);
	public void onClose();
}
