// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		this.file = file;
		try {
			Map<String, Object> values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			if (values != null) {
				root = values;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.writeString(file.toPath(), new Yaml(options).dump(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			// Keys that YAML reads as numbers stay numbers and are missed here; Bukkit stores all
			// keys as strings.
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		// Null is stored as a value; Bukkit's set removes the key.
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void createSection(String path) {
		set(path, new LinkedHashMap<String, Object>());
	}
}
