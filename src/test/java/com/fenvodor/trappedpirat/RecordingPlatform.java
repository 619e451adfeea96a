package com.fenvodor.trappedpirat;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A platform for tests: both interfaces, every call recorded as "name(args)"; queries answer
 * false, zero or null, so nobody is signed in and nothing is bought.
 */
final class RecordingPlatform {

	final List<String> calls = new ArrayList<>();
	final PlatformCallbacks platform;

	RecordingPlatform() {
		platform = (PlatformCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {PlatformCallbacks.class, PlatformBridge.class}, (proxy, method, args) -> {
					synchronized (calls) {
						calls.add(method.getName() + "(" + (args == null ? "" : String.join(", ", Arrays.stream(args).map(String::valueOf).toArray(String[]::new))) + ")");
					}
					final Class<?> type = method.getReturnType();
					if (type == boolean.class) {
						return false;
					}
					if (type == short.class) {
						return (short) 0;
					}
					return type == int.class || type == long.class ? 0 : null;
				});
	}

	boolean called(final String call) {
		synchronized (calls) {
			return calls.contains(call);
		}
	}

	boolean calledAny(final String name) {
		synchronized (calls) {
			return calls.stream().anyMatch(c -> c.startsWith(name + "("));
		}
	}
}
