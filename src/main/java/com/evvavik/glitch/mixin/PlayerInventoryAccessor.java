/*
 * Exposes class_1661's int field_7545 through a generated accessor getter.
 */
package com.evvavik.glitch.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
    @Accessor("field_7545")
    int getSelectedSlot();
}
