/*
 * Plugin entry point. On enable it fixes the log file for this run, writes default templates into
 * the config, registers the reload command and the event listener, and makes sure the log folder
 * and file exist. The config and log file are held in static fields that Listeners and Data read.
 */
package pl.privovex.ownLog;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import pl.privovex.api.FileManager;

public class Main extends JavaPlugin implements CommandExecutor {
	private static FileConfiguration config;
	private static File file;
	private static Main instance;

	public void onEnable() {
		Calendar date = GregorianCalendar.getInstance();

		// The name is taken once at enable time, so every event until the next enable goes to this
		// single file.
		file = new File(new File(this.getDataFolder() + "/log"), Data.DateLog(date));

		instance = this;

		config = getConfig();
		config.addDefault("logs.date", "%year%_%month%_%day% %hour%:%minute%:%second%");
		config.addDefault("logs.join", "%player% join to server");
		config.addDefault("logs.quit", "%player% quit to server");
		config.addDefault("logs.place",
				"%player% place block %block% in location %location-x%, %location-y%, %location-z%");
		config.addDefault("logs.break",
				"%player% break block %block% in location %location-x%, %location-y%, %location-z%");
		config.addDefault("logs.damage", "%player% damaged in location %location-x%, %location-y%, %location-z%");
		config.addDefault("logs.death", "%player% died in location %location-x%, %location-y%, %location-z%");
		config.addDefault("logs.chat", "%player% send message: %message%");
		config.addDefault("logs.command", "%player% send command: %command%");

		// copyDefaults makes the defaults part of the saved config, so saveConfig writes any
		// missing keys to disk while keeping values already set.
		config.options().copyDefaults(true);

		saveConfig();

		getCommand("ownlog").setExecutor(this);

		// Listeners reads the file in its constructor, so this must stay after it is assigned.
		getServer().getPluginManager().registerEvents(new Listeners(), this);

		// The folder is made before CreateFile because creating a file inside a missing folder
		// fails.
		if (!new File(this.getDataFolder() + "/log").exists()) {
			new File(this.getDataFolder() + "/log").mkdirs();
		}

		FileManager.CreateFile(file);

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("ownlog")) {
			// The argument match is case-sensitive. Players need ownlog.reload, while the console
			// and other non-player senders reload without a check.
			if (args.length > 0 && args[0].equals("reload")) {
				if (sender instanceof Player) {
					if (!sender.hasPermission("ownlog.reload")) {
						sender.sendMessage(ChatColor.DARK_RED + "ERROR:" + ChatColor.RED + " You have no permission to use that command");
					} else {
						reloadConfig();
						sender.sendMessage(ChatColor.GREEN + "Successful reload ownLog v1.0");
					}
				} else {
					reloadConfig();
					sender.sendMessage(ChatColor.GREEN + "Successful reload ownLog v1.0");
				}
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "ERROR:" + ChatColor.RED + " Wrong argument!");
			}
			return true;
		}
		return false;
	}

	public void reloadConfig() {
		super.reloadConfig();
		// Refreshing the static field lets Listeners, which read getConfigFile at each event, see
		// the new templates, while the log file stays the same.
		config = getConfig();
	}

	public static FileConfiguration getConfigFile() {
		return config;
	}

	public static File getLogFile() {
		return file;
	}

	public static Main getInstance() {
		return instance;
	}

}
