/*
 * Builds and clears block structures around a location or a player by placing blocks one at a time
 * through createBlock, which writes a material and data value into a block and plays a step-sound
 * effect whenever it overwrites something other than air. createSpawn lays a stained-glass floor,
 * a four-row glass wall ring and a glass ceiling around a given centre. createPlayerSpawn waits a
 * few ticks, moves a player above the surface down onto it, then encloses the player in a small
 * cobblestone cell. removeSpawn later clears that cell by scanning a cube from getBlocks around
 * the player and removing the cell's materials. Each builder clones the passed Location before
 * offsetting it, so the caller's Location is left where it was.
 */
package mc.lastwarning.LastUHC.Utils;

import java.util.ArrayList;
import java.util.List;

import mc.lastwarning.LastUHC.LastUHC;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds only static methods and no fields, so each call depends only on its arguments and on the
 * world's blocks at that moment.
 */
public class StructuresUtils {



    /**
     * Centres the structure on loc: loc's Y is the standing level, the floor is one block below
     * it, the wall rows fill Y 0 to 3 and the ceiling sits at Y+4, which leaves four blocks of
     * clear height inside. Every placement clones loc first because Location.add changes the
     * object it is called on. Without the clone each offset would pile onto the one before it, so
     * two add(1,-1,1) calls would land at (2,-2,2) instead of (1,-1,1) twice.
     */
    public static void createSpawn(Location loc) {
        //-----Sol du spawn
        StructuresUtils.createBlock(loc.clone().add(1, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, 0), Material.STAINED_GLASS, 0);
        // The one non-glass block of the floor sits exactly under loc, so a player placed at loc
        // stands on it.
        StructuresUtils.createBlock(loc.clone().add(0, -1, 0), Material.EMERALD_BLOCK, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, -1), Material.STAINED_GLASS, 0);
        // These are the distance-2 strips, taken in the order +z, -x, -z, +x. With the 3x3 core
        // they fill a 5x5 square, and its four corners follow.
        StructuresUtils.createBlock(loc.clone().add(1, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, 2), Material.STAINED_GLASS, 0);
        // The (±2,±2) corners complete the 5x5 square.
        StructuresUtils.createBlock(loc.clone().add(-2, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, -2), Material.STAINED_GLASS, 0);
        // These are the distance-3 strips. Each side repeats the same three cross offsets (-1, 0,
        // 1), and distances 4 and 5 use the same pattern further down.
        StructuresUtils.createBlock(loc.clone().add(3, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 1), Material.STAINED_GLASS, 0);
        // Diagonal pieces at (±2,±3) and (±3,±2) round off the outline where the square's corners
        // meet the distance-3 strips.
        StructuresUtils.createBlock(loc.clone().add(-2, -1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, -1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, -1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, -1, 3), Material.STAINED_GLASS, 0);
        // The distance-5 strips are the outermost floor blocks along each axis. The wall ring
        // stands one block beyond them, at distance 6 on the axes.
        StructuresUtils.createBlock(loc.clone().add(1, -1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, -1, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, -1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, -1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, -1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, -1, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, -1, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, -1, 1), Material.STAINED_GLASS, 0);
        // Data value 8 instead of 0 selects a different stained-glass variant. It is used for the
        // band at (±2,±4), (±3,±4), (±3,±3), (±4,±3) and (±4,±2), which fills each quadrant
        // between the distance-4 and distance-5 strips.
        StructuresUtils.createBlock(loc.clone().add(-2, -1, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, 2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, -2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, -1, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, -1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-2, -1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, -1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, -1, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, -1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, -1, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, -1, -2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, -1, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, -1, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, -1, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, -1, 4), Material.STAINED_GLASS, 8);

        //-----Plafond du spawn
        StructuresUtils.createBlock(loc.clone().add(1, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, 0), Material.STAINED_GLASS, 0);
        // Glowstone replaces the centre glass of the ceiling, directly above the floor's centre
        // block, which puts a light source over the middle of the room.
        StructuresUtils.createBlock(loc.clone().add(0, 4, 0), Material.GLOWSTONE, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, -4), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 4, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 4, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 4, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 4, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 4, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 4, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(1, 4, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 4, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 4, 0), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 4, 1), Material.STAINED_GLASS, 0);
        // This is the same data-8 diagonal band as in the floor, repeated at ceiling height so the
        // two layers look alike from inside.
        StructuresUtils.createBlock(loc.clone().add(-2, 4, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, 2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, -2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-4, 4, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 4, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-2, 4, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, 4, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 4, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 4, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, 4, -3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, 4, -2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 2), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(4, 4, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 4, 3), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 4, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, 4, 4), Material.STAINED_GLASS, 8);


        //-----Murs du spawn, rangee y=0
        StructuresUtils.createBlock(loc.clone().add(1, 0, 6), Material.STAINED_GLASS, 0);
        // In this bottom row, data 8 is used only for the middle block of each straight side and
        // for the four (±4,±4) diagonal blocks. The rest of the ring uses data 0.
        StructuresUtils.createBlock(loc.clone().add(0, 0, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-1, 0, 6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 0, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 0, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 0, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 0, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 0, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 0, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 0, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 0, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 0, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 0, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 0, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 0, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 0, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 0, -6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 0, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(1, 0, -6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 0, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 0, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 0, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 0, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 0, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 0, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 0, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 0, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 0, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 0, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 0, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 0, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 0, 5), Material.STAINED_GLASS, 0);

        //-----Murs du spawn, rangee y=1
        StructuresUtils.createBlock(loc.clone().add(1, 1, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(0, 1, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-1, 1, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-2, 1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 1, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 1, 1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 1, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 1, -1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 1, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(0, 1, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(1, 1, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, 1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 1, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 1, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 1, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 1, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 1, -1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 1, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 1, 1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 1, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 1, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 1, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 1, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 1, 5), Material.STAINED_GLASS, 0);

        //-----Murs du spawn, rangee y=2
        StructuresUtils.createBlock(loc.clone().add(1, 2, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(0, 2, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-1, 2, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-2, 2, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 2, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 2, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 2, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 2, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 2, 1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 2, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 2, -1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 2, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 2, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 2, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 2, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 2, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 2, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(0, 2, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(1, 2, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(2, 2, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 2, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 2, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 2, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 2, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 2, -1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 2, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 2, 1), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 2, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 2, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 2, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 2, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 2, 5), Material.STAINED_GLASS, 0);

        //-----Murs du spawn, rangee y=3
        StructuresUtils.createBlock(loc.clone().add(1, 3, 6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 3, 6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-1, 3, 6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 3, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-3, 3, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 3, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-5, 3, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 3, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 3, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-6, 3, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-6, 3, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 3, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-5, 3, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-4, 3, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(-3, 3, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-2, 3, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(-1, 3, -6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(0, 3, -6), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(1, 3, -6), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 3, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(3, 3, -5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 3, -4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(5, 3, -3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 3, -2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 3, -1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(6, 3, 0), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(6, 3, 1), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 3, 2), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(5, 3, 3), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(4, 3, 4), Material.STAINED_GLASS, 8);
        StructuresUtils.createBlock(loc.clone().add(3, 3, 5), Material.STAINED_GLASS, 0);
        StructuresUtils.createBlock(loc.clone().add(2, 3, 5), Material.STAINED_GLASS, 0);


    }


    /**
     * Turns the player's position into a 3x3 holding cell. The player stands in an open centre
     * column, with a ring of cobblestone walls at foot level, a cobblestone floor below and two
     * cleared layers above the walls. All of the work happens inside a scheduled task, so the cell
     * appears only after the delay, not when this method returns. The player reference is final so
     * the anonymous task can capture it.
     */
    public static void createPlayerSpawn(final Player p) {
        // The task is started with runTaskLater and a delay of 5 server ticks, which is a quarter
        // second at the usual 20 ticks per second. The plugin instance comes from LastUHC.get(),
        // and Bukkit runs the task on the server's main thread.
        new BukkitRunnable() {

            @Override
            public void run() {
                // The null check happens inside run, at the moment the task fires. A null player
                // makes the task do nothing.
                if(p != null) {
                    // The surface height for the test below is read from the world registered
                    // under the name "uhc". The teleport target, by contrast, is computed in the
                    // player's current world.
                    final World world = Bukkit.getWorld("uhc");
                    // Only a player whose block Y is above the highest block's Y at their x,z is
                    // moved; anyone at or below that height keeps their position. For example,
                    // with the highest block at Y 64 and the player at Y 80, 80 > 64, so the
                    // teleport runs.
                    if(p.getLocation().getBlockY() > world.getHighestBlockAt(p.getLocation()).getLocation().getBlockY()) {
                        // The offsets add 0.5 on x and z to centre the player in the block column,
                        // and 1.5 on y. With the highest block's location at Y 64, the player
                        // lands at Y 65.5.
                        p.teleport(p.getLocation().getWorld().getHighestBlockAt(p.getLocation()).getLocation().add(0.5,1.5,0.5));
                    }
                    // The position is read again after the possible teleport, so the cell is built
                    // where the player now stands. Every offset below is relative to this reading.
                    Location loc = p.getLocation();
                    // The block under the player's feet is SMOOTH_BRICK with data 3 instead of
                    // cobblestone, and it is placed before the rest of the floor. removeSpawn
                    // includes SMOOTH_BRICK among the materials it clears, so this block is
                    // removed along with the cell.
                    createBlock(loc.clone().add(0,-1,0), Material.SMOOTH_BRICK, 3);
                    // -- Ground
                    createBlock(loc.clone().add(1,-1,1), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(0,-1,1), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(-1,-1,1), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(1,-1,0), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(-1,-1,0), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(1,-1,-1), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(0,-1,-1), Material.COBBLESTONE, 0);
                    createBlock(loc.clone().add(-1,-1,-1), Material.COBBLESTONE, 0);
                    //-- Walls
                    createBlock(loc.clone().add(1,0,1), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(0,0,1), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(-1,0,1), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(1,0,0), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(-1,0,0), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(1,0,-1), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(0,0,-1), Material.COBBLE_WALL, 0);
                    createBlock(loc.clone().add(-1,0,-1), Material.COBBLE_WALL, 0);
                    // -- Void
                    createBlock(loc.clone().add(1,1,1), Material.AIR, 0);
                    createBlock(loc.clone().add(0,1,1), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,1,1), Material.AIR, 0);
                    createBlock(loc.clone().add(1,1,0), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,1,0), Material.AIR, 0);
                    createBlock(loc.clone().add(1,1,-1), Material.AIR, 0);
                    createBlock(loc.clone().add(0,1,-1), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,1,-1), Material.AIR, 0);
                    // -- Void
                    createBlock(loc.clone().add(1,2,1), Material.AIR, 0);
                    createBlock(loc.clone().add(0,2,1), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,2,1), Material.AIR, 0);
                    createBlock(loc.clone().add(1,2,0), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,2,0), Material.AIR, 0);
                    createBlock(loc.clone().add(1,2,-1), Material.AIR, 0);
                    createBlock(loc.clone().add(0,2,-1), Material.AIR, 0);
                    createBlock(loc.clone().add(-1,2,-1), Material.AIR, 0);

                    //Void
                    createBlock(loc.clone().add(0,0,0), Material.AIR, 0);
                    createBlock(loc.clone().add(0,1,0), Material.AIR, 0);
                    createBlock(loc.clone().add(0,2,0), Material.AIR, 0);
                }
            }
        }.runTaskLater(LastUHC.get(), 5);

    }

    /**
     * Removes the cell by material instead of by remembered positions. Every cobblestone,
     * cobblestone wall and smooth brick in the 11x11x11 cube around the player's current block is
     * set to air, including such blocks that createPlayerSpawn never placed. The cell lies within
     * one block horizontally and one block below its build point. All of it is therefore caught as
     * long as the player has not moved more than four blocks along any axis since it was built.
     */
    public static void removeSpawn(Player p) {
        // A null player is ignored and the world is left unchanged.
        if(p != null) {
            // getBlocks with radius 5 gives the 1331 blocks of the cube centred on the player's
            // block, and each is tested once.
            for(Block b : getBlocks(p.getLocation().getBlock(), 5)) {
                if(b.getType().equals(Material.COBBLE_WALL) || b.getType().equals(Material.COBBLESTONE) || b.getType().equals(Material.SMOOTH_BRICK)) {
                    b.setType(Material.AIR);
                }
            }
        }
    }

    /**
     * Returns every block of the cube centred on start, with sides 2*radius+1 blocks long, using
     * getRelative offsets so start itself appears at (0,0,0). The loops run x outermost, then y,
     * then z, so neighbouring entries differ in z first. Radius 0 gives only start; radius 5 gives
     * 11*11*11 = 1331 blocks.
     */
    public static List<Block> getBlocks(Block start, int radius) {
        // A negative radius returns an empty list before the capacity is computed. Without this
        // check, radius -1 would give a side of -1 and a capacity of -1, and the ArrayList
        // constructor would throw IllegalArgumentException.
        if (radius < 0) {
            return new ArrayList<Block>(0);
        }

        // This is the cube's side length; radius 2 gives 5 blocks per axis.
        int iterations = (radius * 2) + 1;
        // The list is created with room for exactly side cubed entries, so it never has to grow
        // while the loops fill it.
        List<Block> blocks = new ArrayList<Block>(iterations * iterations * iterations);

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    blocks.add(start.getRelative(x, y, z));
                }
            }
        }
        // Each entry is a live block from the world, so changing one of them changes the world.
        return blocks;
    }
    /**
     * Clears a one-wide column three blocks tall, from loc up to two blocks above it, working from
     * the top down. Because each block goes through createBlock, any non-air block removed here
     * plays its break effect.
     */
    public static void createAir(Location loc) {
        createBlock(loc.clone().add(0,2,0), Material.AIR, 0);
        createBlock(loc.clone().add(0,1,0), Material.AIR, 0);
        createBlock(loc.clone().add(0,0,0), Material.AIR, 0);
    }
    /**
     * Sets the block at loc to material and data whatever was there before; the only difference
     * between the branches is the effect. The type is set before the data because the data value
     * belongs to the new material. The int data is cast to byte, which keeps only its low eight
     * bits: 8 stays 8, but 264 would also become 8.
     */
    public static void createBlock(Location loc, Material material, int data) {
        // The air test only decides whether the effect plays. The block is replaced in both
        // branches.
        if(loc.getBlock().getType() == Material.AIR) {
            loc.getBlock().setType(material);
            loc.getBlock().setData((byte) data);
        }
        else {
            // The old type must be read before setType below. If it were read afterwards, the
            // effect would show the new material instead of the block being replaced.
            loc.getWorld().playEffect(loc, Effect.STEP_SOUND, loc.getBlock().getType());
            loc.getBlock().setType(material);
            loc.getBlock().setData((byte) data);
        }
    }



}
