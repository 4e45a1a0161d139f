// Stand-in for the Bukkit server (not served).
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final Map<?, ?> description;
	private final JavaPlugin plugin;

	public Server(File folder) throws Exception
	{
		Bukkit.server = this;
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
		plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File(args[0]));
		Scanner in = new Scanner(System.in, "UTF-8");
		while(in.hasNextLine()){
			server.console(in.nextLine());
		}
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each handler to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				handlers.put(method, listener);
			}
		}
	}

	public void broadcastMessage(String message)
	{
		if(!message.isEmpty()){
			System.out.println(message);
		}
	}

	/**
	 * Calls every matching handler in HashMap order, unlike Bukkit, which orders handlers by
	 * EventPriority.
	 */
	private <T> T fire(T event) throws Exception
	{
		for(Method method : handlers.keySet()){
			if(method.getParameterTypes()[0].isInstance(event)){
				method.invoke(handlers.get(method), event);
			}
		}
		return event;
	}

	public void console(String line) throws Exception
	{
		String[] words = line.split(" ");
		Player player = new Player(words[0]);
		if(words[1].equals("join")){
			broadcastMessage(fire(new PlayerJoinEvent(player)).message);
		}else if(words[1].equals("quit")){
			broadcastMessage(fire(new PlayerQuitEvent(player)).message);
		}else if(((Map<?, ?>)description.get("commands")).containsKey(words[1])){
			plugin.onCommand(player, new Command(words[1]), words[1], new String[0]);
		}else {
			player.sendMessage("Unknown command.");
		}
	}
}
