package group33

import filter.FullFrameRectFilter
import filter.Program
import media.AssetReader

/*
 * Transitions 33001-33009 of app.registry.HandlerRegistry. What each of them looks like is not known here:
 * each blends its two pictures with the plain crossfade of transition/fade.glsl.
 */

class Handler33001 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33002 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33003 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33004 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33005 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33006 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33007 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33008 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))

class Handler33009 : FullFrameRectFilter(Program(AssetReader.getInstance().readText("transition/fade.glsl")))
