// Stand-in for the Bukkit API (not served).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent
{
	private final Player player;
	/**
	 * Bukkit reads this through getQuitMessage; the stub exposes a public field instead.
	 */
	public String message;

	public PlayerQuitEvent(Player player) { this.player = player; message = "§e" + player.getName() + " left the game"; }
	public Player getPlayer() { return player; }
	public void setQuitMessage(String message) { this.message = message; }
}
