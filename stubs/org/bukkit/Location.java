// Stand-in for Bukkit's Location: a world and a point in it.
package org.bukkit;

public record Location(World world, double x, double y, double z)
{
	public World getWorld()
	{
		return world;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	public Chunk getChunk()
	{
		return new Chunk((int) Math.floor(x / 16), (int) Math.floor(z / 16));
	}
}
