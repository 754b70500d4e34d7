/*
 * Intercepts the message argument of class_338.method_44811, and when chatGaslighting is on,
 * replaces about one message in a hundred with a rebuilt copy. glitchText walks the text tree
 * recursively and copies each node's style. It gives every literal string and string translation
 * argument its own call to applySubtleTypos, so a message made of several parts can get several
 * typos. One Random per mixin instance serves both the chance roll and the typo choices.
 */
package com.evvavik.glitch.mixin;

import com.evvavik.glitch.GlitchConfig;

import java.util.Random;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_338;
import net.minecraft.class_5250;
import net.minecraft.class_8828;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public class ChatHudMixin {
    private final Random rng = new Random();

    /**
     * At HEAD with argsOnly, the method's only class_2561 parameter is replaced before the
     * original body reads it.
     */
    @ModifyVariable(method = "method_44811(Lnet/minecraft/class_2561;Lnet/minecraft/class_7469;Lnet/minecraft/class_7591;)V", at = @At("HEAD"), argsOnly = true)
    private class_2561 gaslightMessage(class_2561 original) {
        if (!GlitchConfig.getInstance().chatGaslighting) return original;
        // One message in a hundred is altered; all others are returned as the same object.
        if (rng.nextInt(100) != 0) return original;

        return glitchText(original);
    }

    // Rebuilds the text recursively, applying typos to literal strings and translation arguments
    private class_2561 glitchText(class_2561 text) {
        class_5250 result;

        // Literal content that is empty or only whitespace keeps its string; the rest may get a
        // typo.
        if (text.method_10851() instanceof class_8828) {
            class_8828 content = (class_8828) text.method_10851();
            String string = content.comp_737();
            if (!string.trim().isEmpty()) string = applySubtleTypos(string);
            result = class_2561.method_43470(string);
        } else if (text.method_10851() instanceof class_2588) {
            class_2588 translatable = (class_2588) text.method_10851();
            // The translation key is kept and only the arguments are rebuilt: nested texts
            // recurse, strings get a typo, and any other argument is passed through as is.
            Object[] args = translatable.method_11023();
            Object[] newArgs = new Object[args.length];

            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof class_2561) {
                    newArgs[i] = glitchText((class_2561) args[i]);
                } else if (args[i] instanceof String) {
                    newArgs[i] = applySubtleTypos((String) args[i]);
                } else {
                    newArgs[i] = args[i];
                }
            }

            result = class_2561.method_43469(translatable.method_11022(), newArgs);
        } else {
            // Any other content is taken from text.method_27662() and gets no typo itself, though
            // its siblings are still processed below.
            result = text.method_27662();
        }

        // Copies the original node's style onto the new node so formatting survives the rebuild.
        result.method_10862(text.method_10866());

        // Siblings are rebuilt in their original order, so each one gets its own typo chance.
        for (class_2561 sibling : text.method_10855()) {
            result.method_10852(glitchText(sibling));
        }

        return result;
    }

    private String applySubtleTypos(String input) {
        StringBuilder sb = new StringBuilder(input);
        int len = sb.length();
        // Strings under 3 characters are returned unchanged.
        if (len < 3) return input;

        int action = rng.nextInt(4);
        int index = rng.nextInt(len);

        switch (action) {
            case 0:
                // Look-alike swaps: l and I, a and e, O to 0. Any other character is left alone,
                // so this case often changes nothing.
                char c = sb.charAt(index);
                if (c == 'l') sb.setCharAt(index, 'I');
                else if (c == 'I') sb.setCharAt(index, 'l');
                else if (c == 'O') sb.setCharAt(index, '0');
                else if (c == 'a') sb.setCharAt(index, 'e');
                else if (c == 'e') sb.setCharAt(index, 'a');
                break;
            case 1:
                // Swaps the character with its right neighbour; at the last index nothing happens.
                if (index < len - 1) {
                    char first = sb.charAt(index);
                    char second = sb.charAt(index + 1);
                    sb.setCharAt(index, second);
                    sb.setCharAt(index + 1, first);
                }
                break;
            case 2:
                // Doubles the character: "cat" at index 1 becomes "caat".
                sb.insert(index, sb.charAt(index));
                break;
            case 3:
                // Only an 'm' is affected; it becomes "rn", lengthening the string by one.
                if (sb.charAt(index) == 'm') sb.replace(index, index + 1, "rn");
                break;
        }
        return sb.toString();
    }
}
