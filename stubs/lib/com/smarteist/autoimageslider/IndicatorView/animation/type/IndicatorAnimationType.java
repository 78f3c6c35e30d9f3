// Stand-in for com.github.smarteist:autoimageslider (not served here): only what the app uses.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the slider's indicator animates between pages. */
public enum IndicatorAnimationType {
    WORM
}
