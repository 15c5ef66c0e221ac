/*
 * Opens the creative inventory screen for a fresh player with an empty hand, sized 480 by 270. The
 * test checks the IDEAS tab and that the moreladders tab is left out of the tab list even though
 * it has entries. shown() reads the items in the screen's current list, and the test reads it
 * after a tick each time something changes. The steps run in order on one screen: a category
 * button filters the list, the search box then narrows that result, and switching to another tab
 * hides every button.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_481;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** H16: the IDEAS creative tab lists the catalogue, its category buttons and search filter it; moreladders' tab is hidden. */
class IdeasCreativeTabTest {
    /**
     * Keeps the order and any duplicates of the listed stacks, so the equality check below also
     * compares their order with the catalogue.
     */
    private static List<class_1792> shown(class_481 screen) {
        return screen.method_17577().field_2897.stream().map(class_1799::method_7909).toList();
    }

    @Test
    void categoryButtonsAndSearchFilterTheCatalogueAndMoreLaddersTabIsHidden() {
        class_481 screen = new class_481(TestGame.player(TestGame.spot(), class_1799.field_8037), null, false);
        screen.method_25423(class_310.method_1551(), 480, 270);
        List<class_1761> tabs = screen.tabs();
        assertTrue(tabs.contains(IndustrialSteelMod.IDEAS_TAB));
        class_1761 ladders = class_7923.field_44687.method_10223(new class_2960("moreladders", "main"));
        // The ladders tab has entries, so its absence from the tabs cannot come from it being
        // empty.
        assertFalse(ladders.method_47313().isEmpty());
        assertFalse(tabs.contains(ladders));

        screen.method_2466(IndustrialSteelMod.IDEAS_TAB);
        // Each change is followed by one tick before the list is read.
        screen.method_25393();
        assertEquals(IdeasCatalogue.stacks().stream().map(class_1799::method_7909).toList(), shown(screen));
        // Finds the category button by its visible label; orElseThrow fails the test if there is
        // no such button.
        class_4185 tools = (class_4185) screen.method_25396().stream().filter(b -> b.method_25369().getString().equals("Tools")).findFirst().orElseThrow();
        assertTrue(tools.field_22764 && tools.field_22763);
        tools.method_25306();
        screen.method_25393();
        // The pressed button stays in the list but turns inactive, and every item left matches
        // category 4.
        assertFalse(tools.field_22763);
        List<class_1792> toolItems = shown(screen);
        assertTrue(!toolItems.isEmpty() && toolItems.stream().allMatch(item -> IdeasCatalogue.matches(item, 4)));

        // Typing "wand" one character at a time must leave a non-empty, strictly smaller part of
        // the Tools list. Every item in it must be a Tools item whose registry path contains
        // "wand".
        for (char c : "wand".toCharArray()) screen.method_25400(c, 0);
        assertTrue(!shown(screen).isEmpty() && shown(screen).size() < toolItems.size());
        assertTrue(shown(screen).stream().allMatch(item -> toolItems.contains(item) && class_7923.field_41178.method_10221(item).method_12832().contains("wand")));
        class_332 graphics = new class_332();
        screen.method_25394(graphics, 0, 0, 0);
        // The recorded draw calls must include a text line that starts with "text — Tools — ", so
        // the category heading is still drawn while a search is active.
        assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("text — Tools — ")));

        screen.method_2466(tabs.get(0));
        screen.method_25393();
        // On the first tab, no button of this kind is visible.
        assertTrue(screen.method_25396().stream().filter(b -> b instanceof class_4185).noneMatch(b -> b.field_22764));
    }
}
