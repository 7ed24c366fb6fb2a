// Stand-in for the host mod's ChunkData.
package net.dries007.tfc.world.chunkdata;

public class ChunkData {}
