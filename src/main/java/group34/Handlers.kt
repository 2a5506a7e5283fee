/*
 * Fourteen transition handlers with no members of their own. Each builds its Program from the
 * fade.glsl text read through AssetReader at construction. Drawing, uniforms and texture units are
 * FullFrameRectFilter's own.
 */
package group34

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

/*
 * Transitions 34001-34014 of app.registry.HandlerRegistry. What each of them looks like is not known here:
 * each blends its two pictures with the plain crossfade of transition/fade.glsl.
 */

class Handler34001 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

/**
 * Has a separate Program instance, so setup links another program id for the same source.
 */
class Handler34002 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34003 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34004 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34005 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34006 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34007 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34008 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34009 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34010 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34011 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34012 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler34013 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

/**
 * The last of the group. Like the others, it needs setup on the GL thread before its first draw.
 */
class Handler34014 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))
