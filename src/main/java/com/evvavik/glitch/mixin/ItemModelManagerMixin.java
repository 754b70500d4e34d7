/*
 * Replaces the stack argument of class_10442.method_65596 at its head with the result of
 * GlitchManager.getGlitchedStack. There is no config check here, so that method always works on
 * the stack GlitchManager returns.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.GlitchManager;

import net.minecraft.class_10442;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_10442.class)
public class ItemModelManagerMixin {
    @ModifyVariable(method = "method_65596", at = @At("HEAD"), argsOnly = true)
    private class_1799 glitchVisuals(class_1799 stack) {
        return GlitchManager.getGlitchedStack(stack);
    }
}
