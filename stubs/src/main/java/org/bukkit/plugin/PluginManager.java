// Stand-in for the Bukkit API: registers listeners and calls their @EventHandler methods,
// listeners in registration order and each listener's handlers in declaration order. An event reaches
// the handlers of its type and of its parents, except a teleport or portal event, whose own handler
// list only their own handlers are in.
package org.bukkit.plugin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		final List<String> order = declarationOrder(listener.getClass());
		Method[] methods = listener.getClass().getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparingInt(m -> order.indexOf(m.getName())));
		for (Method method : methods) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method, plugin });
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[1];
			Class<?> type = method.getParameterTypes()[0];
			if (type.isInstance(event) && (!(event instanceof PlayerTeleportEvent) || type == event.getClass())) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					((CraftServer) Bukkit.getServer()).logError("Could not pass event " + event.getClass().getSimpleName()
							+ " to " + ((Plugin) handler[2]).getName(), e instanceof InvocationTargetException ? e.getCause() : e);
				}
			}
		}
	}

	/** The method names of a class in the order of its class file, which javac writes in source order. */
	private static List<String> declarationOrder(Class<?> type) {
		List<String> names = new ArrayList<String>();
		String file = type.getName().substring(type.getName().lastIndexOf('.') + 1) + ".class";
		InputStream raw = type.getResourceAsStream(file);
		if (raw == null) {
			return names;
		}
		try (DataInputStream in = new DataInputStream(raw)) {
			in.skipBytes(8);
			int count = in.readUnsignedShort();
			String[] utf8 = new String[count];
			for (int i = 1; i < count; i++) {
				int tag = in.readUnsignedByte();
				if (tag == 1) {
					utf8[i] = in.readUTF();
				} else if (tag == 5 || tag == 6) {
					in.skipBytes(8);
					i++;
				} else {
					in.skipBytes(tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4);
				}
			}
			in.skipBytes(6);
			in.skipBytes(2 * in.readUnsignedShort());
			for (int table = 0; table < 2; table++) {
				int members = in.readUnsignedShort();
				for (int m = 0; m < members; m++) {
					in.skipBytes(2);
					String name = utf8[in.readUnsignedShort()];
					in.skipBytes(2);
					if (table == 1) {
						names.add(name);
					}
					int attributes = in.readUnsignedShort();
					for (int a = 0; a < attributes; a++) {
						in.skipBytes(2);
						in.skipBytes(in.readInt());
					}
				}
			}
		} catch (IOException e) {
			// an unreadable class file: keep the order reflection gives
		}
		return names;
	}
}
