// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No format, recipients or cancel flag, unlike Bukkit's.
 */
public record AsyncPlayerChatEvent(Player player, String message)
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
