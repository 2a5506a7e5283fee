package group31

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

/*
 * Transitions 31001-31007 of app.registry.HandlerRegistry. What each of them looks like is not known here:
 * each blends its two pictures with the plain crossfade of transition/fade.glsl.
 */

class Handler31001 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31002 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31003 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31004 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31005 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31006 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler31007 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))
