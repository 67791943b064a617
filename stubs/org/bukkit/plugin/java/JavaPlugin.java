// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	/**
	 * Rereads config.yml each call; Bukkit caches it.
	 */
	public Config getConfig() { return new Config(); }

	public static class Config {
		public List<String> getStringList(String path) {
			return new Yaml().<Map<String, List<String>>>load(JavaPlugin.class.getResourceAsStream("/config.yml")).get(path);
		}
	}
}
