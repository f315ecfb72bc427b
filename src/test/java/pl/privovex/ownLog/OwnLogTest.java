/*
 * Runs the ownLog plugin through the org.bukkit Server class. Each test writes config.yml into a
 * fresh temporary folder, enables the plugin there, plays console lines that raise events or
 * commands, and then checks the log file, the rewritten config or captured output. assertLog needs
 * enable to have run first, since it reads the file that Main.getLogFile() names.
 */
package pl.privovex.ownLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import pl.privovex.api.FileManager;

public class OwnLogTest
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private final Server server = new Server();

	private File config(String yaml) throws IOException
	{
		// The tests expect enable to use ownLog as the plugin's data folder. Files.writeString
		// does not create parent folders, hence the mkdirs.
		File file = new File(temp.getRoot(), "ownLog/config.yml");
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), yaml);
		return file;
	}

	private void play(String... lines) throws Exception
	{
		for (String line : lines)
		{
			server.run(line);
		}
	}

	/**
	 * Each line must be a bracketed timestamp such as [2026_1_5 7:3:9] followed by the expected
	 * text. Pattern.quote makes that text literal, so % and . match only themselves, and the line
	 * count must match as well.
	 */
	private void assertLog(String... expected) throws IOException
	{
		List<String> lines = Files.readAllLines(Main.getLogFile().toPath());
		assertEquals(expected.length, lines.size());
		for (int i = 0; i < expected.length; i++)
		{
			assertTrue(lines.get(i), lines.get(i).matches("\\[\\d+_\\d+_\\d+ \\d+:\\d+:\\d+\\]" + Pattern.quote(expected[i])));
		}
	}

	@Test
	public void enableWritesMissingDefaultsKeepsSetValuesAndCreatesTheLog() throws Exception
	{
		File file = config("logs:\n  join: hi %player%\n");
		// Taken before enable, so that if enable crosses a minute boundary, a log named for either
		// minute passes.
		Calendar before = Calendar.getInstance();
		server.enable(temp.getRoot());
		Map<String, Object> logs = new Yaml().<Map<String, Map<String, Object>>>load(Files.readString(file.toPath())).get("logs");
		// All nine keys exist after enable, so the missing defaults were written while the join
		// value set above was kept.
		assertEquals(Set.of("date", "join", "quit", "place", "break", "damage", "death", "chat", "command"), logs.keySet());
		assertEquals("hi %player%", logs.get("join"));
		String[] names = new File(temp.getRoot(), "ownLog/log").list();
		// The joined listing equals one name only when exactly one log file exists.
		assertTrue(List.of(Data.DateLog(before), Data.DateLog(Calendar.getInstance())).contains(String.join(",", names)));
	}

	@Test
	public void eachEventIsLoggedWithItsPlaceholdersFilled() throws Exception
	{
		config("logs:\n  join: '%player% %location-x% %location-y% %location-z% %world% %chunk-x% %chunk-z% %gamemode% %operator% %fly%'\n"
				+ "  quit: '%gamemode% %operator% %fly%'\n  break: '%block% %tool%'\n  chat: '%tool% %message%'\n  command: '%tool% %command%'\n");
		server.enable(temp.getRoot());
		// Joining at x -20.5 and z 33 gives chunk floor(-20.5/16) = -2 and floor(33/16) = 2. Op,
		// fly and gamemode come after join, so join logs SURVIVAL false false and quit logs
		// CREATIVE true true. Place, damage and death keep their default templates, and the chat
		// text keeps %tool% literal.
		play("join bo nether -20.5 64 33", "op bo", "fly bo", "gamemode bo creative", "hold bo diamond_pickaxe",
				"place bo stone", "break bo dirt", "chat bo hello %tool%", "cmd bo /list all", "damage bo",
				"death bo", "quit bo");
		assertLog("bo -20.5 64.0 33.0 nether -2 2 SURVIVAL false false",
				"bo place block STONE in location -20.5, 64.0, 33.0",
				"DIRT DIAMOND_PICKAXE",
				"DIAMOND_PICKAXE hello %tool%",
				"DIAMOND_PICKAXE /list all",
				"bo damaged in location -20.5, 64.0, 33.0",
				"bo died in location -20.5, 64.0, 33.0",
				"CREATIVE true true");
	}

	@Test
	public void mobsAndEmptyTemplatesAreNotLogged() throws Exception
	{
		config("logs:\n  chat: ''\n");
		server.enable(temp.getRoot());
		// zombie is no known player, so damage and death carry a plain LivingEntity and log
		// nothing. Chat's empty template logs nothing either.
		play("join bo w 0 0 0", "damage zombie", "death zombie", "chat bo hi");
		assertLog("bo join to server");
	}

	@Test
	public void reloadCommandChecksPermissionAndArgument() throws Exception
	{
		server.enable(temp.getRoot());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Console and player replies both print to System.out, and the finally restores it even if
		// a line throws.
		System.setOut(new PrintStream(out, true));
		try
		{
			// al is refused until op, while the console, which has every permission, may reload. A
			// missing or unknown argument gives the same error.
			play("ownlog reload", "join al w 0 0 0", "cmd al /ownlog reload", "op al", "cmd al /ownlog reload", "ownlog", "ownlog x");
		}
		finally
		{
			System.setOut(stdout);
		}
		assertEquals(List.of("§aSuccessful reload ownLog v1.0", "[al] §4ERROR:§c You have no permission to use that command",
				"[al] §aSuccessful reload ownLog v1.0", "§4ERROR:§c Wrong argument!", "§4ERROR:§c Wrong argument!"),
				out.toString().lines().toList());
	}

	@Test
	public void reloadAppliesEditedTemplatesAndDate() throws Exception
	{
		server.enable(temp.getRoot());
		config("logs:\n  date: new\n  join: in %player%\n  quit: ''\n");
		play("ownlog reload", "join bo w 0 0 0", "quit bo");
		// The date value replaces the timestamp inside the brackets, and the empty quit template
		// adds no line.
		assertEquals(List.of("[new]in bo"), Files.readAllLines(Main.getLogFile().toPath()));
	}

	@Test
	public void datesCountMonthsFromOneWithoutPadding() throws Exception
	{
		server.enable(temp.getRoot());
		// Calendar.JANUARY is 0 yet prints as month 1. No field is zero-padded, and the file name
		// stops at minutes.
		Calendar date = new GregorianCalendar(2026, Calendar.JANUARY, 5, 7, 3, 9);
		assertEquals("[2026_1_5 7:3:9]", Data.Date(date));
		assertEquals("log2026_1_5_7_3.log", Data.DateLog(date));
	}

	@Test
	public void fileManagerAppendsAndSkipsMissingFolders() throws Exception
	{
		File file = new File(temp.getRoot(), "a.log");
		FileManager.WriterFile(file, "a");
		FileManager.WriterlnFile(file, "b");
		// WriterFile appends without a line break, and WriterlnFile adds System.lineSeparator().
		assertEquals("ab" + System.lineSeparator(), Files.readString(file.toPath()));
		File missing = new File(temp.getRoot(), "none/b.log");
		FileManager.WriterFile(missing, "x");
		// A file in a missing folder is not created, and nothing throws.
		assertFalse(missing.exists());
	}
}
