// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
// registerEvents keeps each @EventHandler method; callEvent hands an event to each one whose parameter takes it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final Map<Listener, List<Method>> handlers = new LinkedHashMap<Listener, List<Method>>();

	public void registerEvents(Listener listener, Plugin plugin) {
		List<Method> methods = new ArrayList<Method>();
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				methods.add(method);
			}
		}
		handlers.put(listener, methods);
	}

	public void callEvent(Event event) {
		for (Map.Entry<Listener, List<Method>> entry : handlers.entrySet()) {
			for (Method method : entry.getValue()) {
				if (method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(entry.getKey(), event);
					} catch (ReflectiveOperationException e) {
						// Bukkit logs a failing handler and goes on; this throws instead.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}
}
