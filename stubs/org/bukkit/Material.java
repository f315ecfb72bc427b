// Stand-in for Bukkit's Material: a handful of block and item names.
package org.bukkit;

public enum Material
{
	AIR, STONE, DIRT, GRASS_BLOCK, OAK_LOG, TORCH, IRON_PICKAXE, DIAMOND_PICKAXE
}
