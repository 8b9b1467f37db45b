// Stand-in for the Minecraft server: loads the plug-in that plugin.yml names, enables it and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final List<String> log = new ArrayList<>();
	public final List<Runnable> nextTick = new ArrayList<>();
	final Map<String, Player> players = new LinkedHashMap<>();
	public final List<String> ops = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), ((Map<String, Object>) description.get("commands")).keySet());
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim());
			} catch (Exception e) {
				server.print("Error: " + e);
			}
		}
		server.plugin.onDisable();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatch(message -> print("[console] " + message), line);
		} else if (words[0].equals("join")) {
			Player player = players.computeIfAbsent(words[1].toLowerCase(), name -> new Player(words[1], new Location(world, 2 * players.size(), 64, 0)));
			print(player.getName() + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("op")) {
			ops.add(words[1].toLowerCase());
			print(words[1] + " is now an operator");
		} else if (words[0].equals("give")) {
			Bukkit.getPlayer(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), 1));
		} else if (words[0].equals("close")) {
			Player player = Bukkit.getPlayer(words[1]);
			pluginManager.callEvent(new InventoryCloseEvent(player, player.closeInventory()));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatch(Bukkit.getPlayer(words[0]), line.substring(words[0].length()).trim());
		} else {
			print("Unknown console line: " + line);
		}
		// Tasks queued while a line runs are run right after it, in place of the next server tick.
		nextTick.forEach(Runnable::run);
		nextTick.clear();
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		// Only names listed under commands in plugin.yml are found; unlike Bukkit, aliases are not
		// registered.
		Command command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
