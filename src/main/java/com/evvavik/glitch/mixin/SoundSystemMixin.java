/*
 * Before class_1140.method_4854 runs, rewrites the id of an incoming class_1102 sound to whatever
 * GlitchManager.getGlitchedSound maps it to, setting the field through
 * AbstractSoundInstanceAccessor. The same instance is always returned. Instances of other types,
 * null instances and instances with a null id pass through unchanged.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.GlitchManager;

import net.minecraft.class_1102;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1140.class)
public class SoundSystemMixin {
    @ModifyVariable(method = "method_4854(Lnet/minecraft/class_1113;)Lnet/minecraft/class_1140$class_11518;", at = @At("HEAD"), argsOnly = true)
    private class_1113 glitchSound(class_1113 original) {
        if (original == null) return null;

        if (original instanceof class_1102) {
            class_2960 originalId = original.method_4775();

            // Returning early on a null id keeps null out of getGlitchedSound and out of the
            // equals call below.
            if (originalId == null) return original;

            // The field is written only when equals reports a different id. The write changes the
            // passed instance itself, so the new id stays on it after this call.
            class_2960 glitchedId = GlitchManager.getGlitchedSound(originalId);

            // Swap the sound id in place on the instance
            if (!glitchedId.equals(originalId)) {
                ((AbstractSoundInstanceAccessor) original).setGlitchedId(glitchedId);
            }
        }

        // The instance itself is returned, so the sound system plays the object whose id may just
        // have been replaced.
        return original;
    }
}
