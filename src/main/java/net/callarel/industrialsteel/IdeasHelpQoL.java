/*
 * Registers the /ideashelp command tree when commands are registered. The bare command shows page
 * 1, a number shows that page, and search takes the rest of the input as its words. The guide text
 * lives in the fixed PAGES list; show() prints a header, the page's entries and a footer. search()
 * tests every line of every page against all query words and lists up to twelve hits, each
 * labelled with the command that opens its page.
 */
package net.callarel.industrialsteel;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Registers the /ideashelp command: paged guide entries and keyword search over them. */
public final class IdeasHelpQoL implements ModInitializer {
    /**
     * List position defines the page number: entry i is page i+1. The page argument's range,
     * show() and the labels on search hits all rely on this, and adding a page widens the accepted
     * range automatically.
     */
    private static final List<HelpPage> PAGES = List.of(
            new HelpPage("Inventory", List.of(
                    "/sort - compact and sort the main inventory.",
                    "/lastdeath - show the last recorded death position.",
                    "/finditem <item> [radius] - locate matching items in nearby storage.",
                    "/ideas count - count the exact held item variant across inventory, offhand, and armor.",
                    "/ideas count type - include differently named, enchanted, or damaged variants of that item.",
                    "/ideas restock - top up existing hotbar/offhand stacks from identical backpack items.",
                    "/ideas tidy - compact backpack stacks without sorting away your item order.",
                    "/ideas space - show empty slots and room for the exact item you are holding.",
                    "/ideas gear - show remaining durability for both hands and worn armor.",
                    "Used hotbar stacks automatically refill from matching inventory stacks.",
                    "Sneak-use a container empty-handed to deposit matching item types.",
                    "Item tooltips show durability, container totals, hive occupancy, and anvil penalty.")),
            new HelpPage("Farming", List.of(
                    "Sneak-use mature crops empty-handed to harvest and replant nearby matches.",
                    "Cocoa, nether wart, and sweet berries support nearby batch harvesting.",
                    "Sneak-use sugar cane, cactus, or bamboo empty-handed to keep the base planted.",
                    "Sneak-use bone meal to fertilize nearby matching plants.",
                    "Sneak-feed an animal to feed its nearby herd; sneak-shear a sheep for its flock.")),
            new HelpPage("Survival workshop", List.of(
                    "Gravel Sifting Tray: use four gravel for one flint; sneak-use to sift up to eight batches.",
                    "Cushioned Landing Mat: landing on its padded surface reduces fall damage by 80%, without bouncing.",
                    "Copper Watering Can: refill from a water source or one cauldron level; holds 64 watering units.",
                    "Use the can on farmland or its crop to hydrate dry soil in a 3x3 area, one unit per plot.",
                    "Watering does not bone-meal crops; unwatered farmland can dry again normally.",
                    "Field Bandage: use while injured to restore up to two hearts; twelve-second cooldown.",
                    "All four utilities are craftable and listed in the IDEAS creative tab.")),
            new HelpPage("Workshop and building", List.of(
                    "Sneak-use an axe on a log to strip its connected column.",
                    "Sneak-use a hoe or shovel for nearby ground-tool actions.",
                    "Sneak-use ignition or finishing items for nearby campfires, candles, and signs.",
                    "Sneak-use an armor stand with a stick to cycle eight display poses.",
                    "Use the Paint Brush with an offhand dye to recolor architectural panels or corners.",
                    "Sneak-use a painting with the Paint Brush to cycle same-sized artwork.",
                    "Sneak-use books on a chiseled bookshelf to edit nearby matching shelves.",
                    "Sneak-use bottles on a water cauldron; harden concrete powder in water cauldrons.",
                    "Sneak-use plain stained glass or panes on a water cauldron to wash up to 16 per water level.",
                    "Reassemble pairs of matching slabs; smooth stone, smooth sandstone/quartz, bamboo mosaic, and polished stone are supported.",
                    "Sneak-use an ingot on a damaged anvil to repair two damage stages.",
                    "Portable kits open crafting, cutting, loom, cartography, grindstone, smithing, and anvil menus.",
                    "Use a Builder's Wand on a plain full block to extend a 3x3 face from inventory.",
                    "Use Surveyor's Tape twice to measure; sneak-use it to move the anchor.")),
            new HelpPage("Redstone and utilities", List.of(
                    "Circuit components take rear/side inputs and emit through their front face.",
                    "Right-click a circuit component to inspect its live signal strengths.",
                    "Use a Redstone Multimeter to inspect every face's weak and direct power.",
                    "Sneak-use it to monitor changes each tick; repeat to stop. Keep the meter in hand.",
                    "Signal lamps and status panels react to power; light strips are always lit.",
                    "The Modular Utility Tool rotates, inspects, measures, sorts, probes, and meters light.",
                    "Sneak-use a note block empty-handed to tune backward.")),
            new HelpPage("Exploration", List.of(
                    "/dayinfo - show day, time, and weather.",
                    "/ideas portal [x z] - calculate Overworld/Nether coordinates at 8:1; no teleporting or terrain search.",
                    "Use a clock for time, moon, weather, and dimension information.",
                    "Use a compass for position and biome; sneak-use it to find another frontier biome.",
                    "Sneak-use a living entity with a spyglass to survey health, range, and traits.",
                    "Explorer maps lead to villages, structures, campsites, and major landmarks.",
                    "Discover all 15 frontier biomes for the Frontier Cartographer challenge.",
                    "Voidcap Infusion pools can appear both at the End surface and underground.")));

    @Override public void onInitialize() {
        // A bare search calls search() with an empty string, so the player gets the usage message
        // instead of a parse error. context.getSource().method_9207() supplies the class_3222 that
        // each handler messages.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) ->
                dispatcher.register(class_2170.method_9247("ideashelp")
                        .executes(context -> show(context.getSource().method_9207(), 1))
                        .then(class_2170.method_9247("search")
                                .executes(context -> search(context.getSource().method_9207(), ""))
                                .then(class_2170.method_9244("words", StringArgumentType.greedyString())
                                        .executes(context -> search(context.getSource().method_9207(),
                                                StringArgumentType.getString(context, "words")))))
                        .then(class_2170.method_9244("page", IntegerArgumentType.integer(1, PAGES.size()))
                                .executes(context -> show(context.getSource().method_9207(),
                                        IntegerArgumentType.getInteger(context, "page"))))));
    }

    private static int show(class_3222 player, int pageNumber) {
        // Precondition: pageNumber must be in 1..PAGES.size(). Registration guarantees it, but a
        // direct caller passing 0 would make get throw IndexOutOfBoundsException.
        HelpPage page = PAGES.get(pageNumber - 1);
        // Example header for page 2: "IDEAS Guide - Farming [2/6]".
        player.method_7353(class_2561.method_43470("IDEAS Guide - " + page.title() + " [" + pageNumber + "/"
                + PAGES.size() + "]").method_27695(class_124.field_1075, class_124.field_1067), false);
        for (String line : page.lines()) player.method_7353(class_2561.method_43470("- " + line)
                .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("Use /ideashelp <1-" + PAGES.size()
                + "> for another page, or /ideashelp search <words>.").method_27692(class_124.field_1063), false);
        // The command result is always 1, whichever page was shown.
        return 1;
    }

    /** Searches every guide line with plain substring matching; there are no regular expressions or wildcards. */
    private static int search(class_3222 player, String query) {
        // Stripping first means surrounding spaces don't count toward the 120-character limit.
        // Locale.ROOT keeps lowercasing, and so matching, independent of the server's default
        // locale.
        String normalized = query.strip().toLowerCase(Locale.ROOT);
        // An input that is empty after stripping covers both the bare search command and
        // all-whitespace input. A result of 0 signals that nothing was found.
        if (normalized.isEmpty() || normalized.length() > 120) {
            player.method_7353(class_2561.method_48321("message.ideas.qol.help.search_usage",
                    "Use /ideashelp search <words>, up to 120 characters. Example: /ideashelp search copper")
                    .method_27692(class_124.field_1054), false);
            return 0;
        }
        // The stripped string has no leading whitespace, so split yields no empty terms. For
        // example, "Copper  can" becomes [copper, can].
        String[] terms = normalized.split("\\s+");
        List<SearchHit> matches = new ArrayList<>();
        for (int index = 0; index < PAGES.size(); index++) {
            HelpPage page = PAGES.get(index);
            for (String line : page.lines()) {
                // The section title is prefixed so that a word can match through it. For example,
                // "farming sneak" matches every Farming line that contains sneak.
                String text = (page.title() + " " + line).toLowerCase(Locale.ROOT);
                boolean matchesAll = true;
                // All terms must appear (AND semantics), and the first missing term stops the
                // check for that line.
                for (String term : terms) if (!text.contains(term)) { matchesAll = false; break; }
                // Hits stay in page order and then line order, and each stores its 1-based page
                // number for the label.
                if (matchesAll) matches.add(new SearchHit(index + 1, line));
            }
        }
        if (matches.isEmpty()) {
            // The message echoes the stripped query as typed, not the lowercased form used for
            // matching.
            player.method_7353(class_2561.method_48322("message.ideas.qol.help.no_matches",
                    "No guide entries match '%s'. Try fewer words, or /ideashelp for the full guide.",
                    query.strip()).method_27692(class_124.field_1054), false);
            return 0;
        }

        // Output is capped at twelve lines. With 20 matches, the first 12 are listed and the
        // header reads "12 of 20 matches".
        int shown = Math.min(matches.size(), 12);
        player.method_7353(class_2561.method_48322("message.ideas.qol.help.search_results",
                "IDEAS Guide: '%s' (%s of %s matches)", query.strip(), shown, matches.size())
                .method_27695(class_124.field_1075, class_124.field_1067), false);
        for (int index = 0; index < shown; index++) {
            SearchHit hit = matches.get(index);
            // Each hit is labelled with its page command, for example "[/ideashelp 6] /dayinfo -
            // show day, time, and weather.".
            player.method_7353(class_2561.method_43470("[/ideashelp " + hit.page() + "] " + hit.line())
                    .method_27692(class_124.field_1080), false);
        }
        // The hint to narrow the search appears only when some matches were cut off by the
        // twelve-line cap.
        if (shown < matches.size()) player.method_7353(class_2561.method_48321("message.ideas.qol.help.narrow_search",
                "Add another keyword to narrow the results. All words must match an entry or its section title.")
                .method_27692(class_124.field_1063), false);
        // The result is the full match count, not the number of lines shown, so it is 20 in the
        // example above.
        return matches.size();
    }

    /**
     * Each page is a title plus its lines; a hit is a 1-based page number plus the matching line,
     * without the title.
     */
    private record HelpPage(String title, List<String> lines) { }
    private record SearchHit(int page, String line) { }
}
