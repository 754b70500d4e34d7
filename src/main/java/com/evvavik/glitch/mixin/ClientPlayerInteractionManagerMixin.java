/*
 * Hooks the head of two class_636 methods. When deadClicks is on, each call has a one in 500
 * chance of being cancelled with class_1269.field_5811 as its return value. The block hook may
 * also set Glitch.desneakTimer to 10 under treacherousBridging. Both hooks share one Random
 * through shouldFail.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.Glitch;
import com.evvavik.glitch.GlitchConfig;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {

    private final Random rng = new Random();

    @Inject(method = "method_2896", at = @At("HEAD"), cancellable = true)
    private void gaslightBlockClick(class_746 player, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        // Requires treacherousBridging, player.method_5715() being true, and the stack from
        // method_5998(hand) giving false for method_7960(). Then one call in 750 sets the timer;
        // this runs before, and independently of, the dead-click roll.
        if (GlitchConfig.getInstance().treacherousBridging && player.method_5715() && !player.method_5998(hand).method_7960()) {
            if (rng.nextInt(750) == 0) {
                Glitch.desneakTimer = 10;
            }
        }

        if (shouldFail()) {
            // Setting a return value at HEAD cancels the call, so none of the original method
            // runs.
            cir.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_2919", at = @At("HEAD"), cancellable = true)
    private void gaslightItemClick(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (shouldFail()) {
            cir.setReturnValue(class_1269.field_5811);
        }
    }

    private boolean shouldFail() {
        if (!GlitchConfig.getInstance().deadClicks) return false;
        return rng.nextInt(500) == 0;
    }
}
