// Stand-in for the Bukkit API: an online player; implemented by the CraftBukkit stand-in's CraftPlayer.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {

	void setHealth(double health);

	void setFoodLevel(int level);

	void setSaturation(float saturation);

	void setExp(float exp);

	void setLevel(int level);

	void setNoDamageTicks(int ticks);

	Player getKiller();

	Collection<PotionEffect> getActivePotionEffects();

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void kickPlayer(String message);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void updateInventory();

	void setPlayerListName(String name);

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);
}
