// Stand-in for the Minecraft 1.8 R3 server internals: a client command packet (respawn).
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand implements Packet {

	public enum EnumClientCommand {
		PERFORM_RESPAWN
	}

	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) {
		this.command = command;
	}
}
