// Stand-in for the Bukkit API: the Configuration marker interface, written for LastUHC's calls; backed by SnakeYAML.
package org.bukkit.configuration;

public interface Configuration {
}
