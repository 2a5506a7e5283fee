/*
 * Maps numeric ids to EventHandler instances held in one shared map. buildHandlerMap fills the map
 * and returns it, and getHandler reads from it, so a lookup before buildHandlerMap runs finds
 * nothing and gets a NullHandler. Ids come in blocks of one thousand per group, each counting up
 * from 1, with -1 also mapped to a NullHandler; the 35xxx block holds transition mask classes next
 * to the handler groups.
 */
package app.registry

import event.EventHandler
import group31.Handler31001
import group31.Handler31002
import group31.Handler31003
import group31.Handler31004
import group31.Handler31005
import group31.Handler31006
import group31.Handler31007
import group32.Handler32001
import group32.Handler32002
import group32.Handler32003
import group32.Handler32004
import group32.Handler32005
import group32.Handler32006
import group32.Handler32007
import group32.Handler32008
import group32.Handler32009
import group32.Handler32010
import group32.Handler32011
import group32.Handler32012
import group32.Handler32013
import group32.Handler32014
import group32.Handler32015
import group32.Handler32016
import group32.Handler32017
import group32.Handler32018
import group32.Handler32019
import group32.Handler32020
import group32.Handler32021
import group32.Handler32022
import group32.Handler32023
import group32.Handler32024
import group32.Handler32025
import group33.Handler33001
import group33.Handler33002
import group33.Handler33003
import group33.Handler33004
import group33.Handler33005
import group33.Handler33006
import group33.Handler33007
import group33.Handler33008
import group33.Handler33009
import group34.Handler34001
import group34.Handler34002
import group34.Handler34003
import group34.Handler34004
import group34.Handler34005
import group34.Handler34006
import group34.Handler34007
import group34.Handler34008
import group34.Handler34009
import group34.Handler34010
import group34.Handler34011
import group34.Handler34012
import group34.Handler34013
import group34.Handler34014
import handler.NullHandler
import app.transition.mask.CannabisLeafMask
import app.transition.mask.CircleCropMask
import app.transition.mask.CircleMask
import app.transition.mask.CircleOpenMask
import app.transition.mask.DoomScreenMask
import app.transition.mask.HeartMask
import app.transition.mask.LumaMask
import app.transition.mask.LuminanceMeltMask
import app.transition.mask.PerlinMask
import app.transition.mask.PinwheelMask
import app.transition.mask.PolarFunctionMask
import app.transition.mask.PolkaDotsCurtainMask
import app.transition.mask.RandomNoiseMask
import app.transition.mask.RandomSquaresMask
import app.transition.mask.RotateMask
import app.transition.mask.SquaresWireMask
import app.transition.mask.StereoViewerMask
import app.transition.mask.TvStaticMask
import app.transition.mask.UndulatingBurnOutMask
import app.transition.mask.WaterCropMask
import app.transition.mask.WindMask
import app.transition.mask.ZoomInCirclesMask

/**
 * A Kotlin object, so one map serves the whole process.
 */
object HandlerRegistry {
    /**
     * Values are created once per buildHandlerMap call and then returned by every getHandler for
     * that id.
     */
    private val handlers: HashMap<Long, EventHandler> = HashMap<Long, EventHandler>()

    /**
     * Example: getHandler(31003) returns the Handler31003 stored by buildHandlerMap, while
     * getHandler(36001), or any id before the map is built, returns a new NullHandler each time
     * rather than the one stored under -1.
     */
    fun getHandler(id: Long): EventHandler {
        val handler = handlers.get(id)
        return handler ?: NullHandler()
    }

    /**
     * Calling it again replaces every entry with fresh instances under the same keys; entries are
     * never removed. The returned reference is the live map, so the caller's changes show up in
     * getHandler.
     */
    fun buildHandlerMap(): HashMap<Long, EventHandler> {
        // -1 gets an explicit entry so that id finds a stored NullHandler.
        handlers.put(-1L, NullHandler())
        // Group 31: ids 31001 to 31007, seven handlers, each id matching the number in its class
        // name.
        handlers.put(31001L, Handler31001())
        handlers.put(31002L, Handler31002())
        handlers.put(31003L, Handler31003())
        handlers.put(31004L, Handler31004())
        handlers.put(31005L, Handler31005())
        handlers.put(31006L, Handler31006())
        handlers.put(31007L, Handler31007())

        // Group 32: ids 32001 to 32025, twenty-five handlers, same numbering.
        handlers.put(32001L, Handler32001())
        handlers.put(32002L, Handler32002())
        handlers.put(32003L, Handler32003())
        handlers.put(32004L, Handler32004())
        handlers.put(32005L, Handler32005())
        handlers.put(32006L, Handler32006())
        handlers.put(32007L, Handler32007())
        handlers.put(32008L, Handler32008())
        handlers.put(32009L, Handler32009())
        handlers.put(32010L, Handler32010())
        handlers.put(32011L, Handler32011())
        handlers.put(32012L, Handler32012())
        handlers.put(32013L, Handler32013())
        handlers.put(32014L, Handler32014())
        handlers.put(32015L, Handler32015())
        handlers.put(32016L, Handler32016())
        handlers.put(32017L, Handler32017())
        handlers.put(32018L, Handler32018())
        handlers.put(32019L, Handler32019())
        handlers.put(32020L, Handler32020())
        handlers.put(32021L, Handler32021())
        handlers.put(32022L, Handler32022())
        handlers.put(32023L, Handler32023())
        handlers.put(32024L, Handler32024())
        handlers.put(32025L, Handler32025())

        // Group 33: ids 33001 to 33009, nine handlers.
        handlers.put(33001L, Handler33001())
        handlers.put(33002L, Handler33002())
        handlers.put(33003L, Handler33003())
        handlers.put(33004L, Handler33004())
        handlers.put(33005L, Handler33005())
        handlers.put(33006L, Handler33006())
        handlers.put(33007L, Handler33007())
        handlers.put(33008L, Handler33008())
        handlers.put(33009L, Handler33009())

        // Group 34: ids 34001 to 34014, fourteen handlers.
        handlers.put(34001L, Handler34001())
        handlers.put(34002L, Handler34002())
        handlers.put(34003L, Handler34003())
        handlers.put(34004L, Handler34004())
        handlers.put(34005L, Handler34005())
        handlers.put(34006L, Handler34006())
        handlers.put(34007L, Handler34007())
        handlers.put(34008L, Handler34008())
        handlers.put(34009L, Handler34009())
        handlers.put(34010L, Handler34010())
        handlers.put(34011L, Handler34011())
        handlers.put(34012L, Handler34012())
        handlers.put(34013L, Handler34013())
        handlers.put(34014L, Handler34014())

        // Ids 35001 to 35022 hold twenty-two transition masks, stored as EventHandler values; they
        // follow class-name order except that CircleMask takes 35002 ahead of CircleCropMask at
        // 35003.
        handlers.put(35001L, CannabisLeafMask())
        handlers.put(35002L, CircleMask())
        handlers.put(35003L, CircleCropMask())
        handlers.put(35004L, CircleOpenMask())
        handlers.put(35005L, DoomScreenMask())
        handlers.put(35006L, HeartMask())
        handlers.put(35007L, LumaMask())
        handlers.put(35008L, LuminanceMeltMask())
        handlers.put(35009L, PerlinMask())
        handlers.put(35010L, PinwheelMask())
        handlers.put(35011L, PolarFunctionMask())
        handlers.put(35012L, PolkaDotsCurtainMask())
        handlers.put(35013L, RandomNoiseMask())
        handlers.put(35014L, RandomSquaresMask())
        handlers.put(35015L, RotateMask())
        handlers.put(35016L, SquaresWireMask())
        handlers.put(35017L, StereoViewerMask())
        handlers.put(35018L, TvStaticMask())
        handlers.put(35019L, UndulatingBurnOutMask())
        handlers.put(35020L, WaterCropMask())
        handlers.put(35021L, WindMask())
        handlers.put(35022L, ZoomInCirclesMask())

        // Returns the registry's own map rather than a copy.
        return handlers
    }
}
