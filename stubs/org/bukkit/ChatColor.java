// Stand-in for Bukkit's ChatColor: the colours the plugin uses, printed as their colour codes.
package org.bukkit;

public enum ChatColor
{
	DARK_RED('4'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "§" + code;
	}
}
