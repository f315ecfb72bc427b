// Stand-in for Bukkit's Chunk: its coordinates in chunks of 16 blocks.
package org.bukkit;

public record Chunk(int x, int z)
{
	public int getX()
	{
		return x;
	}

	public int getZ()
	{
		return z;
	}
}
