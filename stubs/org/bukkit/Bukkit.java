// Stand-in for the Bukkit server; its main plays the server.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() { return server; }

	public static class Server {
		private final Map<String, Player> players = new HashMap<>();
		private final Map<JavaPlugin, Listener> listeners = new HashMap<>();

		public Server getPluginManager() { return this; }
		public Player getPlayer(String name) { return players.get(name); }
		/**
		 * Keeps one listener per plugin, so a second call replaces the first, while Bukkit keeps
		 * every listener.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.put(plugin, listener); }
		/**
		 * Only drops the listener; Bukkit's disablePlugin also calls onDisable.
		 */
		public void disablePlugin(JavaPlugin plugin) { listeners.remove(plugin); }
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			String[] typed = line.split(" ", 2);
			CommandSender sender = System.out::println;
			if (typed.length > 1 && typed[1].startsWith("/")) {
				Player player = server.players.computeIfAbsent(typed[0], Player::new);
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, typed[1]);
				for (Listener listener : server.listeners.values())
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
				if (event.isCancelled()) continue;
				sender = player;
				line = typed[1].substring(1);
			}
			String[] words = line.split(" ");
			if (((Map<?, ?>) description.get("commands")).containsKey(words[0]))
				plugin.onCommand(sender, () -> words[0], words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		plugin.onDisable();
	}
}
