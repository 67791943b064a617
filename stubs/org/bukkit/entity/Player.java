// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.*;

public class Player implements CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Prints to stdout, not player chat.
	 */
	public void sendMessage(String message) { System.out.println(message); }
}
