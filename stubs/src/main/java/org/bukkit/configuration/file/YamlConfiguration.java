// Stand-in for the Bukkit API: a YAML file configuration, written for LastUHC's calls; backed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration() {
	}

	@Override
	public String saveToString() {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setIndent(2);
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setAllowUnicode(true);
		Yaml yaml = new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(dumperOptions), dumperOptions);
		String dump = yaml.dump(data);
		return "{}\n".equals(dump) ? "" : dump;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object input;
		try {
			input = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		data.clear();
		if (input == null) {
			return;
		}
		if (!(input instanceof Map)) {
			throw new InvalidConfigurationException("Top level is not a Map.");
		}
		addSection("", (Map<?, ?>) input);
	}

	private void addSection(String prefix, Map<?, ?> section) {
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			String path = prefix + String.valueOf(entry.getKey());
			Object value = entry.getValue();
			if (value instanceof Map) {
				set(path, new LinkedHashMap<String, Object>());
				addSection(path + ".", (Map<?, ?>) value);
			} else {
				set(path, value);
			}
		}
	}

	/**
	 * Load errors are printed to standard error instead of going through Bukkit's logger.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		} catch (NoSuchFileException e) {
			return new YamlConfiguration();
		} catch (IOException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		} catch (InvalidConfigurationException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		}
		return config;
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		if (stream == null) {
			throw new IllegalArgumentException("Stream cannot be null");
		}
		YamlConfiguration config = new YamlConfiguration();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = stream.read(buffer)) != -1) {
				bytes.write(buffer, 0, read);
			}
			config.loadFromString(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.err.println("Cannot load configuration from stream: " + e);
		} catch (InvalidConfigurationException e) {
			System.err.println("Cannot load configuration from stream: " + e);
		}
		return config;
	}
}
