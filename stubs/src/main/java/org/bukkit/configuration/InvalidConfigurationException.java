// Stand-in for the Bukkit API: thrown when a configuration cannot be parsed, written for LastUHC's calls; backed by SnakeYAML.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	private static final long serialVersionUID = 1L;

	public InvalidConfigurationException(String message) {
		super(message);
	}

	public InvalidConfigurationException(Throwable cause) {
		super(cause);
	}
}
