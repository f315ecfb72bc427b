/*
 * Turns server events into log lines. Each handler reads its template from the current config,
 * skips the event when the template is empty, and fills player placeholders through Data.Config
 * plus any event-specific ones. It then appends a timestamped line to the log file. All handlers
 * are synchronized on this listener, so the two separate writes that make up one line (text, then
 * newline) cannot interleave between handlers, including chat, which may arrive off the main
 * thread.
 */
package pl.privovex.ownLog;

import java.io.File;
import java.util.GregorianCalendar;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import pl.privovex.api.FileManager;

public class Listeners implements Listener 
{
	/**
	 * The file is read once, at construction, so Main must set it before creating this listener.
	 * The config is read from Main at each event, so a reload reaches it.
	 */
	private File file = Main.getLogFile();
	
	@EventHandler
	public synchronized void onJoin(PlayerJoinEvent event)
	{
		if(!Main.getConfigFile().getString("logs.join").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.join"));
			// The line is written in two calls, the text and then an empty println, which opens
			// and closes the file twice for one line.
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onQuit(PlayerQuitEvent event)
	{
		if(!Main.getConfigFile().getString("logs.quit").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.quit"));
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onPlace(BlockPlaceEvent event)
	{
		if(!Main.getConfigFile().getString("logs.place").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.place"));
			// %block% is filled only here and in onBreak. In any other template it stays as
			// literal text.
			message = message.replace("%block%", event.getBlock().getType() + "");
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onBreak(BlockBreakEvent event)
	{
		if(!Main.getConfigFile().getString("logs.break").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.break"));
			message = message.replace("%block%", event.getBlock().getType() + "");
			// %tool% is the material type of the item in the player's hand when the event fires.
			message = message.replace("%tool%", event.getPlayer().getItemInHand().getType() + "");
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent event)
	{
		if(!Main.getConfigFile().getString("logs.chat").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.chat"));
			// Chat and command templates also accept %tool%, and %message% is the chat text as the
			// player sent it.
			message = message.replace("%tool%", event.getPlayer().getItemInHand().getType() + "");
			message = message.replace("%message%", event.getMessage());
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onCommand(PlayerCommandPreprocessEvent event)
	{
		if(!Main.getConfigFile().getString("logs.command").equals(""))
		{
			String date = Data.Date(GregorianCalendar.getInstance());
			String message = Data.Config(event.getPlayer(), Main.getConfigFile().getString("logs.command"));
			message = message.replace("%tool%", event.getPlayer().getItemInHand().getType() + "");
			// For this event getMessage includes the leading slash and any arguments, as typed.
			message = message.replace("%command%", event.getMessage());
			FileManager.WriterFile(file, date + message);
			FileManager.WriterlnFile(file, "");
		}
	}
	
	@EventHandler
	public synchronized void onDeath(EntityDeathEvent event)
	{
		if(!Main.getConfigFile().getString("logs.death").equals(""))
		{
			LivingEntity entity = event.getEntity();
			// Only player deaths are logged, and deaths of other living entities pass through
			// without output.
			if(entity instanceof Player)
			{
				String date = Data.Date(GregorianCalendar.getInstance());
				String message = Data.Config((Player) entity, Main.getConfigFile().getString("logs.death"));
				FileManager.WriterFile(file, date + message);
				FileManager.WriterlnFile(file, "");
			}
		}
	}
	
	@EventHandler
	public synchronized void onDamage(EntityDamageEvent event)
	{
		if(!Main.getConfigFile().getString("logs.damage").equals(""))
		{
			Entity entity = event.getEntity();
			// Fires for every damage event on a player, whatever the cause or amount, and neither
			// of these appears in the line.
			if(entity instanceof Player)
			{
				String date = Data.Date(GregorianCalendar.getInstance());
				String message = Data.Config((Player) entity, Main.getConfigFile().getString("logs.damage"));
				FileManager.WriterFile(file, date + message);
				FileManager.WriterlnFile(file, "");
			}
		}
	}
}
