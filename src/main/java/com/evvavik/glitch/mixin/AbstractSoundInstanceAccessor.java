/*
 * Generates a setter for field_5448 of class_1102; @Mutable lets it write the field even if that
 * field is final. SoundSystemMixin uses it to swap a sound instance's id.
 */
package com.evvavik.glitch.mixin;

import net.minecraft.class_1102;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1102.class)
public interface AbstractSoundInstanceAccessor {
    @Accessor("field_5448")
    @Mutable
    void setGlitchedId(class_2960 glitchedId);
}
