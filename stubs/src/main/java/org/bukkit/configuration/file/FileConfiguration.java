// Stand-in for the Bukkit API: a configuration stored in a file, written for LastUHC's calls; backed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration implements Configuration {
	protected final Map<String, Object> data = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public void set(String path, Object value) {
		String[] keys = path.split("\\.", -1);
		Map<String, Object> section = data;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = asSection(next);
		}
		String last = keys[keys.length - 1];
		if (value == null) {
			section.remove(last);
		} else {
			section.put(last, copy(value));
		}
	}

	/**
	 * Nested sections come back as plain maps rather than ConfigurationSection objects as in
	 * Bukkit, and an empty path gives null where Bukkit returns the root section.
	 */
	public Object get(String path) {
		Object value = find(data, path);
		if (value == null && defaults != null) {
			value = defaults.get(path);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
	}

	/**
	 * Turns every non-null element into a string, maps and lists included, whereas Bukkit keeps
	 * only strings and primitive wrappers.
	 */
	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element != null) {
					result.add(String.valueOf(element));
				}
			}
		}
		return result;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/**
	 * Only FileConfiguration defaults are accepted; any other Configuration throws
	 * IllegalArgumentException here, which Bukkit does not do.
	 */
	public void addDefaults(Configuration defaults) {
		if (this.defaults == null) {
			this.defaults = new YamlConfiguration();
		}
		merge(this.defaults.data, toFileConfiguration(defaults).data, true);
	}

	public void setDefaults(Configuration defaults) {
		this.defaults = defaults == null ? null : toFileConfiguration(defaults);
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		if (options.copyDefaults() && defaults != null) {
			merge(data, defaults.data, false);
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		data.clear();
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;

	private static FileConfiguration toFileConfiguration(Configuration configuration) {
		if (!(configuration instanceof FileConfiguration)) {
			throw new IllegalArgumentException("Unsupported configuration: " + configuration);
		}
		return (FileConfiguration) configuration;
	}

	private static Object find(Map<String, Object> root, String path) {
		Object current = root;
		for (String key : path.split("\\.", -1)) {
			if (!(current instanceof Map)) {
				return null;
			}
			current = ((Map<?, ?>) current).get(key);
		}
		return current;
	}

	// Copies source into target; existing values are replaced only when overwrite is true.
	private static void merge(Map<String, Object> target, Map<String, Object> source, boolean overwrite) {
		for (Map.Entry<String, Object> entry : source.entrySet()) {
			Object existing = target.get(entry.getKey());
			Object value = entry.getValue();
			if (existing instanceof Map && value instanceof Map) {
				merge(asSection(existing), asSection(value), overwrite);
			} else if (existing == null || overwrite) {
				target.put(entry.getKey(), copy(value));
			}
		}
	}

	private static Object copy(Object value) {
		if (value instanceof Map) {
			Map<String, Object> section = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (entry.getValue() != null) {
					section.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
				}
			}
			return section;
		}
		if (value instanceof List) {
			return new ArrayList<Object>((List<?>) value);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asSection(Object value) {
		return (Map<String, Object>) value;
	}
}
