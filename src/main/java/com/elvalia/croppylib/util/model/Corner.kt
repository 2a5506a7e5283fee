package com.elvalia.croppylib.util.model

/**
 * A corner of the crop frame; NONE when no corner is meant. Declaration order fixes ordinal(), as for Edge.
 */
enum class Corner {
    NONE, TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT
}
