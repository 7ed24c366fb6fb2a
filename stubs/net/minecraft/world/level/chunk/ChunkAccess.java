// Stand-in for Minecraft's ChunkAccess: column x + 16 * z's surface height and snow.
package net.minecraft.world.level.chunk;

public class ChunkAccess {
    public final int[] height = new int[256];
    public final boolean[] snow = new boolean[256];
}
