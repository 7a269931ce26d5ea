/*
 * Implements the NMS interface against the v1_8_R3 server classes by working on the player's
 * connection directly. A respawn builds the client's PERFORM_RESPAWN command packet for that
 * connection. A title goes out as a timing packet followed by optional subtitle and title packets,
 * each text wrapped as a JSON chat component.
 */
package mc.lastwarning.LastUHC.Nms.v1_8_R3;

import mc.lastwarning.LastUHC.API.NMS;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;
import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand.EnumClientCommand;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMSHandler implements NMS {

	@Override
	public void respawnPlayer(Player p) {
		PacketPlayInClientCommand packet = new PacketPlayInClientCommand(EnumClientCommand.PERFORM_RESPAWN);
		((CraftPlayer) p).getHandle().playerConnection.a(packet);
	}

	@Override
	public void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// The TIMES packet comes first so its fade-in, stay and fade-out ticks apply to the texts
		// that follow; a null title or subtitle skips only its own packet.
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut));
		if (subtitle != null) {
			connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, text(subtitle)));
		}
		if (title != null) {
			connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, text(title)));
		}
	}

	/** A chat component of plain text, with the quotes and backslashes in it escaped for JSON. */
	private static IChatBaseComponent text(String text) {
		return ChatSerializer.a("{\"text\": \"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
	}
}
