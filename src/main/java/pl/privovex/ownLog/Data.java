/*
 * Builds log text from config templates: a bracketed timestamp, a per-startup log file name, and
 * player placeholders filled from the player's current state.
 */
package pl.privovex.ownLog;

import java.util.Calendar;

import org.bukkit.entity.Player;

public class Data 
{
	public static String Date(Calendar date)
	{
		// Calendar.MONTH counts from zero, hence the plus one. Values are not zero-padded, so
		// minute 7 prints as 7, and the result is wrapped in square brackets.
		return "[" + Main.getConfigFile().getString("logs.date")
				.replace("%year%", String.valueOf(date.get(Calendar.YEAR)))
				.replace("%month%", String.valueOf(date.get(Calendar.MONTH) + 1))
				.replace("%day%", String.valueOf(date.get(Calendar.DATE)))
				.replace("%hour%", String.valueOf(date.get(Calendar.HOUR_OF_DAY)))
				.replace("%minute%", String.valueOf(date.get(Calendar.MINUTE)))
				.replace("%second%", String.valueOf(date.get(Calendar.SECOND))) + "]";
	}
	
	public static String DateLog(Calendar date) 
	{
		// Resolution is one minute, so two enables within the same minute give the same name.
		// Because writes append, those runs share one log file.
		return "log" + date.get(Calendar.YEAR) 
				+ "_"
				+ (date.get(Calendar.MONTH) + 1) 
				+ "_" 
				+ date.get(Calendar.DATE) 
				+ "_"
				+ date.get(Calendar.HOUR_OF_DAY) 
				+ "_" 
				+ date.get(Calendar.MINUTE) 
				+ ".log";
	}
	
	public static String Config(Player player, String text) 
	{
		double locX = player.getLocation().getX();
		double locY = player.getLocation().getY();
		double locZ = player.getLocation().getZ();
		int chunkX = player.getLocation().getChunk().getX();
		int chunkZ = player.getLocation().getChunk().getZ();
		String world = player.getWorld().getName();
		String playerName = player.getName();
		String gamemode = player.getGameMode().toString();
		boolean fly = player.isFlying();
		boolean operator = player.isOp();
		
		
		// Each placeholder is a literal replace of every occurrence. Coordinates print as doubles
		// such as 12.5, chunk coordinates as integers, and operator and fly as true or false.
		return text.replace("%player%", playerName)
				.replace("%location-x%", String.valueOf(locX))
				.replace("%location-y%", String.valueOf(locY))
				.replace("%location-z%", String.valueOf(locZ))
				.replace("%world%", world)
				.replace("%chunk-x%", String.valueOf(chunkX))
				.replace("%chunk-z%", String.valueOf(chunkZ))
				.replace("%gamemode%", gamemode)
				.replace("%operator%", String.valueOf(operator))
				.replace("%fly%", String.valueOf(fly));
	}

}
