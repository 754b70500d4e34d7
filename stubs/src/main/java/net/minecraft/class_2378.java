// Stand-in for the game's Registry: values by id, in registration order.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new HashMap<>();

	public void register(class_2960 id, T value) {
		byId.put(id, value);
		ids.put(value, id);
	}

	public class_2960 method_10221(T value) { return ids.get(value); }

	/**
	 * Unknown ids give null here; the game's item registry gives air.
	 */
	public T get(class_2960 id) { return byId.get(id); }

	@Override
	public Iterator<T> iterator() { return byId.values().iterator(); }
}
