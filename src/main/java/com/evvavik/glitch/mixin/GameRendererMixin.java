/*
 * Adds a slow camera roll by rotating the matrix stack at the head of class_757.method_3198.
 * currentRoll eases toward targetRoll, and pickNewTarget rerolls the target whenever decisionTimer
 * runs out. A rare fake hurt, or any positive field_6235 on the player, zeroes the roll. All state
 * lives in the mixin's instance fields and advances once per call of method_3198, not per game
 * tick.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.GlitchConfig;

import java.util.Random;

import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Shadow
    @Final
    private class_310 field_4015;

    /**
     * Roll limits in degrees, since they go through rotationDegrees.
     */
    private static final float MAX_TILT_MOVING = 4.0f;
    private static final float MAX_TILT_IDLE = 0.5f;

    /**
     * Fraction of the remaining gap closed on each call.
     */
    private static final float SPEED_WALKING = 0.00025f;
    private static final float SPEED_IDLE = 0.00005f;
    private static final float SPEED_RESET = 0.0005f;

    /**
     * A new target is chosen after 600..1799 calls.
     */
    private static final int MIND_CHANGE_MIN = 600;
    private static final int MIND_CHANGE_VAR = 1200;
    /**
     * One call in 32000 triggers a fake hurt.
     */
    private static final int CHANCE_FAKE_HURT = 32000;

    private float currentRoll = 0.0f;
    private float targetRoll = 0.0f;
    private float currentSpeed = SPEED_IDLE;
    private int decisionTimer = 0;

    private final Random rng = new Random();

    @Inject(method = "method_3198", at = @At("HEAD"))
    private void injectVertigo(class_4587 matrices, float tickProgress, CallbackInfo ci) {
        if (!GlitchConfig.getInstance().vertigo) return;
        if (field_4015.field_1724 == null) return;
        if (field_4015.method_1493()) return;
        // While field_6235 is positive, the roll snaps to zero and no timers advance, so a real
        // hit and the fake one both clear the tilt.
        if (field_4015.field_1724.field_6235 > 0) {
            currentRoll = 0;
            targetRoll = 0;
            return;
        }

        if (decisionTimer-- <= 0) {
            pickNewTarget();
        }

        if (rng.nextInt(CHANCE_FAKE_HURT) == 0) {
            triggerFakeHurt();
        }

        // Ease the camera roll slowly towards the target
        float diff = targetRoll - currentRoll;
        // Easing is exponential. With speed 0.00025 each call closes 0.025% of the gap, so half of
        // any gap takes about 2772 calls; a target of 4 moves the roll only 0.001 degrees on the
        // first call.
        currentRoll += diff * currentSpeed;

        // Rolls within ±0.02 degrees are not applied, which skips the rotation once easing has
        // settled near level.
        if (Math.abs(currentRoll) > 0.02f) {
            matrices.method_22907(class_7833.field_40718.rotationDegrees(currentRoll));
        }
    }

    private void pickNewTarget() {
        decisionTimer = MIND_CHANGE_MIN + rng.nextInt(MIND_CHANGE_VAR);

        // Movement counts when method_37268() of method_18798() exceeds 0.0001.
        boolean isMoving = field_4015.field_1724.method_18798().method_37268() > 0.0001;

        if (isMoving) {
            // Moving: 70% pick a tilt in [-4, 4) and 30% return to level, both at walking speed.
            if (rng.nextFloat() < 0.7f) {
                targetRoll = (rng.nextFloat() * 2 - 1) * MAX_TILT_MOVING;
            } else {
                targetRoll = 0.0f;
            }
            currentSpeed = SPEED_WALKING;

        } else {
            // Idle: 80% return to level at the fastest speed, otherwise a tilt within ±0.5 eases
            // in at the slowest speed.
            if (rng.nextFloat() < 0.8f) {
                targetRoll = 0.0f;
                currentSpeed = SPEED_RESET;
            } else {
                targetRoll = (rng.nextFloat() * 2 - 1) * MAX_TILT_IDLE;
                currentSpeed = SPEED_IDLE;
            }
        }
    }

    private void triggerFakeHurt() {
        // Setting field_6235 to 10 makes the next injectVertigo call take the early return,
        // keeping the roll at zero; decisionTimer 400 then delays the next target.
        field_4015.field_1724.field_6235 = 10;
        field_4015.field_1724.field_6254 = 10;
        field_4015.field_1724.method_5783(class_3417.field_15115, 1.0f, 1.0f);

        currentRoll = 0;
        targetRoll = 0;
        decisionTimer = 400;
    }
}
