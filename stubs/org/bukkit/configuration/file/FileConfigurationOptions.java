// Stand-in for Bukkit's FileConfigurationOptions: only whether saving copies the defaults.
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
	boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean copyDefaults)
	{
		this.copyDefaults = copyDefaults;
		return this;
	}
}
