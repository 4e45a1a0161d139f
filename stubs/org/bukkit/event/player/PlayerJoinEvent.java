// Stand-in for the Bukkit API (not served).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent
{
	private final Player player;
	/**
	 * Bukkit reads this through getJoinMessage; the stub exposes a public field instead.
	 */
	public String message;

	public PlayerJoinEvent(Player player) { this.player = player; message = "§e" + player.getName() + " joined the game"; }
	public Player getPlayer() { return player; }
	public void setJoinMessage(String message) { this.message = message; }
}
