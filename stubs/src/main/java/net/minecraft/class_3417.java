// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the vanilla sounds the mod names, by their ids.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15013 = of("item.firecharge.use");
    public static final class_3414 field_15197 = of("entity.item.pickup");
    public static final class_3414 field_15145 = of("item.flintandsteel.use");
    public static final class_3414 field_17611 = of("item.crop.plant");
    public static final class_3414 field_14737 = of("entity.generic.splash");
    public static final class_3414 field_23116 = of("block.respawn_anchor.charge");
    public static final class_3414 field_26958 = of("block.candle.place");
    public static final class_3414 field_14945 = of("block.snow.place");
    public static final class_3414 field_14779 = of("item.bottle.fill");
    public static final class_3414 field_14969 = of("entity.armor_stand.hit");

    public static final class_3414 field_14834 = of("item.bucket.empty");
    public static final class_3414 field_28391 = of("item.dye.use");
    public static final class_3414 field_14574 = of("block.stone.place");

    public static final class_3414 field_14691 = of("entity.cow.milk");
    public static final class_3414 field_18266 = of("entity.mooshroom.convert");
    public static final class_3414 field_18267 = of("entity.mooshroom.eat");
    public static final class_3414 field_18268 = of("entity.mooshroom.milk");
    public static final class_3414 field_18269 = of("entity.mooshroom.suspicious_milk");
    public static final class_3414 field_34375 = of("item.bundle.drop_contents");
    public static final class_3414 field_29541 = of("item.axe.scrape");
    public static final class_3414 field_29542 = of("item.axe.wax_off");
    public static final class_3414 field_29543 = of("item.honeycomb.wax_on");
    public static final class_3414 field_14846 = of("item.hoe.till");
    public static final class_3414 field_14616 = of("item.shovel.flatten");
    public static final class_3414 field_28575 = of("block.cave_vines.pick_berries");
    public static final class_3414 field_17617 = of("block.sweet_berry_bush.pick_berries");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_26962 = of("block.copper.place");
    public static final class_3414 field_17610 = of("item.sweet_berries.pick_from_bush");
    public static final class_3414 field_14699 = of("block.comparator.click");
    public static final class_3414 field_14559 = of("block.anvil.use");
    public static final class_3414 field_15038 = of("entity.item_frame.rotate_item");
    public static final class_3414 field_29192 = of("entity.glow_item_frame.rotate_item");
    public static final class_3414 field_21866 = of("item.armor.equip_netherite");

    /**
     * Unlike Minecraft's SoundEvents, which registers every sound it makes in the sound event
     * registry, this stub only builds each event from its id and registers nothing.
     */
    private static class_3414 of(String id) { return class_3414.method_47908(new class_2960(id)); }

    private class_3417() {}
}
