// Stand-in for the Minecraft 1.8 R3 server internals: a network packet.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
