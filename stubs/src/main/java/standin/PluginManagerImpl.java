// Stand-in for the host server that loads the plug-in and its console (stubs/): not the real server.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Calls each @EventHandler method whose parameter type the event is an instance of, so an
 * EntityDamageByEntityEvent also reaches EntityDamageEvent handlers. An exception in a handler is
 * printed, as the host does, and the other handlers still run.
 */
public class PluginManagerImpl implements PluginManager {

	private final StandinServer server;
	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	PluginManagerImpl(StandinServer server) {
		this.server = server;
	}

	private static final class Handler {
		final Listener listener;
		final Plugin plugin;
		final Method method;

		Handler(Listener listener, Plugin plugin, Method method) {
			this.listener = listener;
			this.plugin = plugin;
			this.method = method;
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			if (method.getAnnotation(EventHandler.class) == null || method.getParameterTypes().length != 1
					|| !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			method.setAccessible(true);
			handlers.add(new Handler(listener, plugin, method));
		}
	}

	public void unregister(Listener listener) {
		handlers.removeIf(handler -> handler.listener == listener);
	}

	public void callEvent(Event event) {
		// Handlers run in registration order and ignore priority and ignoreCancelled, unlike
		// Bukkit, which sorts by EventPriority.
		for (Handler handler : handlers) {
			if (!handler.method.getParameterTypes()[0].isInstance(event) || !handler.plugin.isEnabled()) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				server.log("Could not pass event " + event.getEventName() + " to " + handler.plugin.getName() + ": " + StandinServer.stackTrace(e.getCause()));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled()) return;
		server.log("Disabling " + plugin.getName());
		server.getLoader().disablePlugin((JavaPlugin) plugin);
		handlers.removeIf(handler -> handler.plugin == plugin);
		server.getScheduler().cancelTasks(plugin);
	}
}
