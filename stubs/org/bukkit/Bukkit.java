// Stand-in for the Bukkit API (not served).
package org.bukkit;

public class Bukkit
{
	public static Server server;

	public static Server getPluginManager() { return server; }
}
