/*
 * Plays a Bluetooth local match end to end under Robolectric, with the test acting as the remote
 * device. Setup builds the activity, switches the shadow adapter on and attaches a headless game
 * harness to it. Messages go to the game by Kryo-writing into the shadow socket's input feeder and
 * come back by reading its output sink. Each test walks the menu to the Bluetooth choice, then
 * either hosts or joins. It checks one message in each direction, then closes the feeder and waits
 * for board.selectedId to reach 6.
 */
package com.fenvodor.ninjanosentoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.fenvodor.trappedpirat.GameHarness;
import com.fenvodor.trappedpirat.menu.MenuScreen;
import com.fenvodor.trappedpirat.menu.MultiplayerScreen;
import com.fenvodor.trappedpirat.multi.local.LocalNetwork;
import com.fenvodor.trappedpirat.support.GameHelpers;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

/**
 * A Bluetooth match on the Android start, with Robolectric's adapter, and a remote device played
 * by the test through its socket's streams. The game itself runs headless beside the activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class BluetoothTest {

	private MainActivity activity;
	private GameHarness harness;
	/**
	 * The test's own Kryo, registered at setUp through the same helper as the game, so class ids
	 * agree on both ends of the socket.
	 */
	private final Kryo kryo = new Kryo();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		harness = new GameHarness(activity, null, false);
		// The activity's game field is set to the harness's game.
		activity.game = harness.game;
		GameHelpers.registerMessages(kryo);
	}

	@After
	public void tearDown() {
		harness.exit();
	}

	private Stage stage() {
		return harness.call(() -> GameHarness.stageOf(harness.game.getScreen()));
	}

	/** Menu, the games controller icon, Local, then the Bluetooth box and its explanation. */
	private void chooseBluetooth() {
		// Waits up to 400 frames of 0.1 s for the menu, then runs 40 more frames before the first
		// tap.
		harness.framesUntil(s -> s instanceof MenuScreen, 0.1f, 400);
		harness.frames(40, 0.1f);
		harness.tapActor(stage(), "ShareListener");
		harness.tapActor(stage(), "ArenaListener");
		harness.frames(10, 0.1f);
		harness.tapActor(stage(), "LocalNetworkListener");
		harness.frames(10, 0.1f);
		harness.tapActor(stage(), "BluetoothToggleListener");
		harness.tapActor(stage(), "DismissBluetoothInfoListener");
		harness.frames(20, 0.05f);
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, so a field inherited from a
	 * superclass would throw NoSuchFieldException.
	 */
	private static Object field(final Object owner, final String name) throws ReflectiveOperationException {
		final java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private void send(final BluetoothSocket socket, final Object message) throws IOException {
		// Bytes pushed into the feeder are what the game reads from the socket's input stream.
		final Output output = new Output(shadowOf(socket).getInputStreamFeeder());
		kryo.writeClassAndObject(output, message);
		output.flush();
	}

	private Object receive(final BluetoothSocket socket) {
		// The one-byte buffer keeps Kryo from pulling bytes past the current object out of the
		// sink, so the next receive still finds its message.
		return kryo.readClassAndObject(new Input(shadowOf(socket).getOutputStreamSink(), 1));
	}

	@Test
	public void theHostCountsTheDeviceSendsItTheMatchHearsItAndLosesIt() throws Exception {
		chooseBluetooth();
		harness.tapActor(stage(), "LocalHostCheckListener");
		// deviceConnected on the activity's private server socket makes its pending accept return
		// a socket for the fake device.
		final BluetoothServerSocket server = (BluetoothServerSocket) field(activity.bluetoothServer, "serverSocket");
		final BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		final BluetoothSocket socket = shadowOf(server).deviceConnected(device);

		// The settings window counts the device, and Start sends it the match's settings.
		harness.framesUntil(s -> GameHarness.find(((MenuScreen) s).overlay, "FirstOptionTapListener") != null, 0.05f, 400);
		harness.tapActor(stage(), "FirstOptionTapListener");
		final LocalNetwork.BoardInfos infos = (LocalNetwork.BoardInfos) receive(socket);
		// The type field of the BoardInfos the host sends carries the game's defaultScale.
		assertEquals(harness.call(() -> com.fenvodor.trappedpirat.TrappedPirateGame.defaultScale).intValue(), infos.type);
		harness.framesUntil(s -> s instanceof MultiplayerScreen, 0.05f, 400);

		// The device's first message reaches the host's handler, which seats it.
		send(socket, new LocalNetwork.ScreenLoaded());
		harness.framesUntil(s -> harness.game.getNetwork().getNbParticipants() == 2, 0.05f, 400);

		// The device goes away: the match ends with the network error.
		shadowOf(socket).getInputStreamFeeder().close();
		harness.framesUntil(s -> ((MultiplayerScreen) s).board.selectedId == 6, 0.05f, 400);
	}

	@Test
	public void aFoundHostOpensTheMatchHearsTheClientAndItsLossEndsTheMatch() throws Exception {
		chooseBluetooth();
		harness.tapActor(stage(), "LocalGameDialogListener");
		final BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
		// The ACTION_FOUND broadcast is delivered once the main looper idles on the next line.
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		ShadowLooper.idleMainLooper();
		// The network turning into a ClientNetwork shows that the found device was connected to.
		harness.framesUntil(s -> harness.game.getNetwork() instanceof com.fenvodor.ninjanosentoo.bluetooth.ClientNetwork, 0.05f, 400);
		final Object connection = field(harness.game.getNetwork(), "connection");
		// The socket is reached through the private fields connection, then streams, then socket.
		final BluetoothSocket socket = (BluetoothSocket) field(field(connection, "streams"), "socket");

		// The host's settings open the match on this side.
		send(socket, new LocalNetwork.BoardInfos(113, 2, 3, 2));
		harness.framesUntil(s -> s instanceof MultiplayerScreen, 0.05f, 400);
		// Waiting in the lobby, the client tells the host its screen is loaded.
		harness.frames(30, 0.05f);
		// The read waits until the client has written its ScreenLoaded into the sink.
		assertTrue(receive(socket) instanceof LocalNetwork.ScreenLoaded);

		shadowOf(socket).getInputStreamFeeder().close();
		harness.framesUntil(s -> ((MultiplayerScreen) s).board.selectedId == 6, 0.05f, 400);
	}
}
