/*
 * Bundles a peer's socket with Kryo Input and Output wrappers around its raw streams, plus the
 * participant name that message tasks report as the sender.
 */
package com.fenvodor.ninjanosentoo.bluetooth;

import android.bluetooth.BluetoothSocket;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.InputStream;
import java.io.OutputStream;

final class SocketStreams {

	final String name;
	public final BluetoothSocket socket;
	public final Input input;
	public final Output output;

	public SocketStreams(String pIdentifier, BluetoothSocket pSocket, InputStream pInputStream, OutputStream pOutputStream) {
		name = pIdentifier;
		socket = pSocket;

		input = new Input(pInputStream);
		output = new Output(pOutputStream);
	}
}
