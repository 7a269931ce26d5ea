/*
 * Runs when a player clicks in the scenario menu and switches game scenarios on or off from that
 * click. The click is matched to the menu by its inventory title, and any click with an item that
 * has meta is cancelled. Changes are refused while a game is running or ending. The clicked item's
 * display name is then tested against a colour-prefixed label for each scenario: a "§c" label sets
 * that scenario's flag true and a "§e" label sets it false. Each change goes into the static
 * Scenarios store, is announced to everyone through MultiUtils.globalMessage, and is followed by a
 * new Scenarios1 for the clicking player.
 */
package mc.lastwarning.LastUHC.Menus.Click;

import mc.lastwarning.LastUHC.LastUHC;
import mc.lastwarning.LastUHC.Menus.Menu.Scenarios1;
import mc.lastwarning.LastUHC.Scenarios.Scenarios;
import mc.lastwarning.LastUHC.Utils.MultiUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Keeps no state of its own; it reads and writes the static Scenarios flags and reads the game
 * phase from LastUHC.getGame(), so it only reacts after Bukkit has registered it as a listener.
 */
public class ClickScenarios1 implements Listener {

    /**
     * Fires for every inventory click on the server, so the title check below is what narrows it
     * to the scenario menu.
     */
    @EventHandler
    public void onInvClick(InventoryClickEvent e){
        // getWhoClicked returns a HumanEntity; the cast assumes the clicker is always a Player.
        Player p = (Player) e.getWhoClicked();

        // Order matters in this condition: the null test on getCurrentItem must come before
        // hasItemMeta, or clicking an empty slot would throw. The title is compared
        // case-insensitively with the configured "Scenarios.name" string, so renaming the menu in
        // config keeps this listener working without code changes.
        if(e.getInventory().getName().equalsIgnoreCase(LastUHC.getInv().getstr("Scenarios.name")) && e.getCurrentItem() != null && e.getCurrentItem().hasItemMeta()){
            // Cancelling comes before the game-phase check, so items in this menu stay locked even
            // when changes are refused mid-game.
            e.setCancelled(true);

            // Once the game is running, or in its end phase, clicks are swallowed with no toggle,
            // no message and no menu rebuild.
            if(LastUHC.getGame().getInGame() || LastUHC.getGame().getInGameEnd()) return;

            // Every test below uses contains on this display name, so extra text around a label,
            // such as a suffix, still matches.
            String name = e.getCurrentItem().getItemMeta().getDisplayName();
            // Each check needs its own permission node; a player without it gets no feedback, only
            // the cancelled click.
            if(name.contains("§cCutClean") && p.hasPermission("uhc.scenarios.cutclean")){
                Scenarios.setScenario("cutclean", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a CutClean", true);
                new Scenarios1(p);
            }
            // These are independent ifs rather than else-ifs, so a name that contained two labels
            // would fire both blocks, each broadcasting and building a Scenarios1.
            if(name.contains("§eCutClean") && p.hasPermission("uhc.scenarios.cutclean")){
                Scenarios.setScenario("cutclean", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a CutClean", true);
                new Scenarios1(p);
            }
            if(name.contains("§cTimeBomb") && p.hasPermission("uhc.scenarios.timebomb")){
                Scenarios.setScenario("timebomb", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a TimeBomb", true);
                new Scenarios1(p);
            }
            if(name.contains("§eTimeBomb") && p.hasPermission("uhc.scenarios.timebomb")){
                Scenarios.setScenario("timebomb", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a TimeBomb", true);
                new Scenarios1(p);
            }
            if(name.contains("§cTimber") && p.hasPermission("uhc.scenarios.timber")){
                Scenarios.setScenario("timber", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a Timber", true);
                new Scenarios1(p);
            }
            if(name.contains("§eTimber") && p.hasPermission("uhc.scenarios.timber")){
                Scenarios.setScenario("timber", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a Timber", true);
                new Scenarios1(p);
            }

            // Enabling DoubleOres also clears oresx3, so this menu never leaves both ore
            // multipliers on. For example, with oresx3 true, a click on a "§cDoubleOres" item
            // leaves oresx2 true and oresx3 false.
            if(name.contains("§cDoubleOres") && p.hasPermission("uhc.scenarios.oresx2")){
                Scenarios.setScenario("oresx2", true);
                Scenarios.setScenario("oresx3", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenarios§a DoubleOres", true);
                new Scenarios1(p);
            }
            // Disabling only clears oresx2; oresx3 is left as it was.
            if(name.contains("§eDoubleOres") && p.hasPermission("uhc.scenarios.oresx2")){
                Scenarios.setScenario("oresx2", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a DoubleOres", true);
                new Scenarios1(p);
            }

            // Mirror of DoubleOres: turning TripleOres on forces oresx2 off, and both use separate
            // permission nodes, oresx3 and oresx2.
            if(name.contains("§cTripleOres") && p.hasPermission("uhc.scenarios.oresx3")){
                Scenarios.setScenario("oresx3", true);
                Scenarios.setScenario("oresx2", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a TripleOres", true);
                new Scenarios1(p);
            }
            // Disabling TripleOres touches only oresx3, so after it both multipliers can be off.
            if(name.contains("§eTripleOres") && p.hasPermission("uhc.scenarios.oresx3")){
                Scenarios.setScenario("oresx3", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a TripleOres", true);
                new Scenarios1(p);
            }

            if(name.contains("§cGoldLess") && p.hasPermission("uhc.scenarios.goldless")){
                Scenarios.setScenario("goldless", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a GoldLess", true);
                new Scenarios1(p);
            }
            if(name.contains("§eGoldLess") && p.hasPermission("uhc.scenarios.goldless")){
                Scenarios.setScenario("goldless", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a GoldLess", true);
                new Scenarios1(p);
            }

            if(name.contains("§cDiamondLess") && p.hasPermission("uhc.scenarios.diamondless")){
                Scenarios.setScenario("diamondless", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a DiamondLess", true);
                new Scenarios1(p);
            }
            if(name.contains("§eDiamondLess") && p.hasPermission("uhc.scenarios.diamondless")){
                Scenarios.setScenario("diamondless", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a DiamondLess", true);
                new Scenarios1(p);
            }

            if(name.contains("§cFireLess") && p.hasPermission("uhc.scenarios.fireless")){
                Scenarios.setScenario("fireless", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a FireLess", true);
                new Scenarios1(p);
            }
            if(name.contains("§eFireLess") && p.hasPermission("uhc.scenarios.fireless")){
                Scenarios.setScenario("fireless", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a FireLess", true);
                new Scenarios1(p);
            }

            // The flag key, the permission suffix and the label all use the lowercase form
            // "nocleanup", matching the key used in the setScenario call.
            if(name.contains("§cNoCleanUp") && p.hasPermission("uhc.scenarios.nocleanup")){
                Scenarios.setScenario("nocleanup", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a NoCleanUp", true);
                new Scenarios1(p);
            }
            if(name.contains("§eNoCleanUp") && p.hasPermission("uhc.scenarios.nocleanup")){
                Scenarios.setScenario("nocleanup", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a NoCleanUp", true);
                new Scenarios1(p);
            }

            if(name.contains("§cBowLess") && p.hasPermission("uhc.scenarios.bowless")){
                Scenarios.setScenario("bowless", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a BowLess", true);
                new Scenarios1(p);
            }
            if(name.contains("§eBowLess") && p.hasPermission("uhc.scenarios.bowless")){
                Scenarios.setScenario("bowless", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a BowLess", true);
                new Scenarios1(p);
            }

            if(name.contains("§cRodLess") && p.hasPermission("uhc.scenarios.rodless")){
                Scenarios.setScenario("rodless", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a RodLess", true);
                new Scenarios1(p);
            }
            if(name.contains("§eRodLess") && p.hasPermission("uhc.scenarios.rodless")){
                Scenarios.setScenario("rodless", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a RodLess", true);
                new Scenarios1(p);
            }

            // Like every other scenario here, GoldenHead only flips a flag in Scenarios; whatever
            // the flag does happens elsewhere, where Scenarios is read.
            if(name.contains("§cGoldenHead") && p.hasPermission("uhc.scenarios.goldenhead")){
                Scenarios.setScenario("goldenhead", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a GoldenHead", true);
                new Scenarios1(p);
            }
            if(name.contains("§eGoldenHead") && p.hasPermission("uhc.scenarios.goldenhead")){
                Scenarios.setScenario("goldenhead", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a GoldenHead", true);
                new Scenarios1(p);
            }


            // A name matching no label, or a label the player lacks permission for, falls through
            // every block and leaves all flags unchanged.
            if(name.contains("§cNoFall") && p.hasPermission("uhc.scenarios.nofall")){
                Scenarios.setScenario("nofall", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a NoFall", true);
                new Scenarios1(p);
            }
            if(name.contains("§eNoFall") && p.hasPermission("uhc.scenarios.nofall")){
                Scenarios.setScenario("nofall", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a NoFall", true);
                new Scenarios1(p);
            }


            if(name.contains("§cBareBones") && p.hasPermission("uhc.scenarios.barebones")){
                Scenarios.setScenario("barebones", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a BareBones", true);
                new Scenarios1(p);
            }
            if(name.contains("§eBareBones") && p.hasPermission("uhc.scenarios.barebones")){
                Scenarios.setScenario("barebones", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a BareBones", true);
                new Scenarios1(p);
            }


            // Adding a new scenario means adding a matching "§c"/"§e" pair here with its own flag
            // key and permission node; nothing else in this listener enumerates scenarios.
            if(name.contains("§cNoEnchant") && p.hasPermission("uhc.scenarios.noenchant")){
                Scenarios.setScenario("noenchant", true);
                MultiUtils.globalMessage("§a" + p.getName() + "§b enable Scenario:§a NoEnchant", true);
                new Scenarios1(p);
            }
            // After this last pair the handler ends; the Scenarios1 built in any matched block is
            // the only follow-up to a change.
            if(name.contains("§eNoEnchant") && p.hasPermission("uhc.scenarios.noenchant")){
                Scenarios.setScenario("noenchant", false);
                MultiUtils.globalMessage("§a" + p.getName() + "§b disable Scenario:§a NoEnchant", true);
                new Scenarios1(p);
            }
        }
    }
}
