/*
 * Defines twenty mushroom variants, each with its ids, display name, color and processing outcome,
 * and builds the registry ids of its processed forms from those fields. Most derived ids are built
 * from id. VIRIDILUME and ROSELUME instead map to "neon" and "pink_neon" names for the dried,
 * powder, infusion, output and cauldron ids. Sixteen variants have the DYE outcome and carry a dye
 * color string; the other four keep dye null.
 */
package net.callarel.industrialsteel;

import java.util.Arrays;
import java.util.List;

public enum MushroomVariant {
    /**
     * Color is a 24-bit RGB value with no alpha byte. NativeItemRendering hard-codes the same
     * values with an opaque alpha for infusion-bottle tints (0x39FF14 here, 0xff39ff14 there), so
     * a change here does not reach those tints.
     */
    VIRIDILUME("viridilume", "neon_mushroom", "neon_mooshroom", "Viridilume", 0x39FF14, Outcome.BLEND, null),
    ROSELUME("roselume", "pink_neon_mushroom", "pink_neon_mooshroom", "Roselume", 0xFF28CF, Outcome.BLEND, null),
    MOONVEIL("moonveil", "moonveil_mushroom", "moonveil_mooshroom", "Moonveil", 0xF9FFFE, Outcome.DYE, "white"),
    SUNFLARE("sunflare", "sunflare_mushroom", "sunflare_mooshroom", "Sunflare", 0xF9801D, Outcome.DYE, "orange"),
    FUCHSIACAP("fuchsiacap", "fuchsiacap_mushroom", "fuchsiacap_mooshroom", "Fuchsiacap", 0xC74EBD, Outcome.DYE, "magenta"),
    SKYVEIL("skyveil", "skyveil_mushroom", "skyveil_mooshroom", "Skyveil", 0x3AB3DA, Outcome.DYE, "light_blue"),
    SUNSPARK("sunspark", "sunspark_mushroom", "sunspark_mooshroom", "Sunspark", 0xFED83D, Outcome.DYE, "yellow"),
    ZESTCAP("zestcap", "zestcap_mushroom", "zestcap_mooshroom", "Zestcap", 0x80C71F, Outcome.DYE, "lime"),
    BLUSHBLOOM("blushbloom", "blushbloom_mushroom", "blushbloom_mooshroom", "Blushbloom", 0xF38BAA, Outcome.DYE, "pink"),
    ASHENBELL("ashenbell", "ashenbell_mushroom", "ashenbell_mooshroom", "Ashenbell", 0x474F52, Outcome.DYE, "gray"),
    SILVERMIST("silvermist", "silvermist_mushroom", "silvermist_mooshroom", "Silvermist", 0x9D9D97, Outcome.DYE, "light_gray"),
    TIDEMIST("tidemist", "tidemist_mushroom", "tidemist_mooshroom", "Tidemist", 0x169C9C, Outcome.DYE, "cyan"),
    VIOLET_WEBCAP("violet_webcap", "violet_webcap_mushroom", "violet_webcap_mooshroom", "Violet Webcap", 0x8932B8, Outcome.DYE, "purple"),
    COBALT_CROWN("cobalt_crown", "cobalt_crown_mushroom", "cobalt_crown_mooshroom", "Cobalt Crown", 0x3C44AA, Outcome.DYE, "blue"),
    UMBERKNOB("umberknob", "umberknob_mushroom", "umberknob_mooshroom", "Umberknob", 0x835432, Outcome.DYE, "brown"),
    MOSSHEART("mossheart", "mossheart_mushroom", "mossheart_mooshroom", "Mossheart", 0x5E7C16, Outcome.DYE, "green"),
    CRIMSON_FLARE("crimson_flare", "crimson_flare_mushroom", "crimson_flare_mooshroom", "Crimson Flare", 0xB02E26, Outcome.DYE, "red"),
    VOIDCAP("voidcap", "voidcap_mushroom", "voidcap_mooshroom", "Voidcap", 0x1D1D21, Outcome.DYE, "black"),
    PRISMARA("prismara", "prismara_mushroom", "prismara_mooshroom", "Prismara", 0x7FE7FF, Outcome.CRYSTAL, null),
    EARTHSTAR("earthstar", "earthstar_mushroom", "earthstar_mooshroom", "Earthstar", 0xB9874F, Outcome.BLEND, null);

    /**
     * Only DYE changes outputId; BLEND and CRYSTAL both fall through to the blend-style name.
     */
    public enum Outcome { BLEND, DYE, CRYSTAL }

    private final String id; private final String mushroomId; private final String entityId; private final String displayName;
    /**
     * dye must be non-null for DYE variants, since outputId concatenates it; it is null for the
     * other four.
     */
    private final int color; private final Outcome outcome; private final String dye;

    MushroomVariant(String id, String mushroomId, String entityId, String displayName, int color, Outcome outcome, String dye) {
        this.id=id; this.mushroomId=mushroomId; this.entityId=entityId; this.displayName=displayName; this.color=color; this.outcome=outcome; this.dye=dye;
    }
    public String id(){return id;}
    public String mushroomId(){return mushroomId;}
    public String entityId(){return entityId;}
    public String displayName(){return displayName;}
    public int color(){return color;}
    public Outcome outcome(){return outcome;}
    public String dye(){return dye;}
    /**
     * Example: SKYVEIL gives "dried_skyveil_mushroom", while VIRIDILUME gives
     * "dried_neon_mushroom" rather than a name built from its id.
     */
    public String driedId(){return switch(this){case VIRIDILUME->"dried_neon_mushroom";case ROSELUME->"dried_pink_neon_mushroom";default->"dried_"+id+"_mushroom";};}
    public String powderId(){return switch(this){case VIRIDILUME->"neon_mushroom_powder";case ROSELUME->"pink_neon_mushroom_powder";default->id+"_mushroom_powder";};}
    public String infusionId(){return switch(this){case VIRIDILUME->"neon_infusion";case ROSELUME->"pink_neon_infusion";default->id+"_infusion";};}
    /**
     * Bucket and bottle ids reuse infusionId, so ROSELUME gives "pink_neon_infusion_bucket" and
     * "pink_neon_infusion_bottle".
     */
    public String infusionBucketId(){return infusionId()+"_bucket";}
    public String infusionBottleId(){return infusionId()+"_bottle";}
    /**
     * DYE variants yield a dye item id, e.g. MOONVEIL gives "white_dye". Every other variant gets
     * a blend id, including PRISMARA, whose CRYSTAL outcome still yields "prismara_blend".
     */
    public String outputId(){return outcome==Outcome.DYE?(dye+"_dye"):(switch(this){case VIRIDILUME->"neon_blend";case ROSELUME->"pink_neon_blend";default->id+"_blend";});}
    public String outputBucketId(){return outputId()+"_bucket";}
    /**
     * The default appends "_infusion_cauldron" ("tidemist_infusion_cauldron"), but the two neon
     * variants drop the infusion part ("neon_cauldron").
     */
    public String cauldronId(){return switch(this){case VIRIDILUME->"neon_cauldron";case ROSELUME->"pink_neon_cauldron";default->id+"_infusion_cauldron";};}
    public String torchId(){return switch(this){case VIRIDILUME->"viridilume_torch";case ROSELUME->"roselume_torch";default->id+"_torch";};}
    /**
     * Returns the sixteen DYE variants in declaration order, MOONVEIL through VOIDCAP, as an
     * unmodifiable list built anew on each call.
     */
    public static List<MushroomVariant> chromatic(){return Arrays.stream(values()).filter(v->v.outcome==Outcome.DYE).toList();}
}
