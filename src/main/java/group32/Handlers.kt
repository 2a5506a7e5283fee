/*
 * Twenty-five transition handlers that differ only in their class. Each one reads
 * transition/fade.glsl through AssetReader when it is constructed, so every new handler reads the
 * asset again and gets a Program of its own, compiled at its first setup. None of them overrides
 * anything, so the uniforms, texture units, clamped progress and GL steps all come from
 * FullFrameRectFilter unchanged.
 */
package group32

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

/*
 * Transitions 32001-32025 of app.registry.HandlerRegistry. What each of them looks like is not known here:
 * each blends its two pictures with the plain crossfade of transition/fade.glsl.
 */

class Handler32001 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

/**
 * Has its own Program instance, so it links its own program id even though the source matches
 * Handler32001's.
 */
class Handler32002 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32003 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32004 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32005 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32006 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

/**
 * With no overridden hooks, setRatio(0.5) reaches the shader as progress 0.5, with from on unit 1
 * and to on unit 2, as for every handler here.
 */
class Handler32007 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32008 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32009 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32010 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32011 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32012 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32013 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32014 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32015 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32016 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32017 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32018 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32019 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32020 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32021 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32022 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32023 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler32024 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

/**
 * The last of the group. Like the others, it must get setup on the GL thread before its first
 * setTextureIds, or render uses a program that was never linked.
 */
class Handler32025 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))
