// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's.
 */
public record BlockBreakEvent(Block block, Player player)
{
	public Block getBlock()
	{
		return block;
	}

	public Player getPlayer()
	{
		return player;
	}
}
