// Stand-in for Bukkit's Block: only its material.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material type)
{
	public Material getType()
	{
		return type;
	}
}
