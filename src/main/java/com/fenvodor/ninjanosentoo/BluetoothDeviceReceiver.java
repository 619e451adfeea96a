/*
 * Broadcast receiver that reacts only to Bluetooth discovery results. For each ACTION_FOUND intent
 * it logs the found device's name and address, then calls start() on a new BluetoothClient built
 * from that device and activity.game.
 */
package com.fenvodor.ninjanosentoo;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.fenvodor.ninjanosentoo.bluetooth.BluetoothClient;

final class BluetoothDeviceReceiver extends BroadcastReceiver {

	private MainActivity activity;

	BluetoothDeviceReceiver(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		// When discovery finds a device
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// Get the BluetoothDevice object from the Intent
			final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			Gdx.app.log("NinjaSmash", device.getName() + "\n" + device.getAddress());

			// One client is created per broadcast, so a device reported twice gets two clients.
			new BluetoothClient(device, activity.game).start();
		}
	}
}
