package com.fenvodor.trappedpirat;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fenvodor.trappedpirat.desktop.DesktopPlatform;
import com.fenvodor.trappedpirat.multi.GameNetwork;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Runs the game on libGDX's headless backend. Frames advance only when a test asks, with the delta
 * it gives; GL is a stand-in that hands out ids and reports every shader as compiled.
 */
public final class GameHarness {

	public final TrappedPirateGame game;
	private final HeadlessApplication application;
	private static float frameDelta;
	private com.badlogic.gdx.Application app;
	private com.badlogic.gdx.Graphics graphics;
	private com.badlogic.gdx.Input input;
	private com.badlogic.gdx.Files files;
	private com.badlogic.gdx.Audio audio;
	private GL20 gl;

	public GameHarness(final boolean firstStart) {
		this(new DesktopPlatform(), null, firstStart);
	}

	public GameHarness(final PlatformCallbacks platform, final GameNetwork network, final boolean firstStart) {
		game = new TrappedPirateGame(platform, platform instanceof PlatformBridge ? (PlatformBridge) platform : new DesktopPlatform(), network);
		final HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 60;
		config.preferencesDirectory = ".prefs-test/";
		final CompletableFuture<Void> created = new CompletableFuture<>();
		application = new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				Gdx.gl = Gdx.gl20 = glStandIn();
				Gdx.graphics = new MockGraphics() {
					@Override
					public int getWidth() {
						return 800;
					}

					@Override
					public int getHeight() {
						return 480;
					}

					@Override
					public float getDeltaTime() {
						return frameDelta;
					}
				};
				Gdx.input = inputStandIn();
				for (final String name : new String[] {"8qHPu8e9", "czl29STFJ8"}) {
					Gdx.app.getPreferences(name).clear();
					Gdx.app.getPreferences(name).flush();
				}
				if (!firstStart) {
					Gdx.app.getPreferences("8qHPu8e9").putLong("penfmge", 502).putBoolean("Qh8q9G0", false).flush();
				}
				captureGdx();
				game.create();
				created.complete(null);
			}
		}, config) {
			@Override
			public ApplicationType getType() {
				// The game that the Android activity starts runs as on a device.
				return platform instanceof android.app.Activity ? ApplicationType.Android : super.getType();
			}
		};
		await(created);
	}

	/** A second game in the first one's application and thread, for a match between the two. */
	public GameHarness(final GameHarness first, final PlatformCallbacks platform, final GameNetwork network) {
		game = new TrappedPirateGame(platform, (PlatformBridge) platform, network);
		application = first.application;
		first.restoreGdx();
		// Its own input: each game takes only the touches made on it.
		Gdx.input = inputStandIn();
		captureGdx();
		run(game::create);
	}

	private static MockInput inputStandIn() {
		return new MockInput() {
			private InputProcessor processor;

			@Override
			public void setInputProcessor(final InputProcessor p) {
				processor = p;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
	}

	private void captureGdx() {
		app = Gdx.app;
		graphics = Gdx.graphics;
		input = Gdx.input;
		files = Gdx.files;
		audio = Gdx.audio;
		gl = Gdx.gl20;
	}

	/**
	 * Points libGDX back at this headless application, for tests where an Android activity started
	 * later took it over.
	 */
	public void restoreGdx() {
		Gdx.app = app;
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.audio = audio;
		Gdx.gl = Gdx.gl20 = gl;
	}

	/** The stage a screen (or its HUD) takes touches on. */
	public static Stage stageOf(final Object screen) {
		try {
			for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
				for (final java.lang.reflect.Field field : type.getDeclaredFields()) {
					field.setAccessible(true);
					if (Stage.class.isAssignableFrom(field.getType()) && field.get(screen) != null) {
						return (Stage) field.get(screen);
					}
					if (field.getName().equals("hud") && field.get(screen) != null) {
						return stageOf(field.get(screen));
					}
				}
			}
		} catch (final IllegalAccessException e) {
			throw new AssertionError(e);
		}
		throw new AssertionError("no stage in " + screen);
	}

	private static GL20 glStandIn() {
		final int[] ids = {1};
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			final String name = method.getName();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
				final int pname = (Integer) args[1];
				((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			final Class<?> type = method.getReturnType();
			if (type == int.class) {
				return name.startsWith("glGen") || name.startsWith("glCreate") ? ids[0]++
						: name.equals("glCheckFramebufferStatus") ? GL20.GL_FRAMEBUFFER_COMPLETE : 0;
			}
			if (type == boolean.class) {
				return true;
			}
			if (type == String.class) {
				return "";
			}
			return type == float.class ? 0f : null;
		});
	}

	/** Runs the code on the game's thread and waits for it. */
	public <T> T call(final java.util.concurrent.Callable<T> code) {
		final CompletableFuture<T> result = new CompletableFuture<>();
		restoreGdx();
		application.postRunnable(() -> {
			try {
				result.complete(code.call());
			} catch (final Throwable e) {
				result.completeExceptionally(e);
			}
		});
		return await(result);
	}

	public void run(final Runnable code) {
		call(() -> {
			code.run();
			return null;
		});
	}

	/**
	 * Renders the current screen frame by frame, with the given delta, until the test holds. The
	 * frames run on the game's thread five at a time; between them, what the game posted runs and
	 * its loaders get a moment of real time.
	 */
	public Screen framesUntil(final Predicate<Screen> test, final float delta, final int maxFrames) {
		for (int done = 0; done < maxFrames; done += 5) {
			final Screen reached = call(() -> {
				for (int i = 0; i < 5; i++) {
					frameDelta = delta;
					game.getScreen().render(delta);
					if (test.test(game.getScreen())) {
						return game.getScreen();
					}
				}
				return null;
			});
			if (reached != null) {
				return reached;
			}
		}
		throw new AssertionError("not reached after " + maxFrames + " frames; screen " + game.getScreen());
	}

	public void frames(final int count, final float delta) {
		run(() -> {
			for (int i = 0; i < count; i++) {
				frameDelta = delta;
				game.getScreen().render(delta);
			}
		});
	}

	/** A finger's tap at a point of the 800x480 screen, y down, through the current input processor. */
	public void tap(final float x, final float y) {
		run(() -> {
			Gdx.input.getInputProcessor().touchDown((int) x, (int) y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, (int) y, 0, 0);
		});
	}

	/**
	 * Taps the middle of an actor, found in the stage by the class name of one of its listeners,
	 * through the current input processor, so whatever lies over the actor takes the tap.
	 */
	public void tapActor(final Stage stage, final String listener) {
		final Vector2 point = call(() -> {
			final Actor actor = find(stage.getRoot(), listener);
			if (actor == null) {
				throw new AssertionError("no actor listens with " + listener);
			}
			return stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		});
		tap(point.x, point.y);
	}

	/** Taps an actor of any stage that takes the input now, found by a listener's class name. */
	public void tapActor(final String listener) {
		tapActor(call(() -> {
			for (final Stage stage : stages(Gdx.input.getInputProcessor())) {
				if (find(stage.getRoot(), listener) != null) {
					return stage;
				}
			}
			throw new AssertionError("no actor listens with " + listener);
		}), listener);
	}

	private static java.util.List<Stage> stages(final InputProcessor processor) {
		final java.util.List<Stage> stages = new java.util.ArrayList<>();
		if (processor instanceof Stage) {
			stages.add((Stage) processor);
		} else if (processor instanceof com.badlogic.gdx.InputMultiplexer) {
			for (final InputProcessor p : ((com.badlogic.gdx.InputMultiplexer) processor).getProcessors()) {
				stages.addAll(stages(p));
			}
		}
		return stages;
	}

	public static Actor find(final Actor actor, final String listener) {
		if (!actor.isVisible()) {
			return null;
		}
		for (final EventListener l : actor.getListeners()) {
			if (l.getClass().getSimpleName().equals(listener)) {
				return actor;
			}
		}
		for (final EventListener l : actor.getCaptureListeners()) {
			if (l.getClass().getSimpleName().equals(listener)) {
				return actor;
			}
		}
		if (actor instanceof Group) {
			for (final Actor child : ((Group) actor).getChildren()) {
				final Actor found = find(child, listener);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void key(final int keycode) {
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
	}

	public void exit() {
		application.exit();
	}

	private static <T> T await(final CompletableFuture<T> future) {
		try {
			return future.get(60, TimeUnit.SECONDS);
		} catch (final java.util.concurrent.ExecutionException e) {
			throw new AssertionError(e.getCause());
		} catch (final Exception e) {
			throw new AssertionError(e);
		}
	}
}
