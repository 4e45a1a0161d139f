/*
 * A Bukkit plugin that replaces the server's default join and quit messages with texts read from
 * config.yml. On enable it writes the bundled default config if none exists, then registers itself
 * as the listener for join and quit events. Each handler reads its template, puts the player's
 * name in for %player%, turns & into § colour codes, clears the default message and broadcasts the
 * result. The /joq command re-reads the config, and since the handlers read it on every event, new
 * texts apply from the next join or quit.
 */
package en.fedy.bukkit.joinorquit;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class joinorquit extends JavaPlugin implements Listener{

	@Override
	public void onEnable()
	{
		System.out.println("");
		File config = new File(this.getDataFolder() + File.separator + "config.yml");
		if(!config.exists()){
			this.getLogger().info("Create config...");
			// The default config is only written when config.yml is missing from the data folder,
			// so edits a server owner has made are not overwritten.
			this.getConfig().options().copyDefaults(true);
			this.saveDefaultConfig();
		}


		// Without this registration onJoin and onQuit never receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		Player p = event.getPlayer();
		// If the Join key is absent, getString returns null and this call throws. For a player
		// named Steve, "%player% joined" becomes "Steve joined".
		String s = this.getConfig().getString("Join").replaceAll("%player%", p.getName());
		s = s.replace("✌", "✌");
		s = s.replace("☸", "☸");
		s = s.replace("✿", "✿");
		s = s.replace("☠", "☠");
		s = s.replace("☪", "☪");
		s = s.replace("☚", "☚");
		s = s.replace("☢", "☢");
		s = s.replace("☛", "☛");
		s = s.replace("⌚", "⌚");
		s = s.replace("✉", "✉");
		s = s.replace("☭", "☭");
		s = s.replace("☮", "☮");
		s = s.replace("☯", "☯");
		s = s.replace("☻", "☻");
		s = s.replace("♥", "♥");
		s = s.replace("♫", "♫");
		s = s.replace("☼", "☼");
		s = s.replace("©", "©");
		s = s.replace("™", "™");
		s = s.replace("®", "®");
		s = s.replace("†", "†");
		s = s.replace("•", "•");
		s = s.replace("™", "™");
		s = s.replace("√", "√");
		s = s.replace("〠", "〠");
		s = s.replace("இ", "இ");
		s = s.replace("★", "★");
		s = s.replace("♣", "♣");
		s = s.replace("★", "★");
		s = s.replace("✔", "✔");
		s = s.replace("☑", "☑");
		// Minecraft reads § as a format prefix, so "&aHi" becomes "§aHi" and shows in green.
		s = s.replace("&", "§");


		// The default message is cleared so players see only the configured broadcast.
		event.setJoinMessage("");
		this.getServer().broadcastMessage(s);
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
		Player p = event.getPlayer();

		String k = this.getConfig().getString("Quit").replaceAll("%player%", p.getName());
		k = k.replace("&", "§");
		k = k.replace("✌", "✌");
		k = k.replace("☸", "☸");
		k = k.replace("✿", "✿");
		k = k.replace("☠", "☠");
		k = k.replace("☪", "☪");
		k = k.replace("☚", "☚");
		k = k.replace("☢", "☢");
		k = k.replace("☛", "☛");
		k = k.replace("⌚", "⌚");
		k = k.replace("✉", "✉");
		k = k.replace("☭", "☭");
		k = k.replace("☮", "☮");
		k = k.replace("☯", "☯");
		k = k.replace("☻", "☻");
		k = k.replace("♥", "♥");
		k = k.replace("♫", "♫");
		k = k.replace("☼", "☼");
		k = k.replace("©", "©");
		k = k.replace("™", "™");
		k = k.replace("®", "®");
		k = k.replace("†", "†");
		k = k.replace("•", "•");
		k = k.replace("™", "™");
		k = k.replace("√", "√");
		k = k.replace("〠", "〠");
		k = k.replace("இ", "இ");
		k = k.replace("★", "★");
		k = k.replace("♣", "♣");
		k = k.replace("★", "★");
		k = k.replace("✔", "✔");
		k = k.replace("☑", "☑");
		event.setQuitMessage("");
		this.getServer().broadcastMessage(k);
	}

	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args)
	{
		String noPermission = this.getConfig().getString("NoPermission");
		noPermission = noPermission.replace("&", "§");
		// The command name is lowercased before matching, so the label's case does not matter.
		switch(cmd.getName().toLowerCase())
		{
		case "joq":
			if(!sender.hasPermission("joinorquit.reload")){
				sender.sendMessage(noPermission);
			}else {
				this.reloadConfig();
				sender.sendMessage("§aReloading...");
			}
			// Returning true tells Bukkit the command was handled, whether or not the sender had
			// permission.
			return true;


		}
		return false;
	}
}
