// Stand-in for the video-effect library (not served), under the shrunk name the app calls: the
// effect types.
package com.marvhong.videoeffect.d;

public enum b_2 {
    NONE, INVERT, SEPIA, BLACKANDWHITE, TEMPERATURE, OVERLAY, BARRELBLUR, POSTERIZE, CONTRAST,
    GAMMA, HUE, CROSSPROCESS, GRAYSCALE, CGACOLORSPACE
}
