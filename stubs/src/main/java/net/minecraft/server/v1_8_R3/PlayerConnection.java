// Stand-in for the Minecraft 1.8 R3 server internals: a player's connection. Packets sent to the client
// are shown as the client would show them; packets from the client are handled as the server does.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action != PacketPlayOutTitle.EnumTitleAction.TIMES) {
				player.showTitle(title.action == PacketPlayOutTitle.EnumTitleAction.TITLE, title.text.getText());
			}
		}
	}

	public void a(PacketPlayInClientCommand packet) {
		if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
			player.respawn();
		}
	}
}
