// Stand-in for the Minecraft server and its console: enables the plugin from plugin.yml, then plays console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface and not itself a CommandSender. Here the server also answers as
 * the console, granting every permission and printing messages to standard output.
 */
public class Server implements CommandSender
{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		server.enable(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			try
			{
				server.run(line);
			}
			catch (Exception e)
			{
				System.out.println("Error: " + e);
			}
		}
	}

	@Override
	public void sendMessage(String message)
	{
		System.out.println(message);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return true;
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void enable(File pluginsFolder) throws Exception
	{
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
		{
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public void run(String line) throws Exception
	{
		String[] words = line.trim().split(" +", 3);
		Player player = players.get(words.length > 1 ? words[1] : "");
		String rest = words.length > 2 ? words[2] : "";
		String name = rest.toUpperCase();
		switch (words[0])
		{
			case "join" ->
			{
				String[] at = rest.split(" +");
				player = new Player(words[1], new Location(new World(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]),
						Double.parseDouble(at[3])));
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			case "op" -> player.setOp(true);
			case "gamemode" -> player.setGameMode(GameMode.valueOf(name));
			case "fly" -> player.setFlying(!player.isFlying());
			case "hold" -> player.setItemInHand(new ItemStack(Material.valueOf(name)));
			case "place" -> pluginManager.callEvent(new BlockPlaceEvent(new Block(Material.valueOf(name)), player));
			case "break" -> pluginManager.callEvent(new BlockBreakEvent(new Block(Material.valueOf(name)), player));
			// The chat event runs on the calling thread here, while Bukkit normally fires
			// AsyncPlayerChatEvent off the main server thread.
			case "chat" -> pluginManager.callEvent(new AsyncPlayerChatEvent(player, rest));
			case "cmd" ->
			{
				pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, rest));
				execute(player, rest.substring(1));
			}
			case "damage" -> pluginManager.callEvent(new EntityDamageEvent(player != null ? player : new LivingEntity()));
			case "death" -> pluginManager.callEvent(new EntityDeathEvent(player != null ? player : new LivingEntity()));
			default -> execute(this, line.trim());
		}
	}

	private void execute(CommandSender sender, String text)
	{
		String[] words = text.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null)
		{
			sender.sendMessage("Unknown command: " + words[0]);
		}
		else
		{
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
