// Stand-in for the Bukkit API (not served): CONSOLE, the console, has every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public boolean hasPermission(String permission) { return name.equals("CONSOLE"); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
