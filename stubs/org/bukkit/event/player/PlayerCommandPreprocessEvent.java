// Stand-in for Bukkit's PlayerCommandPreprocessEvent: the whole line that a player typed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerCommandPreprocessEvent(Player player, String message)
{
	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}
}
