// Stand-in for Bukkit's FileConfiguration: values under dotted paths, kept in YAML as nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Map<String, Object> root = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	public FileConfigurationOptions options()
	{
		return options;
	}

	public String getString(String path)
	{
		Object value = root;
		for (String key : path.split("\\."))
		{
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return Objects.toString(value != null ? value : defaults.get(path), null);
	}

	public void load(File file) throws IOException
	{
		// A missing file leaves the configuration empty here, while Bukkit's load(File) throws
		// FileNotFoundException.
		if (file.isFile())
		{
			root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), root);
		}
	}

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException
	{
		if (options.copyDefaults)
		{
			for (Map.Entry<String, Object> entry : defaults.entrySet())
			{
				Map<String, Object> section = root;
				String[] keys = entry.getKey().split("\\.");
				for (int i = 0; i < keys.length - 1; i++)
				{
					section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
				}
				section.putIfAbsent(keys[keys.length - 1], entry.getValue());
			}
		}
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}
}
