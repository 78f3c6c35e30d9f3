// Stand-in for com.github.smarteist:autoimageslider (not served here): only what the app uses.
package com.smarteist.autoimageslider;

/** The page transition of the slider; SIMPLETRANSFORMATION is the pager's plain slide. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
