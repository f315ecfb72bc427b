// Stand-in for Bukkit's JavaPlugin: the plugin's data folder, config.yml, commands and server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	public void init(Server server, File dataFolder, Map<String, PluginCommand> commands)
	{
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig()
	{
		// Unlike Bukkit, no defaults come from a config.yml packed with the plugin; only
		// addDefault supplies them.
		config = new FileConfiguration();
		try
		{
			config.load(new File(dataFolder, "config.yml"));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void saveConfig()
	{
		dataFolder.mkdirs();
		try
		{
			config.save(new File(dataFolder, "config.yml"));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
