// Stand-in for the Bukkit API (not served).
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	public File dataFolder;
	private Config config;

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.server; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Global logger here; Bukkit gives each plugin its own logger prefixed with the plugin name.
	 */
	public Logger getLogger() { return Logger.getGlobal(); }

	public Config getConfig()
	{
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig()
	{
		config = new Config();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		File file = new File(dataFolder, "config.yml");
		try{
			if(file.exists()){
				config.putAll(new Yaml().load(new FileInputStream(file)));
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig()
	{
		File file = new File(dataFolder, "config.yml");
		try{
			if(!file.exists()){
				dataFolder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public static class Config extends HashMap<String, Object>
	{
		public Config options() { return this; }
		/**
		 * Ignored here; in Bukkit it copies default values into the config so that saving writes
		 * them.
		 */
		public void copyDefaults(boolean copy) {}
		public String getString(String path) { return (String)get(path); }
	}
}
