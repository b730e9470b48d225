package com.necer.enumeration;

/**
 * How dates get selected: SINGLE_SELECTED keeps one date selected, moving it with the page;
 * SINGLE_UNSELECTED selects only what is tapped (a second tap clears it, a page turn leaves none).
 */
public enum SelectedModel {
    SINGLE_SELECTED, SINGLE_UNSELECTED
}
