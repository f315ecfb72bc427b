// Stand-in for Bukkit's Player: an online player, whose messages are printed on standard output.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender
{
	private final String name;
	private final Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean flying;
	private boolean op;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Location location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public GameMode getGameMode()
	{
		return gameMode;
	}

	public void setGameMode(GameMode gameMode)
	{
		this.gameMode = gameMode;
	}

	public boolean isFlying()
	{
		return flying;
	}

	public void setFlying(boolean flying)
	{
		this.flying = flying;
	}

	public boolean isOp()
	{
		return op;
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public void setItemInHand(ItemStack itemInHand)
	{
		this.itemInHand = itemInHand;
	}

	@Override
	public boolean hasPermission(String permission)
	{
		// Every permission follows op status here, while Bukkit also checks permission defaults
		// and grants, so some permissions are true for non-ops.
		return op;
	}

	@Override
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
