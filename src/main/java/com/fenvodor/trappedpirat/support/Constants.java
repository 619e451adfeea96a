/*
 * Shared screen size in pixels, scale factors for board sizes and a turn limit, all held as
 * mutable statics.
 */
package com.fenvodor.trappedpirat.support;

public final class Constants
{
	public static float screenWidth = 1280.0f;
	public static float screenHeight = 768.0f;
	public static float largeScale = 1.15f;
	public static float mediumScale = 0.8f;
	public static float smallScale = 0.5f;
	public static int maxTurns = 50;
}
