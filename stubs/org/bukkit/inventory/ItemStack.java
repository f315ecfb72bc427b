// Stand-in for Bukkit's ItemStack: only its material.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material type)
{
	public Material getType()
	{
		return type;
	}
}
