// Stand-in for PermissionsEx: a user, with the prefix set for it in plugins/PermissionsEx/permissions.yml.
package ru.tehkode.permissions;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PermissionUser {

	private final String name;

	public PermissionUser(String name) {
		this.name = name;
	}

	public String getPrefix() {
		File file = new File(((CraftServer) Bukkit.getServer()).getFolder(), "plugins/PermissionsEx/permissions.yml");
		String prefix = YamlConfiguration.loadConfiguration(file).getString("users." + name + ".prefix");
		return prefix == null ? "" : prefix;
	}
}
