package com.fenvodor.trappedpirat.multi.local;

/**
 * The two local multiplayer transports the arena window offers: Kryonet over Wi-Fi, and
 * Bluetooth through the platform.
 */
public final class NetworkType {

	public static final int WIFI = 0;
	public static final int BLUETOOTH = 1;

	private NetworkType() {
	}
}
