/*
 * Lets FalseDecayManager decide the bar drawn for a class_1799. method_31579 and method_31580
 * always return its fake step and color. method_31578 is forced to return true only when the fake
 * step is below 13.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.FalseDecayManager;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "method_31579", at = @At("HEAD"), cancellable = true)
    private void glitchBarStep(CallbackInfoReturnable<Integer> cir) {
        // The double cast lets the mixin refer to itself as the target class it is merged into.
        class_1799 stack = (class_1799) (Object) this;
        cir.setReturnValue(FalseDecayManager.getFakeBarStep(stack));
    }

    @Inject(method = "method_31580", at = @At("HEAD"), cancellable = true)
    private void glitchBarColor(CallbackInfoReturnable<Integer> cir) {
        class_1799 stack = (class_1799) (Object) this;
        cir.setReturnValue(FalseDecayManager.getFakeBarColor(stack));
    }

    // A step below 13 means a partly drained bar, so show it even on undamaged items
    @Inject(method = "method_31578", at = @At("HEAD"), cancellable = true)
    private void forceBarVisible(CallbackInfoReturnable<Boolean> cir) {
        class_1799 stack = (class_1799) (Object) this;
        // At a fake step of 13 or above nothing is set, so the original method runs and decides.
        if (FalseDecayManager.getFakeBarStep(stack) < 13) {
            cir.setReturnValue(true);
        }
    }

}
