package com.norvenex.wrappers;

import com.norvenex.models.Modifier;

/**
 * Pairs a modifier with the selection state inherited from Wrapper.
 */
public class ModifierWrapper extends Wrapper {

    private final Modifier modifier;

    public ModifierWrapper(Modifier modifier) {
        this.modifier = modifier;
    }
}
