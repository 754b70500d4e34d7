/*
 * Feeds HudGlitchManager's values into class_329's drawing. The two health arguments of
 * method_37298 are replaced at its head, and the value reads inside method_58477, method_58478,
 * method_65022 and method_1759 are redirected to the glitched food, armor, air and hotbar slot.
 * Each hook returns the real value when its flag is off. method_1749 is cancelled outright
 * whenever visualGlitching is on.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.GlitchConfig;
import com.evvavik.glitch.HudGlitchManager;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1702;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "method_1749", at = @At("HEAD"), cancellable = true)
    private void hideHeldItemTooltip(class_332 context, CallbackInfo ci) {
        if (!GlitchConfig.getInstance().visualGlitching) return;
        // Cancelling at HEAD skips the whole method for every call while visualGlitching is on.
        ci.cancel();
    }

    /**
     * Ordinals 5 and 4 pick the sixth and fifth int parameters, so a change to the target's
     * parameter list would move these hooks to other values.
     */
    @ModifyVariable(method = "method_37298", at = @At("HEAD"), ordinal = 5, argsOnly = true)
    private int glitchCurrentHealth(int health) {
        if (!GlitchConfig.getInstance().hudGlitching) return health;
        return HudGlitchManager.getRenderHealth();
    }

    @ModifyVariable(method = "method_37298", at = @At("HEAD"), ordinal = 4, argsOnly = true)
    private int glitchLastHealth(int lastHealth) {
        if (!GlitchConfig.getInstance().hudGlitching) return lastHealth;
        return HudGlitchManager.getRenderLastHealth();
    }

    /**
     * Every call to class_1702.method_7586 inside method_58477 comes here instead of going to the
     * food object.
     */
    @Redirect(method = "method_58477", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1702;method_7586()I"))
    private int glitchFoodLevel(class_1702 instance) {
        if (!GlitchConfig.getInstance().hudGlitching) return instance.method_7586();
        return HudGlitchManager.getRenderFood();
    }

    /**
     * Static because a redirect handler inside a static target method must itself be static.
     */
    @Redirect(method = "method_58478", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6096()I"))
    private static int glitchArmor(class_1657 player) {
        if (!GlitchConfig.getInstance().hudGlitching) return player.method_6096();
        return HudGlitchManager.getRenderArmor();
    }

    @Redirect(method = "method_65022", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_5669()I"))
    private int glitchAirLevel(class_1657 player) {
        if (!GlitchConfig.getInstance().hudGlitching) return player.method_5669();
        // Mirrors tick's rule: when method_5869 is false and air is at least method_5748, the real
        // value is drawn.
        if (!player.method_5869() && player.method_5669() >= player.method_5748()) {
            return player.method_5669();
        }
        return HudGlitchManager.getRenderAir();
    }

    @Redirect(method = "method_1759", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1661;method_67532()I"))
    private int glitchHotbarSelection(class_1661 inventory) {
        // The real slot is read first, so the original call still happens on every path.
        int realSlot = inventory.method_67532();

        if (!GlitchConfig.getInstance().hotbarGlitch) return realSlot;

        return HudGlitchManager.getGlitchedHotbarSlot(realSlot);
    }
}
