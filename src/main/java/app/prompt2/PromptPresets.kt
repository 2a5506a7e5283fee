/*
 * Supplies a fixed catalogue of sample image-generation prompt texts. Twelve private constant
 * strings are collected into a persistent immutable list, and getPrompts hands out that list. A
 * second list pairs underscore tag keys with readable phrases. Nothing here parses, filters or
 * edits the texts, so each prompt reaches callers exactly as written.
 */
package app.prompt2

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

object PromptPresets {
    /**
     * Each prompt is one string of comma-separated phrases. Some phrases, like the robots group
     * here, are wrapped in parentheses with a colon and a number. These are kept verbatim, since
     * this object never interprets them.
     */
    private const val subwayPrompt =
        "a young thin modest shy girl, short red hair, realistic most beautiful girl, in a red short dress, standing in the middle of a subway, (black robots sitting around:2), androids.,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    private const val violinPrompt =
        "portrait of A girl in blue halter dress, long hair,playing sightling golden violin, cover by golden bubbles, underwater, extremely smooth, fluid, 3d fractals, light particles, alcohol ink, shimmering, dreamy glow, conceptual art by alberto seveso, anna dittmann, arthur rackham, 16k, sf, intricate artwork masterpiece, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model, sf, intricate artwork masterpiece, ominous, matte painting movie poster, golden ratio, intricate, epic, by artgerm, h. r. giger and beksinski, highly detailed, vibrant, production cinematic character render, ultra high quality model"
    private const val malePortraitPrompt =
        "photorealistic perfect male, centred, looking forward, ultra realistic perfect eyes, inner glowing vascular system and translucent skin and flesh, surreal, flowing floating black hair, stained glass, cinematic, Film light, bathing in light,  by Alphonse Mucha, Mysterious,highly detailed,Ultra High Definition,sharp focus,realism"
    private const val eaglePrompt =
        "pen and ink, liquid ink, best quality, double exposure, vintage triadic black colors, single sinister eagle on a tree branch close up, sinister, detailed image, Craola, Dan Mumford, Andy Kehoe, 2d, flat, vintage, art on a cracked paper, patchwork, , storybook detailed illustration, cinematic, ultra highly detailed, mystical, luminism, vibrant colors, complex background, Mysterious,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    /**
     * Several prompts, this one included, end with the same run of quality phrases finishing in
     * "realism". That suffix is typed into each constant rather than shared, so changing it means
     * editing every constant that carries it.
     */
    private const val marsAlienPrompt =
        "portrait, breathtaking Masterpiece, Best Quality, Alien from the planet Mars, transparent organic skin, like a jellyfish and prawn, purple bioluminescent patterns glowing in the dark, 32k,prisma colors,aquatic colors theme,beautiful toned shiny wet kraken alien girl with tentacles, bright face,photorealistic cute and fierce,rising from the ocean, rich deep colors background,highly detailed,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism,glowing light,volumetric lighting"
    private const val sportCarPrompt =
        "future sport car, mech style , cyberpunk style, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski"
    private const val divingChickenPrompt =
        "Diving chicken, wearing swimming glasses, centred, crazy chicken diving with diving goggles, cartoon, colorful, under water as background, marine creatures, air bubbles, fishes, lens flare, Miki Asai Macro photography, close-up, hyper detailed, trending on artstation, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski"
    private const val volcanoPrompt =
        "ominous alternative vermeer lighting, a silver chrome liquid geode portrait, a volcano erupting at night, spewing magma, a darker whiter miter lighter fighter, plight, girl, unilateral, contact: cigarette dust mite snowflake macro, punctuated by a collapsing futuristic metropolis, in a stunning example of nature's butter artistry by klimt, by hokusai on acid, by dan mumford, from craola, for gucci"
    private const val koreanGirlPrompt =
        "portrait of a korean large-eyed girl, hyper detailed face, slender and small face, very glossy and shiny skin, slight smile, dark moody quality, Fantasy art, digital art, delicate lines and textures, realistic and dreamy art, art of imaginative motifs, long white sight hair, beautiful detailed clothes, short skirt, hands on ground, best novel illustration scene, Lovely, sweet, pretty, a drop of tear, sitting, fantasy-like wind effects, divine sacrifice scenery, Unrealistic iridescent sky landscape, detailed background, dynamic pose, (mysterious animals:2), surrealism, cinematic, rough shadows, vivid colors, three-dimensional lighting, a lively and deep art, highly details, best Quality, volume lighting, eyes are bilateral symmetry, correct limb"
    private const val ghostlyGirlPrompt =
        "3d pale white ghostly girl, messy glassy white bun hair, low-cut top,  alcohol ink, , red orange maroon, Encaustic paint. ink painting,  Rich colors, apocalypse's fairytale, arms back and body leaning forward, Fantasy Dream Art, smoky forest silhouette, Shadow play, light, mist, moody,  mysterious, glossy hair, earthy, vivid cinematic, Film light, Hyper detailed, Hyper realistic, masterpiece, atmospheric, High resolution, Vibrant, High contrast, dark angle, art by Koos Roos, 8k, HDR, 500px,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"
    /**
     * This text has three parenthesised groups, each ending in ":4". Like every other character,
     * they pass through unchanged.
     */
    private const val redHeadPrompt =
        "full color painting a painting red head girl, photorealistic face, (close eyes:4), portrait, cover by colorful drops of paint,(Graffiti art:4), (by Carne Griffiths:4),into the sea background, insane details, intricate details, hyperdetailed, low contrast, soft cinematic light, exposure blend, hdr, front,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,realism"
    private const val plantCreaturePrompt =
        "(a cute happy plant creature:2), single++,warm color,dreamy glow,by  Martin Wittfooth, Fantasy,Magic,Artistic,ultra highly detailed, detailed digital painting, highly detailed, intricated, intricated pose, clarity, high quality,Watercolor, sharp focus, studio photo, intricate details, highly detailed, by greg rutkowski,highly detailed,photorealistic,Ultra High Definition,sharp focus,ultra realistic,photorealistic,realism"

    /**
     * Order here is the order callers see: index 0 is the subway text and index 11 the
     * plant-creature text. A new constant only reaches callers once it is added to this list;
     * leaving it out compiles but never returns it. persistentListOf builds an immutable list, so
     * callers cannot add or remove entries.
     */
    private val allPrompts: ImmutableList<String> = persistentListOf(
        subwayPrompt, violinPrompt, malePortraitPrompt,
        eaglePrompt, marsAlienPrompt, sportCarPrompt,
        divingChickenPrompt, volcanoPrompt, koreanGirlPrompt,
        ghostlyGirlPrompt, redHeadPrompt, plantCreaturePrompt
    )

    /**
     * Each KeyTag pairs a key with a display phrase. Usually the underscores simply become spaces,
     * as in "sharp_focus" to "sharp focus". "close_up_textures" becomes "close-up textures", so
     * the phrase cannot be derived from the key by one rule. getPrompts does not return these
     * tags.
     */
    private val styleTags: ImmutableList<KeyTag> = persistentListOf(
        KeyTag("hyperdetailed", "hyperdetailed"),
        KeyTag("ultra_detail", "ultra detail"),
        KeyTag("close_up_textures", "close-up textures"),
        KeyTag("sharp_focus", "sharp focus"),
        KeyTag("highly_detailed", "highly detailed")
    )

    /**
     * Returns the same list instance on every call, with no copy. Because the list is immutable,
     * every caller sees the same twelve strings in the same order.
     */
    fun getPrompts(): ImmutableList<String> {
        return allPrompts
    }
}
